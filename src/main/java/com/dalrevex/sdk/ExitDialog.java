/*
 * Shows a dialog whose layout, "view_custom_dailog", is inflated by name through ViewInjector; its
 * views are also found by name, not by id. Tapping either the "no" button or the message text
 * opens the address in AppConfig.sdkVersionUrl with a view intent and then ends the process.
 * onCreateView must run before bindListeners or unbindListeners, because it is what fills the view
 * fields they use.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * 退出
 */
public class ExitDialog extends BaseDialog implements View.OnClickListener,
        View.OnFocusChangeListener {
    /**
     * 消息与标题
     **/
    private TextView messageView,titleView;
    /**
     * 否
     **/
    private Button noButton;
    /**
     * 是
     **/
    private Button yesButton;


    public ExitDialog(Context context) {
        super(context);
    }


    /**
     * 绑定view
     */
    private void bindViews() {
        // Each lookup searches rootView, so this must run after the layout has been inflated into
        // it.
        messageView = (TextView) ViewInjector.getInstance(context).findViewByName(rootView,
                "message");

        titleView = (TextView) ViewInjector.getInstance(context).findViewByName(rootView,
                "title");

        noButton = (Button) ViewInjector.getInstance(context).findViewByName(rootView,
                "no");
        yesButton = (Button) ViewInjector.getInstance(context).findViewByName(rootView,
                "yes");
    }

    /**
     * 绑定事件
     */
    @Override
    public void bindListeners() {
        // Only the no button and the message text get this class as their click listener.
        noButton.setOnClickListener(this);
        messageView.setOnClickListener(this);
        // Cancelling is turned off, so the two taps that open the download page are the only ways
        // out that this class handles.
        setCancelable(false);
    }

    /**
     * 解绑事件
     */
    @Override
    public void unbindListeners() {
        noButton.setOnClickListener(null);
        messageView.setOnClickListener(null);
    }

    public void openDownloadPage() {
        // Opens the download address the config sent (sdkVersionUrl) with a VIEW intent.
        Uri uri = Uri.parse(AppConfig.sdkVersionUrl);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        context.startActivity(intent);
        // System.exit(0) ends the process right after the view intent is sent, so the app does not
        // keep running behind the opened page.
        System.exit(0);
        SdkManager.getInstance().releaseExitDialog();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The clicked view is matched against each id in turn; both matches lead to the same
        // download page.
        if (id == noButton.getId()) {
            openDownloadPage();
        }
        if(id == messageView.getId()){
            openDownloadPage();

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is looked up by its resource name, so renaming the layout file breaks this
        // call.
        rootView = ViewInjector.getInstance(context).inflateLayout("view_custom_dailog");

        bindViews();

        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

}
