/* Stand-in for the ad SDK's constants (see TTAdSdk). */
package com.bytedance.sdk.openadsdk;

/**
 * Holds only two of the SDK's constants.
 */
public class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
