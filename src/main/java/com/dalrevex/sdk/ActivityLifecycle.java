/*
 * Declares what a channel handler must offer, on top of the GameLifecycleListener callbacks. The
 * first group is what the SDK's flows call. The second group covers the same steps again under the
 * channel's own names, such as authorization beside authorize, pay beside onPayResult and
 * userRoleInfo beside onUserRoleInfo, so an implementation answers to both sets of names.
 */
package com.dalrevex.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dalrevex.sdk.callback.AdCallBack;
import com.dalrevex.sdk.callback.AuthCallBack;
import com.dalrevex.sdk.callback.NewPayCallBack;
import com.dalrevex.sdk.http.request.UnionUserGameRoleRequest;
import com.dalrevex.sdk.http.response.UnionBuildOrderResponse;

import java.util.Map;

/**
 * A channel handler: the calls UnionGame, AuthFlow and PayManager make, and the channel's own
 * methods that BaseSdk hands them on to.
 */
public interface ActivityLifecycle extends GameLifecycleListener {

    void onNewIntent(Intent intent);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void setDebugMode(boolean debugMode);

    void setAuthCallBack(AuthCallBack authCallBack);

    void authorize(Map<String, String> settings, AuthCallBack authCallBack);

    void login();

    void logout();

    void exit();

    void onPayResult(UnionBuildOrderResponse response);

    /**
     * Overloaded: this form also carries the NewPayCallBack that should hear the result.
     */
    void onPayResult(UnionBuildOrderResponse response, NewPayCallBack callBack);

    void onUserRoleInfo(UnionUserGameRoleRequest request);

    /**
     * Ads are addressed by an AdType plus a channel id string; registering takes a ListenerMarker
     * while showing takes an EmptyHolder.
     */
    void registerAds(Activity activity, AdType adType, String channelId, ListenerMarker listenerMarker);

    void showAds(Activity activity, AdType adType, String channelId, EmptyHolder emptyHolder);

    // The channel's own names for the same steps

    void init(AuthCallBack authCallBack);

    void authorization(Map<String, String> settings, AuthCallBack authCallBack);

    void onActivityCreate(Bundle savedInstanceState, Activity activity);

    void onApplicationCreate(Application application);

    void onApplicationDestroy(Application application);

    void resume();

    void pay(UnionBuildOrderResponse response);

    void pay(UnionBuildOrderResponse response, NewPayCallBack callBack);

    void userRoleInfo(UnionUserGameRoleRequest request);

    /**
     * showAd has three forms: by good id with a ListenerMarker, by good id with an
     * AdResultListener, and with only an AdCallBack, the form AdDisplay calls.
     */
    void showAd(Activity activity, AdType adType, String goodId, ListenerMarker listenerMarker);

    void showAd(Activity activity, AdType adType, String goodId, AdResultListener resultListener);

    void showAd(AdCallBack adCallBack);

    void onResult(boolean result);
}
