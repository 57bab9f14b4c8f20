/*
 * Launches the app on channels whose server config brings up an agreement, an update prompt or
 * proxy/VPN tips. Each test checks the dialog's views and whether authorization went on, which the
 * app reports as an OnAuthorizeSuccess custom-function call. Every test gets a fresh AppHarness.
 * Teardown clears the proxy properties that one test sets, so later tests see an unproxied phone.
 */
package com.teldanex.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalrevex.sdk.AppConfig;
import com.dalrevex.sdk.ChannelPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dialogs the server's config brings up during authorization.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * The exact text AppHarness records when the app reports authorization through
     * onCallCustomFunc.
     */
    private static final String AUTHORIZED = "onCallCustomFunc {\"funcName\":\"OnAuthorizeSuccess\"}";
    private AppHarness harness;

    @Before
    public void setUp() throws Exception {
        harness = new AppHarness();
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        harness.close();
    }

    private static View view(Dialog dialog, String name) {
        // Ids are resolved by name within the com.galradex.xmgame package, whose resources the
        // dialogs use.
        return dialog.findViewById(dialog.getContext().getResources().getIdentifier(name, "id", "com.galradex.xmgame"));
    }

    @Test
    public void agreeingToTheConfigsAgreementContinuesAuthorization() throws Exception {
        // A first run is what makes the agreement dialog appear. The test later finds the flag
        // turned off.
        ChannelPrefs.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isFirst", true);
        harness.launch("dj_agreement");
        Dialog policy = ShadowDialog.getLatestDialog();
        WebView page = (WebView) view(policy, "webView");
        assertEquals(harness.server.url() + "/agreement/privacy.html", shadowOf(page).getLastLoadedUrl());
        // Authorization waits until the agreement is accepted.
        assertFalse(harness.calls.contains(AUTHORIZED));

        // A link in the agreement opens in its own dialog, which only has a confirm button.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://game.example/terms"));
        harness.settle();
        Dialog link = ShadowDialog.getLatestDialog();
        assertNotSame(policy, link);
        assertEquals("https://game.example/terms", shadowOf((WebView) view(link, "webView")).getLastLoadedUrl());
        // The link dialog hides the agree/decline row and keeps only tv_sure.
        assertEquals(View.GONE, view(link, "ll_button").getVisibility());
        // Closing the link dialog leaves the policy dialog open to be accepted.
        view(link, "tv_sure").performClick();

        // Accepting continues authorization and stores isFirst as false.
        view(policy, "first_agreement_yes").performClick();
        harness.settle();
        assertTrue(harness.calls.contains(AUTHORIZED));
        assertFalse(ChannelPrefs.getInstance(harness.main).getBoolean("isFirst", true));
    }

    @Test
    public void theUpdateDialogStopsAuthorizationWithTheConfigsAddress() throws Exception {
        harness.launch("dj_update");
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The "no" button reads "download" (下载). sdkVersionUrl holds the download address from the
        // server's config.
        assertEquals("下载", ((TextView) view(update, "no")).getText().toString());
        assertEquals(harness.server.url() + "/download/xmgame-1.0.2.apk", AppConfig.sdkVersionUrl);
        assertFalse(harness.calls.contains(AUTHORIZED));
        // Authorization stops at this dialog, so no device report reaches the server either.
        assertTrue(harness.server.devices.isEmpty());
    }

    @Test
    public void aProxiedPhoneGetsTheConfigsVpnTips() throws Exception {
        // These JVM proxy properties make the phone look proxied. tearDown clears them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "8888");
        harness.launch("dj_vpn");
        // Authorization still completes. The tips dialog comes afterwards, and the device report
        // is not sent.
        assertTrue(harness.calls.contains(AUTHORIZED));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        assertEquals("检测到您正在使用代理或VPN，请关闭后再进入游戏", ((TextView) view(tips, "tv_message")).getText().toString());
        assertEquals("离开游戏", ((TextView) view(tips, "btn_confirm")).getText().toString());
        assertTrue("the device report was refused on the phone", harness.server.devices.isEmpty());
    }

    @Test
    public void aPhoneWithoutProxyOrVpnPassesTheVpnLimit() throws Exception {
        harness.launch("dj_vpn");
        assertTrue(harness.calls.contains(AUTHORIZED));
        // Without a proxy, exactly one device report arrives and no dialog is shown.
        assertEquals(1, harness.server.devices.size());
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }
}
