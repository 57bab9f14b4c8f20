package com.dalrevex.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class BaseSdk implements ActivityLifecycle {

  protected Context context;

  private LifecycleForwarder helper = new LifecycleForwarder(this);

  public static Activity activity = null;

  @Override
  public void onActivityCreate(Bundle bundle, Activity ac) {
    // A null activity keeps the previously stored one instead of clearing it.
    if (ac != null) {
      activity = ac;
    }
  }
}
