/*
 * A static bridge between the game's native side and the Android activity. `init` stores the
 * `GameActivity` and a `Handler`, and `toast`, `cocosExit` and `postJavaResultOnGlThread`
 * dereference the stored activity, so `init` must run before any of them. `showPay` logs its
 * arguments, then posts a call to `GameActivity.doPay`, and the result reaches
 * `NativeInterface.javaResult` on the GL thread. Most query methods return fixed values.
 */
package com.mj.jni;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.qz.game.GameActivity;

public class NativeCallJava {
    /**
     * Assigned only in `init`; until then, calls that use it fail with a `NullPointerException`.
     */
    private static GameActivity sActivity = null;
    private static final String TAG = "NativeCallJava";
    private static final boolean TEST_PAY = true;
    private static final boolean DO_LOG_TOAST = true;
    private static final boolean LOG_D = true;
    private static Handler sHandler = null;

    public static void init(GameActivity activity) {
        sActivity = activity;
        // A no-argument `Handler` binds to the calling thread's `Looper`. `GameActivity.onCreate`
        // calls `init`, so posts from `showPay` and `onExit` run on that activity's main thread.
        sHandler = new Handler();
    }

    public static void toast(final String str, final boolean isLong) {
        // A `Toast` must be shown from the UI thread, so it is posted there whatever thread the
        // caller is on.
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(sActivity.getApplicationContext(), str, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void butCallBackMore() {
    }

    public static void butCallBackAbout() {
        Log.e("tun", "===== NativeCallJava.butCallBackAbout");
    }

    public static void showAd() {
    }

    public static int cocosExit() {
        Log.e("tun", "===== NativeCallJava.cocosExit");
        // `finish()` only requests teardown, so 1 is returned before the activity is actually
        // destroyed.
        sActivity.finish();
        return 1;
    }


    public static void postJavaResultOnGlThread(final int pageId, final int orderId, final int payId, final int result) {
        // `javaResult` is run on the GL thread, the same thread the `GameActivity` handler uses
        // when it delivers pay results.
        sActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                NativeInterface.javaResult(pageId, orderId, payId, result);
            }
        });
    }

    public static void showPay(final int pageId, final int orderId, final int payIdInt, final int arg1, final int arg2) {
        if (LOG_D) Log.d(TAG, "===== pageId: " + pageId + ", orderId: " + orderId + ", payIdInt: " + payIdInt + ", arg1: " + arg1 + ", arg2: " + arg2);
        // `arg1` and `arg2` are only logged. `doPay` always receives 0 as its last argument and
        // runs later on the handler's thread, not inside this call.
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                GameActivity.doPay(pageId, orderId, payIdInt, 0);
            }
        });
    }


    public static void doLog(int pageId, int orderId, int logId, int arg1, int arg2) {
        Log.e(TAG, "===== NativeCallJava.doLog logId " + logId);
    }

    public static void readyBuDan() {
    }

    public static void onExit(int pageId, int orderId, int arg) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (LOG_D) Log.d(TAG, "===== NativeCallJava.onExit");
            }
        });
    }

    /**
     * These queries return constants, so callers always get the same answer.
     */
    public static int show1MaoReLife() {
        return 0;
    }
    public static int show2Dialog() {
        return 1;
    }

    /**
     * Always returns 1; the `isMusic` field below is not consulted.
     */
    public static int isMusicOn() {//获取声音状态
        Log.e("tun", "===== NativeCallJava.isMusicOn");
        return 1;
    }

    public static int isMusic=1;//默认声音开着1
    public static int isKeng() {
        return 0;

    }
    public static int showButInStart() {
        Log.e("tun", "===== NativeCallJava.showButInStart");
        return 1;
    }

     public static int getBaoYue() {
        return 0;
  }
    public static int hashBaoyue() {
        return 0;
    }
    /**
     * Returns a constant string rather than querying storage.
     */
    public static String getSdCardPath() {
        return "xxyzmfpk";
    }
}
