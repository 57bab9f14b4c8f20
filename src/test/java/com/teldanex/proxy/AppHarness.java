/*
 * Builds the world for one test. It resets the process-wide SDK state earlier tests may have left,
 * starts the local union server and points the SDK's URLs at it. It also registers Bridge
 * listeners that append each game callback as text to calls. A test constructs the harness, calls
 * launch once, calls settle after each action that sends requests or posts work, and calls close
 * to stop the server. login reads the newest entry in calls, so it relies on onLogin being the
 * last callback after settling.
 */
package com.teldanex.proxy;

import android.app.Activity;
import android.util.Base64;

import com.dalrevex.sdk.AppConfig;
import com.dalrevex.sdk.CallBackRegistry;
import com.dalrevex.sdk.UserSession;
import com.dalrevex.sdk.util.UnionGame;
import com.dj.tools.manager.DJ_GameProxy;
import com.teldanex.proxy.classs.Bridge;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.Start;
import standin.UnionServer;

/**
 * Test helper: the stand-in server, the app pointed at it on a phone on Wi-Fi, the game's Bridge
 * listener recording each callback, and the app launched from its launcher as a person would.
 */
public class AppHarness {
    public final UnionServer server;
    /**
     * Game callbacks in arrival order, each as text such as "onLogin {...}", "onLogout" or "onExit
     * true".
     */
    public final List<String> calls = new ArrayList<>();
    /**
     * Filled through the consumer handed to Start.launch.
     */
    public final List<String> started = new ArrayList<>();
    /**
     * Kept so that tests can drive the main activity's lifecycle after launch.
     */
    public ActivityController<? extends Activity> mainController;
    public Activity main;

    public AppHarness() throws IOException {
        // The channel proxy is a singleton, so its results are reset each time. From the tests:
        // init 0 succeeds; login 1 fails and 2 cancels; pay 0 succeeds, 2 cancels and 1 fails as
        // unpaid (10003).
        DJ_GameProxy.getInstance().setInitResult(0);
        DJ_GameProxy.getInstance().setLoginResult(0);
        DJ_GameProxy.getInstance().setPayResult(1);
        DJ_GameProxy.getInstance().setChannelExit(false);
        UserSession.setCurrentUser(null);
        CallBackRegistry.getInstance().clearCallBacks();
        // A pay left flagged as running by an earlier test would make the next pay fail with
        // 10008.
        AppConfig.payInProgress = false;
        server = new UnionServer();
        UnionGame.setTestUrl(server.url());
        // Recharge requests go to their own path on the same server, separate from the union URL
        // set above.
        Config.RECHARGE_URL = server.url() + "/recharge";
        Start.phoneOnWifi(RuntimeEnvironment.getApplication());
        Bridge.SetSDKInitSuccessListener(() -> calls.add("OnInitSuccess"));
        Bridge.SetListener(new Bridge.Listener() {
            public void onLogin(String base64Data) {
                // The payload is decoded from Base64 and stored as UTF-8 JSON after the "onLogin "
                // prefix, which is the form login() parses.
                calls.add("onLogin " + new String(Base64.decode(base64Data, Base64.NO_WRAP), StandardCharsets.UTF_8));
            }

            public void onLogout() {
                calls.add("onLogout");
            }

            public void onSwitchAccount(String base64Data) {
                // Only the callback name is recorded. The account payload is not kept.
                calls.add("onSwitchAccount");
            }

            public void onLoginCancle() {
                calls.add("onLoginCancle");
            }

            public void onLoginFail() {
                calls.add("onLoginFail");
            }

            public void onExit(boolean isChannelExit) {
                calls.add("onExit " + isChannelExit);
            }

            public void onCallCustomFunc(JSONObject data) {
                calls.add("onCallCustomFunc " + data);
            }
        });
    }

    /**
     * Launches the app's launcher activity on the given union channel and follows each activity
     * the app starts, until it rests.
     */
    public Activity launch(String channel) throws Exception {
        // The channel is set before launch so that the app's start-up sees it.
        UnionGame.setTestUnionChannelId(channel);
        mainController = Start.launch(started::add);
        main = mainController.get();
        // Settling lets the start-up requests and the dialogs they cause finish before the
        // activity is returned.
        settle();
        return main;
    }

    /**
     * Runs the device until nothing is pending on the main looper or at the server for 500 ms.
     */
    public void settle() throws InterruptedException {
        // The condition is always true, so settling ends only once the device and the server have
        // gone quiet.
        Start.settle(server, () -> true);
    }

    /**
     * Logs in as the account and returns the game's decoded login payload.
     */
    public JSONObject login(String account) throws Exception {
        // The channel proxy logs in with this account when Bridge.login reaches it.
        DJ_GameProxy.getInstance().setAccount(account);
        Bridge.login(main);
        settle();
        // If the last call is not onLogin, the substring is not JSON and JSONObject throws.
        String login = calls.get(calls.size() - 1);
        return new JSONObject(login.substring("onLogin ".length()));
    }

    public void close() {
        server.stop();
    }
}
