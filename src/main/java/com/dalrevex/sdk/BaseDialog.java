/*
 * Base for the SDK's DialogFragments, shown through the fragment manager of the Activity they were
 * built with and tagged with the subclass name.
 */
package com.dalrevex.sdk;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * The SDK's dialogs: each inflates its layout into view (or rootView), and its listeners are bound
 * once the view exists and unbound when it goes.
 */
public abstract class BaseDialog extends DialogFragment {
    protected Context context;
    protected View view;
    protected View rootView;

    public BaseDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        // The Context must be an Activity, or this cast throws ClassCastException.
        show(((Activity) context).getFragmentManager(), getClass().getSimpleName());
    }

    public void dismissDialog() {
        // Skipped when the dialog is not attached; allowing state loss keeps a dismiss that comes
        // after the state is saved from throwing.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public void bindListeners() {
    }

    public void unbindListeners() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindListeners();
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super runs lets subclasses still reach their views.
        unbindListeners();
        super.onDestroyView();
    }
}
