/*
 * Runs the pay-settings server script as a child process and makes it Java's HTTP proxy, so the
 * requests of PayConfig and QzPay are answered locally whatever host their URLs name. AsyncTask's
 * executor becomes a direct call, so doInBackground finishes inside execute and idling the main
 * looper delivers onPostExecute. PayConfig's fields are static, so each test resets them first.
 */
package com.qz.pay;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.qz.game.GameActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.Arrays;

/**
 * Pay settings from the stand-in pay-settings server (stubs/payserver), reached as the HTTP proxy,
 * and the channel rules of PayConfig.
 */
@RunWith(RobolectricTestRunner.class)
public class PayConfigTest {
    private static Process server;
    private static String serverPort;

    @BeforeClass
    public static void startServer() throws IOException {
        // The script path is relative, so the tests must run from the project root.
        server = new ProcessBuilder("python3", "stubs/payserver/server.py")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Blocks until the server prints its port as the first line of its output.
        serverPort = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        // The host is set once; the port is set per test because serverGoneLeavesPayConfig points
        // it elsewhere.
        System.setProperty("http.proxyHost", "127.0.0.1");
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Before
    public void runTasksInPlace() {
        System.setProperty("http.proxyPort", serverPort);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PayConfig.PayType = 0;
        PayConfig.JLINT = 0;
    }

    @Test
    public void netPayTypeFromServer() {
        // Asks for version "1.0"; the server's answer is expected to give lt then qpay and mode
        // PayModeB.
        PayConfig.getNetPayType(RuntimeEnvironment.getApplication(), "1.0");
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("lt", "qpay"), PayConfig.PayTypeStr);
        assertEquals(PayConfig.PayModeB, PayConfig.PayType);
    }

    @Test
    public void jlIntFromServer() {
        new QzPay(Robolectric.buildActivity(GameActivity.class).setup().get()).initJLInt();
        shadowOf(getMainLooper()).idle();
        assertEquals(3, PayConfig.JLINT);
    }

    @Test
    public void serverGoneLeavesPayConfig() throws IOException {
        // Binding port 0 picks a free port, and closing it leaves nothing listening there, so the
        // request fails and PayType keeps its 0.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        PayConfig.getNetPayType(RuntimeEnvironment.getApplication(), "1.0");
        shadowOf(getMainLooper()).idle();
        assertEquals(0, PayConfig.PayType);
    }

    @Test
    public void changePaySdkKeepsKnownNamesInOrderElseDefault() {
        // Known names keep their given order; "default" and an unknown name both leave just
        // defaultType.
        PayConfig.ChangePaySDK("lt|qpay");
        assertEquals(Arrays.asList("lt", "qpay"), PayConfig.PayNetTypeStr);
        PayConfig.ChangePaySDK("default");
        assertEquals(Arrays.asList(PayConfig.defaultType), PayConfig.PayNetTypeStr);
        PayConfig.ChangePaySDK("nothing");
        assertEquals(Arrays.asList(PayConfig.defaultType), PayConfig.PayNetTypeStr);
    }

    @Test
    public void channelQueueTriesEachInTurn() {
        // Expects getNetType to give PayModeD for "ak|lt", then two getPayType calls to give
        // PayModeB and then PayModeA, with PayTypeStr holding only "lt" after each.
        PayConfig.ChangePaySDK("ak|lt");
        assertEquals(PayConfig.PayModeD, PayConfig.getNetType());
        assertEquals(PayConfig.PayModeB, PayConfig.getPayType());
        assertEquals(Arrays.asList("lt"), PayConfig.PayTypeStr);
        assertEquals(PayConfig.PayModeA, PayConfig.getPayType());
        assertEquals(Arrays.asList("lt"), PayConfig.PayTypeStr);
    }
}
