/*
 * Counts a device as abnormal exactly when DeviceUtil.isRooted finds an su binary.
 */
package com.dalrevex.sdk;

/**
 * Whether the device's environment is one the game refuses.
 */
public class EnvironmentCheck {
    public static boolean isAbnormal() {
        return "100".equals(DeviceUtil.isRooted());
    }
}
