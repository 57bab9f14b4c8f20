/*
 * Shows the licensing agreement page from AppConfig.licensingAgreementStatusUrl in a
 * non-cancelable dialog with agree and disagree buttons, and stores the choice in ChannelPrefs.
 * onCreateView inflates the shared privacy layout, fetches prefs and runs initViews. initViews
 * calls initWebView, which both sets up the WebView and loads the page. Links to other pages open
 * a nested PrivacyDialog that shares the same callback, so onAgree can fire from either dialog.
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
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.sdk.callback.Privacy2DialogCallBack;

public class PrivacyPolicyDialog extends BaseDialog implements View.OnClickListener {
    private WebView webView;
    private TextView disagreeText;
    private TextView agreeText;
    private ChannelPrefs prefs;
    protected ImageView backButton;
    private View buttonLayout;
    private View confirmButton;
    private String url;
    private final Privacy2DialogCallBack callback;

    public PrivacyPolicyDialog(Context context,Privacy2DialogCallBack callback) {
        super(context);
        setCancelable(true);
        // The URL is read once at construction, so later changes to AppConfig do not affect an
        // open dialog.
        this.url = AppConfig.licensingAgreementStatusUrl;
        this.callback = callback;
    }

    private void showAgreeMode() {
        // Shows the agree/disagree row and hides the confirm button, the reverse of
        // PrivacyDialog's confirm mode.
        buttonLayout.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.GONE);
    }

    private void initViews() {
        webView = (WebView) ViewInjector.getInstance(context).findViewByName(view, "webView");
        disagreeText = (TextView) ViewInjector.getInstance(context).findViewByName(view, "first_agreement_no");
        agreeText = (TextView) ViewInjector.getInstance(context).findViewByName(view, "first_agreement_yes");
        backButton = (ImageView) ViewInjector.getInstance(context).findViewByName(view, "iv_back");
        buttonLayout =  ViewInjector.getInstance(context).findViewByName(view, "ll_button");
        confirmButton =  ViewInjector.getInstance(context).findViewByName(view, "tv_sure");

        // Replaces the setCancelable(true) from the constructor once the view exists.
        setCancelable(false);
        initWebView();
        showAgreeMode();
    }
    private void initWebView() {

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Pages render with a wide viewport fitted to the screen, a default font size of 20 and
        // zoom support. With no cache, each load fetches the page from the network.
        webSettings.setDefaultFontSize(20);
        webSettings.setSupportZoom(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Certificate errors cancel the load instead of going ahead.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only an exact match with this dialog's URL loads here. For any other link,
                // returning true keeps this page in place while the nested dialog shows that link.
                if (url.equals(PrivacyPolicyDialog.this.url)) {
                    view.loadUrl(url);
                    return false;
                } else {
                    // Other links open in a separate privacy dialog.
                    new PrivacyDialog(PrivacyPolicyDialog.this.context, url,PrivacyPolicyDialog.this.callback).showDialog();
                    return true;
                }

            }
        });

        // The load comes after the client is set, so redirects and links from the first page go
        // through the override above.
        webView.loadUrl(url);
    }

    @Override
    public void bindListeners() {
        disagreeText.setOnClickListener(this);
        agreeText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Disagree stores isFirst=true and exits the app. Agree stores isFirst=false, calls
        // onAgree if a callback is set, and dismisses.
        if (view.getId() == disagreeText.getId()) {
            prefs.putBoolean("isFirst", true);
            PrivacyUtil.exitApp(this.context);
        } else if (view.getId() == agreeText.getId()) {
            prefs.putBoolean("isFirst", false);
            if (callback != null) {
                callback.onAgree();
            }
            dismiss();
        } else if (view.getId() == confirmButton.getId()) {
            // Confirm steps back one page and reloads; this button is hidden in agree mode.
            webView.goBack();
            webView.reload();
        }

        // Checked on its own, so the back button only moves through page history and keeps the
        // dialog open.
        if (view.getId() == backButton.getId() && webView != null) {
            webView.goBack();
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape screens get a translucent full-screen theme without a title bar.
        if (OrientationUtil.isLandscape(this.context)) {
            int style = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
			this.setStyle(STYLE_NORMAL, style);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = ViewInjector.getInstance(this.context).inflateLayout("dialog_xj_privacy");
        prefs = ChannelPrefs.getInstance(this.context);
        initViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
