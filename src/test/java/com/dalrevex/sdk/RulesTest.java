/*
 * Checks, under Robolectric, the small SDK helpers that the larger flows lean on, one test per
 * helper, each feeding inputs straight in and reading results straight back. Some helpers keep
 * process-wide state: the current session user, the shared channel preferences and the active
 * network. A test that changes that state, such as the session check, resets it so later tests
 * start from a known point.
 */
package com.dalrevex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrevex.sdk.callback.RequestCallBack;
import com.dalrevex.sdk.entity.UnionUserInfo;
import com.dalrevex.sdk.exception.BaseXJException;
import com.dalrevex.sdk.pay.XJPayException;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import standin.Start;

/**
 * The rules the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Runs one RequestTask and returns what its callback saw, in order: "pre", then "flag msg".
     * Passing Runnable::run as the executor runs the background work on the calling thread, so no
     * worker thread is involved.
     */
    private List<String> runTask(Supplier<Object> work) {
        List<String> result = new ArrayList<>();
        new RequestTask(RuntimeEnvironment.getApplication(), new RequestCallBack<Object>() {
            public void onPreExecute() {
                result.add("pre");
            }

            // Whatever the supplier returns or throws becomes the task's background result, which
            // decides the flag the task reports.
            public Object doInBackground() {
                return work.get();
            }

            public void onResponse(String flag, String msg, Object obj) {
                result.add(flag + " " + msg);
            }
        }).executeOnExecutor(Runnable::run);
        // Idling the main looper runs anything the task posted there, so the response is recorded
        // before the list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void requestTaskResultCodes() {
        // A connected Wi-Fi network lets the first three cases reach the work. The last case
        // removes the active network.
        Start.phoneOnWifi(RuntimeEnvironment.getApplication());
        // The flag is the response's code. msg is absent from the JSON, so it prints as "null".
        assertEquals(Arrays.asList("pre", "100 null"), runTask(() -> new Gson().fromJson("{\"code\":\"100\"}", BaseResponse.class)));
        assertEquals(Arrays.asList("pre", "105 busy"), runTask(() -> new Gson().fromJson("{\"code\":\"105\",\"msg\":\"busy\"}", BaseResponse.class)));
        // A thrown BaseXJException is reported as flag 201 with a fixed network-failure text, not
        // the exception's own "down".
        assertEquals(Arrays.asList("pre", "201 网络加载失败，请稍后重试"), runTask(() -> {
            throw new BaseXJException("down");
        }));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the task answers 202 with its not-connected text, whatever the
        // work returns.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(Arrays.asList("pre", "202 您的网络未连接，请先连接网络"), runTask(() -> new Object()));
    }

    @Test
    public void payExceptionMessages() {
        // Each code maps to fixed text. Code 10003 with no channel message, and code 10001 with an
        // empty one, both fall back to the generic pay-failure text.
        assertEquals("API请求数据异常！", new XJPayException(10002).getSimpleMsg());
        assertEquals("频繁点击拦截", new XJPayException(10008).getMessage());
        assertEquals("支付异常", new XJPayException(10003).getMessage());
        assertEquals("支付异常", new XJPayException(10001, "").getMessage());
        // A non-empty channel message becomes the simple message, and the code given is kept.
        XJPayException channel = new XJPayException(10003, "unpaid");
        assertEquals("unpaid", channel.getSimpleMsg());
        assertEquals(10003, channel.getErrorCode());
    }

    @Test
    public void sessionUserCheck() {
        // With no user set, every user number counts as current.
        UserSession.setCurrentUser(null);
        assertTrue(UserSession.isCurrentUser("100001"));
        UnionUserInfo user = new UnionUserInfo();
        user.setUserNo("100001");
        UserSession.setCurrentUser(user);
        // With a user set, an empty number still matches, and only a different non-empty number is
        // refused.
        assertTrue(UserSession.isCurrentUser(""));
        assertTrue(UserSession.isCurrentUser("100001"));
        assertFalse(UserSession.isCurrentUser("100002"));
        // A session copied from a user with no number still has none.
        UserSession.setCurrentUser(new UnionUserInfo(new UnionUserInfo()));
        assertTrue(UserSession.isCurrentUser("100002"));
        // Cleared so that later tests start with no session user.
        UserSession.setCurrentUser(null);
    }

    @Test
    public void desCryptoRoundTrip() {
        // Only the round trip is pinned, not the cipher text, so both directions must keep
        // agreeing on key and padding.
        String encrypted = DesCrypto.encrypt("30806,1797408847441,imei");
        assertNotEquals("30806,1797408847441,imei", encrypted);
        assertEquals("30806,1797408847441,imei", DesCrypto.decrypt(encrypted));
    }

    @Test
    public void md5IsUpperCaseHexAndEmptyForNothing() {
        // The digest is written as uppercase hex. "abc" gives the standard MD5 test vector in
        // capitals.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Util.md5("abc"));
        // Null is hashed instead of throwing, and gives the same digest as the empty string.
        assertEquals("D41D8CD98F00B204E9800998ECF8427E", Md5Util.md5(null));
        assertEquals(Md5Util.md5(null), Md5Util.md5(""));
    }

    /**
     * One field of each kind toMap must handle: set text, empty text, null and a primitive.
     */
    static class Values {
        String kept = "x";
        String empty = "";
        String none = null;
        int count = 5;
    }

    /**
     * Null and empty strings are dropped. The int 5 comes back as the text "5". A null object
     * gives an empty map, not an exception.
     */
    @Test
    public void objectToMapKeepsSetValuesAsText() {
        Map<String, String> expected = new HashMap<>();
        expected.put("kept", "x");
        expected.put("count", "5");
        assertEquals(expected, ObjectToMap.toMap(new Values()));
        assertTrue(ObjectToMap.toMap(null).isEmpty());
    }

    /**
     * Three cases for injection: a named alias, an empty alias and no annotation.
     */
    static class Tips {
        @FieldAlias("tv_message")
        TextView message;
        @FieldAlias("")
        Button skipped;
        Button plain;
    }

    /**
     * Puts an aliased field on a subclass, so the test can check whether the superclass's fields
     * are scanned.
     */
    static class MoreTips extends Tips {
        @FieldAlias("btn_confirm")
        Button confirm;
    }

    @Test
    public void viewInjectorFillsOnlyTheClassesOwnAliasedFields() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ViewInjector injector = ViewInjector.getInstance(activity);
        // The layout is inflated by resource name, and views are later found by id name.
        View view = injector.inflateLayout("dialog_vpn_tips");
        MoreTips tips = new MoreTips();
        injector.injectViews(view, tips);
        assertSame(injector.findViewByName(view, "btn_confirm"), tips.confirm);
        // message is declared on Tips, not on MoreTips, so it stays unset.
        assertNull(tips.message);
        // The cast changes only the static type. The object is still a MoreTips, so the result is
        // the same.
        injector.injectViews(view, (Tips) tips);
        assertNull("a superclass is not scanned", tips.message);
        Tips own = new Tips();
        injector.injectViews(view, own);
        assertSame(injector.findViewByName(view, "tv_message"), own.message);
        // An empty alias and a missing annotation both leave the field null.
        assertNull(own.skipped);
        assertNull(own.plain);
    }

    @Test
    public void channelPrefsValues() {
        Application app = RuntimeEnvironment.getApplication();
        // One shared instance is returned whatever context is passed, whether an application or an
        // activity.
        ChannelPrefs prefs = ChannelPrefs.getInstance(app);
        assertSame(prefs, ChannelPrefs.getInstance(Robolectric.buildActivity(Activity.class).get()));
        // Device info is sent by default.
        assertTrue(prefs.isSendDeviceInfo());
        assertTrue(prefs.getBoolean("unset", true));
        // Writing false and then true proves that each read sees the latest write, not a cached
        // value.
        prefs.putBoolean("isFirst", false);
        assertFalse(prefs.getBoolean("isFirst", true));
        prefs.putBoolean("isFirst", true);
        assertTrue(prefs.getBoolean("isFirst", false));
    }
}
