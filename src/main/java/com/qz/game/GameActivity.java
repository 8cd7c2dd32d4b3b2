/*
 * The Cocos2d-x host activity, which loads the native `game` library when the class initializes.
 * `onCreate` creates the `QzPay` instance and initializes `NativeCallJava`. A payment runs in
 * steps: `doPay` records the ids, looks up a `PayBean` and queues `MESSAGE_DOPAY`; the static
 * handler starts `mjPay.Pay` with this activity as listener. `paySuccess` and `payError` queue
 * result messages, and the handler forwards them to `NativeInterface.javaResult` on the GL thread.
 * Lifecycle events are forwarded to `mjPay`.
 */
package com.qz.game;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import com.mj.jni.NativeCallJava;
import com.mj.jni.NativeInterface;
import com.qz.log.AppUtils;
import com.qz.pay.IPayListener;
import com.qz.pay.PayBean;
import com.qz.pay.QzPay;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameActivity extends Cocos2dxActivity implements IPayListener{
  private static final String TAG = null;
  /**
   * Event codes for `sEventType`. A payment in progress sets `PLAY_VIDEO_2`, and `onCocosPause`
   * and `onCocosResume` branch on these codes without acting.
   */
  public static final int EVENT_TYPE_PLAY_VIDEO_1 = 0;
  public static final int EVENT_TYPE_PLAY_VIDEO_2 = 1;
  public static final int EVENT_TYPE_PLAY_VIDEO_3 = 2;
  public static final int EVENT_TYPE_PLAY_VIDEO_4 = 3;

  public static GameActivity sActivity;
  /**
   * These hold the ids of the most recent `doPay` call. Result messages read `pageId` and
   * `orderId` from here, so a result reports whichever ids were stored last.
   */
  public static int pageId;
  public static int orderId;
  public static int payId;
  /**
   * -1 means no payment is in flight; set back to -1 when either result message is handled.
   */
  public static int sEventType = -1;

  private static final int MESSAGE_DOPAY = 0;
  private static final int MESSAGE_SUCCESS = 1;
  private static final int MESSAGE_ERROR = 2;
  private AppUtils mAppUtils;
  private static QzPay mjPay;
  static {
    // Runs once when the class initializes, before `onCreate`, so the native methods are bound
    // before Cocos starts.
    System.loadLibrary("game");
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The keep-screen-on flag is set before `super.onCreate` builds the Cocos view.
    getWindow()
        .setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    super.onCreate(savedInstanceState);
    // Hardware volume keys adjust the music stream while this activity is in front.
    this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    // sActivity and mjPay are set only here. doPay, toCancle and the handler dereference them, so
    // they must not run before onCreate.
    sActivity = this;
    mjPay = new QzPay(sActivity);
    NativeCallJava.init(this);
  }

  public static void doPay(int pageId, int orderId, int payId, int arg2) {
    GameActivity.pageId = pageId;
    GameActivity.orderId = orderId;
    GameActivity.payId = payId;

    final Message msg = new Message();
    Bundle reqDataBundle = new Bundle();
    // The bean travels in the `Bundle` under the key `payBean`, and the `MESSAGE_DOPAY` case reads
    // it back with the same key.
    reqDataBundle.putSerializable("payBean", mjPay.getPayBeanByPayID(payId));
    msg.what = MESSAGE_DOPAY;
    msg.setData(reqDataBundle);
    // The payment itself starts when `mHandler` processes this message, after `doPay` has
    // returned.
    mHandler.sendMessage(msg);
  }




  public static void toCancle(int itemId) {
    // Reports a cancel as a pay error for that item, so native code receives result 1; the empty
    // info string is not used by `payError`.
    sActivity.payError(mjPay.getPayBeanByPayID(itemId),"");
  }

  private static Handler mHandler = new Handler()
  {
    // Each result's bean, pageId and orderId are copied when its message is handled, so a later
    // message can't change them before the GL thread runs the result.
    PayBean payBean;

    // Dispatches on `msg.what`. A result carries its `PayBean` in `msg.obj`, while a pay request
    // carries it in the `Bundle`.
    public void handleMessage(Message msg)
    {
      switch (msg.what)
      {
        case MESSAGE_DOPAY:
        {
          sEventType = EVENT_TYPE_PLAY_VIDEO_2;
          Bundle data = msg.getData();
          payBean = (PayBean) data.getSerializable("payBean");
          // `sActivity` is passed as the `IPayListener`, so the outcome comes back through
          // `paySuccess` or `payError`.
          mjPay.Pay(payBean, sActivity);
          break;
        }
        case MESSAGE_SUCCESS:
        {
          sEventType = -1;
          final PayBean paid = (PayBean) msg.obj;
          final int paidPageId = pageId, paidOrderId = orderId;

          sActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
              // Result code 0 tells native code the payment succeeded for the bean's pay id.
              NativeInterface.javaResult(paidPageId, paidOrderId, Integer.valueOf(paid.getPayID()), 0);
            }
          });
          break;
        }
        case MESSAGE_ERROR:
        {
          sEventType = -1;
          final PayBean paid = (PayBean) msg.obj;
          final int paidPageId = pageId, paidOrderId = orderId;
          sActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
              // Result code 1 tells native code the payment failed.
              NativeInterface.javaResult(paidPageId, paidOrderId, Integer.valueOf(paid.getPayID()), 1);
            }
          });
          break;
        }
        default:
          break;
      }
    }
  };

  @Override
  public void onPause() {
    super.onPause();
    // Each activity lifecycle callback is forwarded to the pay object after the superclass has
    // handled it.
    mjPay.payOnPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    mjPay.payOnResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mjPay.payOnDestroy();
  }

  protected void onCocosResume() {
    // Both cases only break, so the only effect of this method is `payOnResume`.
    switch (sEventType) {
      case EVENT_TYPE_PLAY_VIDEO_1:
        break;
      case EVENT_TYPE_PLAY_VIDEO_2:
        break;
    }
    mjPay.payOnResume();
  }

  public void onCocosPause() {
    Log.d(TAG, "onCocosPause");
    switch (sEventType) {
      case EVENT_TYPE_PLAY_VIDEO_1:

        break;
      case EVENT_TYPE_PLAY_VIDEO_2:

        break;
    }
  }



  @Override
  public void paySuccess(final PayBean payBean) {
    final Message msg = new Message();
    msg.what = MESSAGE_SUCCESS;
    msg.obj = payBean;
    mHandler.sendMessage(msg);
  }
  @Override
  public void payError(PayBean payBean, String info) {
    // `info` is dropped; only the bean reaches native code.
    final Message msg = new Message();
    msg.what = MESSAGE_ERROR;
    msg.obj = payBean;
    mHandler.sendMessage(msg);
  }

  /**
   * Returns null until `onCreate` has run.
   */
  public static Context getActivity(){
    return sActivity;
  }
}
