/*
 * Launches the app on channel "dj" before every test, then clears the start-up callbacks so each
 * test sees only the calls its own actions cause. Tests act as a game would through Bridge,
 * UnionGame and ActivityProxy, then settle the harness. They check three records: the game
 * callbacks in calls, the roles, recharges and orders the server received, and the log lines under
 * the TinaCommon and UnionLog tags. AppHarness resets the shared singletons. Settings changed
 * here, the default locale and debug logging, are restored in finally blocks.
 */
package com.teldanex.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.dalrevex.sdk.AppConfig;
import com.dalrevex.sdk.CreateOrderTask;
import com.dalrevex.sdk.UserSession;
import com.dalrevex.sdk.callback.NewPayCallBack;
import com.dalrevex.sdk.callback.PayCallBack;
import com.dalrevex.sdk.exception.BaseXJException;
import com.dalrevex.sdk.http.request.UnionBuildOrderRequest;
import com.dalrevex.sdk.util.UnionGame;
import com.dj.tools.manager.DJ_GameProxy;
import com.google.gson.JsonObject;
import com.teldanex.proxy.classs.Bridge;
import com.teldanex.proxy.classs.PayInfo;
import com.teldanex.proxy.classs.RoleInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The jobs a game does through Bridge and ActivityProxy, on an authorized app.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {
    private AppHarness harness;

    @Before
    public void setUp() throws Exception {
        harness = new AppHarness();
        harness.launch("dj");
        // Removes launch-time entries such as OnInitSuccess.
        harness.calls.clear();
    }

    @After
    public void tearDown() {
        harness.close();
    }

    /**
     * The app's TinaCommon log messages in order. Tests look for exact lines in it.
     */
    private static List<String> appLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TinaCommon")) {
            lines.add(item.msg);
        }
        return lines;
    }

    /**
     * A role with fixed ids. A null type shows that an unknown type sends nothing.
     */
    private RoleInfo role(RoleInfo.SubmitType type) {
        RoleInfo role = new RoleInfo();
        role.setSubmitType(type);
        role.setRoleID("r1");
        role.setRoleName("Hero");
        role.setRoleLevel(7);
        role.setServerID("s1");
        role.setServerName("Server 1");
        return role;
    }

    /**
     * Records "success", "cancel", or the error code and simple message, such as "10003 unpaid".
     */
    private static NewPayCallBack recordingTo(List<String> results) {
        return new NewPayCallBack() {
            public void onPaySuccess() {
                results.add("success");
            }

            public void onPayCancel() {
                results.add("cancel");
            }

            public void onPayFailed(BaseXJException e) {
                results.add(e.getErrorCode() + " " + e.getSimpleMsg());
            }
        };
    }

    private void pay(float amount) throws Exception {
        PayInfo payInfo = new PayInfo();
        payInfo.setAmount(amount);
        payInfo.setProductID("gem60");
        payInfo.setProductName("Gems");
        payInfo.setCpOrder("cp001");
        payInfo.setExtension("vip=1&gift=box");
        // The role passed is always EnterGame. Settling lets the recharge, the order and the
        // channel pay all finish.
        Bridge.pay(harness.main, role(RoleInfo.SubmitType.EnterGame), payInfo);
        harness.settle();
    }

    @Test
    public void loginGivesTheGameTheServersTokenAndUid() throws Exception {
        JSONObject login = harness.login("alice");
        // uid and token come from the session the server created, and sdksub matches subsdk.txt.
        assertEquals(UserSession.getCurrentUser().getUserNo(), login.getString("uid"));
        assertEquals(UserSession.getCurrentUser().getToken(), login.getString("token"));
        assertEquals("alice", UserSession.getCurrentUser().getLoginName());
        assertEquals("haofan", login.getString("type"));
        assertEquals("tiyanfu", login.getString("sdksub"));
    }

    @Test
    public void channelLoginFailureAndCancelReachTheGame() throws Exception {
        // Two logins run before one settle: result 1 fails and result 2 cancels, and they arrive
        // in that order.
        DJ_GameProxy.getInstance().setLoginResult(1);
        Bridge.login(harness.main);
        DJ_GameProxy.getInstance().setLoginResult(2);
        Bridge.login(harness.main);
        harness.settle();
        assertEquals(Arrays.asList("onLoginFail", "onLoginCancle"), harness.calls);
        assertFalse(UnionGame.isLogin());
    }

    @Test
    public void eachSubmitTypeSendsTheRoleAndAnyOtherSendsNothing() throws Exception {
        harness.login("alice");
        for (RoleInfo.SubmitType type : RoleInfo.SubmitType.values()) {
            Bridge.submitRoleInfo(harness.main, role(type));
            harness.settle();
        }
        // A role with no submit type must send nothing to the server.
        Bridge.submitRoleInfo(harness.main, role(null));
        harness.settle();
        List<Integer> types = new ArrayList<>();
        for (JsonObject role : harness.server.roles) {
            types.add(role.get("type").getAsInt());
            assertEquals("r1", role.get("gamersRoleId").getAsString());
        }
        // One post per enum value, in declaration order, carrying types 1, 2 and 3.
        assertEquals(Arrays.asList(1, 2, 3), types);
        // The channel's copy holds its own TypeId, "2" here, and the level as text.
        assertEquals("2", DJ_GameProxy.getInstance().getRoleData().get("TypeId"));
        assertEquals("7", DJ_GameProxy.getInstance().getRoleData().get("RoleLevel"));
        // onSubmitSuccess is logged once per role sent, so three times, none for the null type.
        assertEquals(3, appLog().stream().filter("onSubmitSuccess"::equals).count());
    }

    @Test
    public void payMakesTheOrderAndTheUnpaidChannelFailsWith10003() throws Exception {
        harness.login("alice");
        Locale locale = Locale.getDefault();
        // With the German locale, "%.2f" of 6 would print "6,00". Expecting "6.00" proves the
        // amount does not follow the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            pay(6f);
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("cp001", harness.server.recharges.get(0).get("cp_order"));
        assertEquals("vip=1&gift=box", harness.server.recharges.get(0).get("cpext"));
        assertEquals("6.00", harness.server.recharges.get(0).get("amount"));
        JsonObject order = harness.server.orders.get(0);
        assertEquals("6", order.get("orderMoney").getAsString());
        assertEquals(order.get("orderNo").getAsString(), DJ_GameProxy.getInstance().getLastPayParams().getAppOrderId());
        // The channel gets the amount in hundredths: order money 6 × 100 = 600.
        assertEquals(600, DJ_GameProxy.getInstance().getLastPayParams().getAmount());
        // Pay result 1 makes the channel fail with 10003 "unpaid", and the in-progress flag is
        // cleared afterwards.
        assertTrue(appLog().contains("onPayResults message:Pay_Fail ErrorCode: 10003ErrorMsg: unpaid"));
        assertFalse(AppConfig.payInProgress);
    }

    @Test
    public void paidAndCancelledPaymentsAreTold() throws Exception {
        harness.login("alice");
        DJ_GameProxy.getInstance().setPayResult(0);
        pay(6f);
        DJ_GameProxy.getInstance().setPayResult(2);
        pay(12f);
        assertTrue(appLog().contains("onPayResults message:Pay_Success!"));
        assertTrue(appLog().contains("onPayResults message:Pay_Cancel"));
    }

    @Test
    public void aSecondPayInProgressGets10008AndAServerRefusalGets10002() throws Exception {
        harness.login("alice");
        List<String> results = new ArrayList<>();
        NewPayCallBack callBack = recordingTo(results);
        UnionBuildOrderRequest request = new UnionBuildOrderRequest();
        request.setOrderMoney("6");
        UnionGame.unionPay(harness.main, request, callBack);
        // The second call comes before the first finishes, so it is refused at once with 10008.
        // The first later ends as 10003 unpaid, which is why 10008 is listed first.
        UnionGame.unionPay(harness.main, request, callBack);
        harness.settle();
        UnionBuildOrderRequest refused = new UnionBuildOrderRequest();
        // An amount of "0" is refused by the server. Its message follows the 10002 prefix.
        refused.setOrderMoney("0");
        UnionGame.unionPay(harness.main, refused, callBack);
        harness.settle();
        // With the server stopped, CreateOrderTask reports 201 with a null response. The pay with
        // a null callback adds nothing, and the last pay gets 10002 with an empty server message.
        harness.server.stop();
        new CreateOrderTask(harness.main, request, (code, response) -> results.add("order " + code + " " + response)).execute();
        UnionGame.unionPay(harness.main, request, (PayCallBack) null);
        harness.settle();
        UnionGame.unionPay(harness.main, request, callBack);
        harness.settle();
        assertEquals(Arrays.asList("10008 频繁点击拦截", "10003 unpaid", "10002 聚合预订单接口返回异常：订单金额错误",
                "order 201 null", "10002 聚合预订单接口返回异常："), results);
        // The flag is clear after every ending, including refusals and network failure.
        assertFalse(AppConfig.payInProgress);
    }

    @Test
    public void aPayForAnotherUserGoesToTheChannelWithItsProductId() throws Exception {
        harness.login("alice");
        UnionBuildOrderRequest request = new UnionBuildOrderRequest();
        // Another user's number sends the pay straight to the channel with the request's product
        // id. The server gets no order.
        request.setUserNo("999999");
        request.setOrderMoney("3");
        request.setProductId("gem30");
        List<String> results = new ArrayList<>();
        UnionGame.unionPay(harness.main, request, recordingTo(results));
        harness.settle();
        assertEquals("gem30", DJ_GameProxy.getInstance().getLastPayParams().getProductId());
        assertEquals(Arrays.asList("10003 unpaid"), results);
        assertTrue(harness.server.orders.isEmpty());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        harness.login("alice");
        Bridge.logout(harness.main);
        harness.settle();
        // onLogout is the newest callback, and the session no longer counts as logged in.
        assertEquals("onLogout", harness.calls.get(harness.calls.size() - 1));
        assertFalse(UnionGame.isLogin());
    }

    @Test
    public void switchAccountAndTheChannelsOwnSwitchAreToldAsLogout() throws Exception {
        harness.login("alice");
        harness.calls.clear();
        Bridge.switchAccount(harness.main);
        // The channel's own switch, with a new account, is reported the same way as the game's
        // switch.
        DJ_GameProxy.getInstance().switchAccount(harness.main, "bob");
        harness.settle();
        assertEquals(Arrays.asList("onLogout", "onLogout"), harness.calls);
        assertFalse(UnionGame.isLogin());
    }

    @Test
    public void gameExitIsReported() throws Exception {
        Bridge.exit(harness.main);
        // The exit is reported synchronously, so no settle is needed.
        assertEquals(Arrays.asList("onExit true"), harness.calls);
    }

    @Test
    public void customFunctionsAnswerAndBadJsonIsIgnored() throws Exception {
        // On a device the system table answers android_id from the secure one; here it is set in both.
        Settings.Secure.putString(harness.main.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c0e7d31b468");
        Settings.System.putString(harness.main.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c0e7d31b468");
        // GetAndroidId answers through onCallCustomFunc with the id in param1. ShowRoleProtocolUrl
        // starts a VIEW intent without a callback. Malformed JSON is dropped without a callback or
        // an exception, which is why exactly one call is expected.
        ActivityProxy.callCustomFunc("{\"funcName\":\"GetAndroidId\"}");
        ActivityProxy.callCustomFunc("{\"funcName\":\"ShowRoleProtocolUrl\",\"param1\":\"https://game.example/role\"}");
        ActivityProxy.callCustomFunc("{funcName");
        assertEquals(1, harness.calls.size());
        JSONObject reply = new JSONObject(harness.calls.get(0).substring("onCallCustomFunc ".length()));
        assertEquals("GetAndroidId", reply.getString("funcName"));
        assertEquals("5f2a9c0e7d31b468", reply.getString("param1"));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://game.example/role", view.getDataString());
    }

    @Test
    public void theMainActivitysLifecycleReachesTheChannel() throws Exception {
        // Debug mode makes the channel log each step under UnionLog. It is turned back off in
        // finally.
        UnionGame.enableDebug(true);
        try {
            ShadowLog.clear();
            harness.mainController.pause().stop().restart().start().resume();
            ActivityProxy.onActivityResult(1, 0, null);
            // DjChannelSdk logs its permissions result as "onResume".
            harness.main.onRequestPermissionsResult(1, new String[]{"android.permission.CAMERA"}, new int[]{0});
            harness.mainController.pause().stop().destroy();
            // Both the activity callbacks and ActivityProxy reach the channel: each step is counted once.
            List<String> channel = new ArrayList<>();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnionLog")) {
                // Consecutive equal messages are collapsed, so a step logged by both routes counts
                // once.
                if (channel.isEmpty() || !channel.get(channel.size() - 1).equals(item.msg)) {
                    channel.add(item.msg);
                }
            }
            assertEquals(Arrays.asList("u1==>onPause", "u1==>onStop", "u1==>onStart", "u1==>onResume",
                    "u1==>onActivityResult", "u1==>onResume", "u1==>onPause", "u1==>onStop", "u1==>onDestroy"), channel);
        } finally {
            UnionGame.enableDebug(false);
        }
    }

    @Test
    public void unionGameKnowsTheLoginAndTheChannelIds() throws Exception {
        // The app id is the channel id followed by subsdk.txt's app_id: "dj" + "30806". The
        // channel code is the id in upper case.
        assertEquals("dj30806", UnionGame.getAppId(harness.main));
        assertEquals("dj", UnionGame.getChannelId(harness.main));
        assertEquals("DJ", UnionGame.getChannelCode(harness.main));
        assertFalse(UnionGame.isLogin());
        harness.login("alice");
        assertTrue(UnionGame.isLogin());
    }
}
