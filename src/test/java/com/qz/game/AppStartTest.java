/*
 * Walks the launch path: SplashActivity loads and shows a splash ad, then opens GameActivity when
 * the ad's 3 s countdown ends, or at once when the load fails or the user comes back after
 * leaving. startedBy pops the next started intent, so each call sees only starts made since the
 * one before.
 */
package com.qz.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qz.game.ad.chuanshanjia.SplashActivity;
import com.qz.pay.QzPay;
import com.ycf.mfsn.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @After
    public void serveAds() {
        TTAdSdk.setFailForTest(false);
    }

    private static String startedBy(SplashActivity splash) {
        // getNextStartedActivity removes the intent it returns, so a second call gives null unless
        // another start happened.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launcherShowsSplashAdThenOpensGame() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The container holds just the splash view, and nothing is started before the countdown
        // runs out.
        assertEquals(1, ((FrameLayout) splash.findViewById(R.id.splash_container)).getChildCount());
        assertNull(startedBy(splash));

        // Three seconds is the splash countdown; its time-over opens the game and finishes the
        // splash.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());

        // Cleared first, so the check below shows the game screen creating QzPay.mQzPay.
        QzPay.mQzPay = null;
        GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(AudioManager.STREAM_MUSIC, game.getVolumeControlStream());
        assertSame(game, GameActivity.getActivity());
        assertNotNull(QzPay.mQzPay);
        System.out.println("Started " + launch.getComponent().getClassName() + ", then game screen "
                + game.getComponentName().getClassName());
    }

    @Test
    public void failedLoadGoesStraightToGame() {
        // The failed load is answered at once on the main looper, so the game opens during setup
        // with no time advanced.
        TTAdSdk.setFailForTest(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(GameActivity.class.getName(), startedBy(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void comingBackAfterLeavingGoesToGameOnce() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Leaving before the countdown ends starts nothing; coming back opens the game, and the
        // later countdown must not open it a second time.
        splash.pause().stop();
        assertNull(startedBy(splash.get()));
        splash.restart().resume();
        assertEquals(GameActivity.class.getName(), startedBy(splash.get()));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(startedBy(splash.get()));
    }
}
