/*
 * Names the two ad formats, banner and reward video.
 */
package com.dalrevex.sdk;

public enum AdType {
    AD_TYPE_BANNER,
    AD_TYPE_REWARD_VIDEO
}
