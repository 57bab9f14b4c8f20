/*
 * Ad listener that reports the ad closing and whether a reward was verified.
 */
package com.dalrevex.sdk.callback;

public interface AdCallBack {
    void onAdClose();
    void onRewardArrived(boolean rewardVerified);
}
