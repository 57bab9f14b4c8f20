/*
 * Re-exports Android's portrait orientation value under the SDK's own name.
 */
package com.dalrevex.sdk.entity;

import android.content.pm.ActivityInfo;

/**
 * Screen orientation the game asks for.
 */
public class ScreenType {
    public static final int SCREEN_PORTRAIT = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
}
