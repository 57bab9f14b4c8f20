/*
 * Shows a web page from a given URL in a non-cancelable dialog with a single confirm button, and
 * stores the user's choice in ChannelPrefs. onCreateView inflates the layout, fetches prefs and
 * then runs initViews. initViews finds the views, sets up the WebView, switches to confirm mode
 * and loads the URL. onClick later reads those same fields.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.sdk.callback.Privacy2DialogCallBack;

public class PrivacyDialog extends BaseDialog implements View.OnClickListener{
    private WebView webView;
    private TextView disagreeText;
    private TextView agreeText;
    /**
     * Assigned in onCreateView. onClick writes the "isFirst" flag through it, so clicks must come
     * after the view is created.
     */
    private ChannelPrefs prefs;
    protected ImageView backButton;
    private View buttonLayout;
    private View confirmButton;
    private String url;
    private final Privacy2DialogCallBack callback;

    public PrivacyDialog(Context context, String url,Privacy2DialogCallBack callback) {
        super(context);
        // initViews later calls setCancelable(false), which overrides this once the view is built.
        setCancelable(true);
        this.url = url;
        this.callback = callback;
    }

    private void showConfirmMode() {
        // Hides the agree/disagree row and shows the confirm button; this is the only layout mode
        // this dialog sets.
        buttonLayout.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
    }
    private void initViews(){
        webView = (WebView) ViewInjector.getInstance(context).findViewByName(view, "webView");
        disagreeText = (TextView) ViewInjector.getInstance(context).findViewByName(view, "first_agreement_no");
        agreeText = (TextView) ViewInjector.getInstance(context).findViewByName(view, "first_agreement_yes");
        backButton = (ImageView) ViewInjector.getInstance(context).findViewByName(view, "iv_back");
        buttonLayout =  ViewInjector.getInstance(context).findViewByName(view, "ll_button");
        confirmButton =  ViewInjector.getInstance(context).findViewByName(view, "tv_sure");

        setCancelable(false);
        initWebView();
        showConfirmMode();
        webView.loadUrl(url);
    }


    private void initWebView() {
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load of that resource instead of going ahead.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Every link loads in this same WebView, and returning true stops the default
                // handling.
                webView.loadUrl(s);
                return true;
            }
        });

    }

    @Override
    public void bindListeners() {
        // Uses the views found in initViews, so onCreateView must have run first.
        disagreeText.setOnClickListener(this);
        agreeText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Disagree stores isFirst=true and exits the app through PrivacyUtil. Agree stores
        // isFirst=false, notifies the callback if one is set, and dismisses.
        if (view.getId() == disagreeText.getId()) {
            prefs.putBoolean("isFirst", true);
            PrivacyUtil.exitApp(context);

        } else if (view.getId() == agreeText.getId()) {
            prefs.putBoolean("isFirst", false);
            if (callback != null) {
                callback.onAgree();
            }
            dismiss();

        }else if (view.getId() == confirmButton.getId()) {
            dismiss();
        }

        // This check is separate from the chain above, so the back button steps back through page
        // history without closing the dialog.
        if (view.getId() == backButton.getId()) {
            if (webView != null) {
                webView.goBack();
            }
        }

    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In landscape the dialog switches to a translucent full-screen theme without a title bar.
        if (OrientationUtil.isLandscape(context)) {
            int style = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
			this.setStyle(STYLE_NORMAL, style);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates the layout by resource name through ViewInjector. initViews must run after this
        // because it searches this view.
        view = ViewInjector.getInstance(context).inflateLayout("dialog_xj_privacy");
        prefs = ChannelPrefs.getInstance(context);
        initViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
