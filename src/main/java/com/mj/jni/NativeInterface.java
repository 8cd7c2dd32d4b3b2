package com.mj.jni;

/**
 * Calls from Java into the native game library "game", which GameActivity loads.
 */
public class NativeInterface {
    /**
     * Reports the outcome of a pay request: result 0 is success, 1 is failure or cancel.
     */
    public static native void javaResult(int pageId, int orderId, int payId, int result);
}
