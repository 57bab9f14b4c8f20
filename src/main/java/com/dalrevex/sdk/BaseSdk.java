/*
 * Gives channel SDKs a common base: the caller's lifecycle, login, payment, role-info and ad calls
 * are forwarded to channel methods that take the same arguments. The last non-null Activity passed
 * to onActivityCreate is kept in one static field shared by every instance, and onAppAttach keeps
 * the Application as context and hooks a forwarder into its activity callbacks.
 */
package com.dalrevex.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dalrevex.sdk.callback.AuthCallBack;
import com.dalrevex.sdk.callback.NewPayCallBack;
import com.dalrevex.sdk.http.request.UnionUserGameRoleRequest;
import com.dalrevex.sdk.http.response.UnionBuildOrderResponse;

import java.util.Map;

public abstract class BaseSdk implements ActivityLifecycle {

  protected Context context;

  /**
   * Built with this instance before any constructor body runs; it receives events only once
   * onAppAttach registers it.
   */
  private LifecycleForwarder lifecycleForwarder = new LifecycleForwarder(this);

  /**
   * Static, so it is shared across all instances and stays null until onActivityCreate gets a
   * non-null Activity.
   */
  public static Activity activity = null;

  @Override
  public void onActivityCreate(Bundle bundle, Activity ac) {
    // A null Activity keeps the one stored earlier rather than clearing it.
    if (ac != null) {
      activity = ac;
    }
  }

  // Each caller's call is handed on to the channel's method for the same step.

  @Override
  public void onAppAttach(Application app) {
    context = app;
    // Activity lifecycle events are delivered to the forwarder only from this point on.
    app.registerActivityLifecycleCallbacks(lifecycleForwarder);
    onApplicationCreate(app);
  }

  @Override
  public void onAppInit(Application app) {
    onApplicationDestroy(app);
  }

  @Override
  public void onCreate(Bundle savedInstanceState, Activity mActivity) {
    onActivityCreate(savedInstanceState, mActivity);
  }

  @Override
  public void onResume() {
    resume();
  }

  @Override
  public void setAuthCallBack(AuthCallBack authCallBack) {
    init(authCallBack);
  }

  @Override
  public void authorize(Map<String, String> settings, AuthCallBack authCallBack) {
    authorization(settings, authCallBack);
  }

  @Override
  public void onPayResult(UnionBuildOrderResponse response) {
    pay(response);
  }

  @Override
  public void onPayResult(UnionBuildOrderResponse response, NewPayCallBack callBack) {
    pay(response, callBack);
  }

  @Override
  public void onUserRoleInfo(UnionUserGameRoleRequest request) {
    userRoleInfo(request);
  }

  @Override
  public void registerAds(Activity ac, AdType adType, String channelId, ListenerMarker listenerMarker) {
    showAd(ac, adType, channelId, listenerMarker);
  }

  @Override
  public void showAds(Activity ac, AdType adType, String channelId, EmptyHolder emptyHolder) {
    // The EmptyHolder is not used; casting null to AdResultListener fixes which showAd overload
    // the call resolves to.
    showAd(ac, adType, channelId, (AdResultListener) null);
  }

  /**
   * Empty, so the flag has no effect.
   */
  @Override
  public void setDebugMode(boolean debugMode) {
  }
}
