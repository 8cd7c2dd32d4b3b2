/*
 * Opens GameActivity under Robolectric, calls NativeCallJava's static entry points as the native
 * game would, and checks what NativeInterface.javaResult received. The shadow records each call
 * with its thread name, and results() waits for the GL thread to drain first, so every expectation
 * also proves the result went back on GLThread. The recorded list and the flags in TTAdSdk and
 * PayConfig are static, so they are cleared before and reset after each test.
 */
package com.mj.jni;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qz.game.GameActivity;
import com.qz.pay.PayConfig;
import com.qz.pay.QzPay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The native game's calls into Java, with the game screen as the app opens it; the native side is
 * seen through a shadow of NativeInterface.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeCallJavaTest.ShadowNativeInterface.class)
public class NativeCallJavaTest {
    /**
     * Replaces the native method so no game library has to load; a CopyOnWriteArrayList because
     * GLThread writes while the test thread reads.
     */
    @Implements(NativeInterface.class)
    public static class ShadowNativeInterface {
        static final List<String> results = new CopyOnWriteArrayList<>();

        @Implementation
        protected static void javaResult(int pageId, int orderId, int payId, int result) {
            // javaResult(7, 8, 3, 0) called on the GL thread becomes "7,8,3,0 on GLThread".
            results.add(pageId + "," + orderId + "," + payId + "," + result + " on " + Thread.currentThread().getName());
        }
    }

    private GameActivity game;

    @Before
    public void clearResults() {
        ShadowNativeInterface.results.clear();
    }

    @After
    public void reset() {
        TTAdSdk.setFailForTest(false);
        TTAdSdk.setSkipForTest(false);
        PayConfig.ispay = false;
    }

    /**
     * setup runs create, start and resume; idle then runs what was posted to the main looper, such
     * as the ad loads, which answer there.
     */
    private void openGame() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    /** What reached the native side, once the GL thread has run all that was posted to it. */
    private List<String> results() throws InterruptedException {
        // GLThread runs its tasks one at a time in order, so this latch counts down only after
        // everything posted before it; 5 s bounds the wait.
        CountDownLatch done = new CountDownLatch(1);
        game.runOnGLThread(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return ShadowNativeInterface.results;
    }

    private List<String> showPay(int payId) throws InterruptedException {
        NativeCallJava.showPay(7, 8, payId, 0, 0);
        // Advancing by VIDEO_MS lets a shown video reach its delayed completion before results are
        // read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(TTRewardVideoAd.VIDEO_MS));
        return results();
    }

    @Test
    public void watchedRewardVideoPaysTheItem() throws InterruptedException {
        openGame();
        assertEquals(Collections.singletonList("7,8,3,0 on GLThread"), showPay(3));
    }

    @Test
    public void payFailsWithoutAWatchedVideo() throws InterruptedException {
        // Failing while the game opens makes its first video load fail; clearing the flag lets a
        // later load succeed.
        TTAdSdk.setFailForTest(true);
        openGame();
        TTAdSdk.setFailForTest(false);
        assertEquals("no video ready", Collections.singletonList("7,8,3,1 on GLThread"), showPay(3));
        ShadowNativeInterface.results.clear();
        // The second pay expects a video loaded after the failed first one, so the same item now
        // pays.
        assertEquals("the video loaded since", Collections.singletonList("7,8,3,0 on GLThread"), showPay(3));

        ShadowNativeInterface.results.clear();
        // A skipped video reports onSkippedVideo and onAdClose but no reward, so the expected
        // result is 1.
        TTAdSdk.setSkipForTest(true);
        assertEquals("skipped video", Collections.singletonList("7,8,6,1 on GLThread"), showPay(6));

        ShadowNativeInterface.results.clear();
        TTAdSdk.setSkipForTest(false);
        // With failing back on, showing the loaded video gives onVideoError.
        TTAdSdk.setFailForTest(true);
        assertEquals("failed video", Collections.singletonList("7,8,5,1 on GLThread"), showPay(5));
    }

    @Test
    public void cancelReportsFailure() throws InterruptedException {
        openGame();
        GameActivity.pageId = 7;
        GameActivity.orderId = 8;
        // Blocks GLThread so both cancels queue behind it; the ids change between the calls, and
        // each result must keep the ids of its own call.
        CountDownLatch glBusy = new CountDownLatch(1);
        game.runOnGLThread(() -> {
            try {
                glBusy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        GameActivity.toCancle(4);
        shadowOf(getMainLooper()).idle();
        GameActivity.pageId = 9;
        GameActivity.orderId = 10;
        GameActivity.toCancle(5);
        shadowOf(getMainLooper()).idle();
        glBusy.countDown();
        assertEquals("each result keeps its own ids while the GL thread is busy",
                Arrays.asList("7,8,4,1 on GLThread", "9,10,5,1 on GLThread"), results());
    }

    @Test
    public void ispayPaysWithoutTheAd() throws InterruptedException {
        // With ispay set the item is paid without a video, so only the main looper is idled and no
        // video time passes.
        PayConfig.ispay = true;
        openGame();
        NativeCallJava.showPay(7, 8, 18, 0, 0);
        shadowOf(getMainLooper()).idle();
        assertEquals(Collections.singletonList("7,8,18,0 on GLThread"), results());
    }

    @Test
    public void payBeanLookupByPayId() {
        openGame();
        // Looks up by pay id: 18 maps to payBean16, and an id with no bean gives null.
        assertSame(QzPay.mQzPay.payBean16, QzPay.mQzPay.getPayBeanByPayID(18));
        assertNull(QzPay.mQzPay.getPayBeanByPayID(14));
    }

    @Test
    public void toastFromAnyThread() throws InterruptedException {
        openGame();
        // A plain thread has no Looper, so the toast appears only if toast hands it to the main
        // thread; true is expected to mean LENGTH_LONG.
        Thread gameThread = new Thread(() -> NativeCallJava.toast("hello", true));
        gameThread.start();
        gameThread.join();
        shadowOf(getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void cocosExitFinishesTheGame() {
        openGame();
        assertEquals(1, NativeCallJava.cocosExit());
        assertTrue(game.isFinishing());
    }

    @Test
    public void resultGoesBackOnTheGlThread() throws InterruptedException {
        openGame();
        // The four values reach javaResult unchanged and in order.
        NativeCallJava.postJavaResultOnGlThread(1, 2, 3, 4);
        assertEquals(Collections.singletonList("1,2,3,4 on GLThread"), results());
    }
}
