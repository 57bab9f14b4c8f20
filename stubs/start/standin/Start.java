// The start, not a test: it runs the app under Robolectric in place of a device and plays the
// Unity game's part, which is not rebuilt. It starts the stand-in server, points the app at it,
// shapes the device as a phone on Wi-Fi, launches the launcher activity, follows the app to its
// main activity, and turns typed lines into the calls a game makes through Bridge. Each Bridge
// callback is printed (Base64 payloads decoded), and so are the app's own TinaCommon log lines,
// which carry Proxy's role and pay results, and each activity the app starts.
//   mvn -q test-compile exec:java [-Dchannel=dj_agreement|dj_update|dj_vpn|dj_noconfig] [-Dproxy=host:port]
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalrevex.sdk.util.UnionGame;
import com.dj.tools.manager.DJ_GameProxy;
import com.teldanex.proxy.ActivityProxy;
import com.teldanex.proxy.Config;
import com.teldanex.proxy.classs.Bridge;
import com.teldanex.proxy.classs.PayInfo;
import com.teldanex.proxy.classs.RoleInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class Start {
    private static final String END = "\u0000end";

    private UnionServer server;
    private Activity main;
    private RoleInfo lastRole;
    private String uid = "";
    private int logsShown;
    private Dialog dialogShown;
    private volatile boolean quit;

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        server = new UnionServer();
        UnionGame.setTestUrl(server.url());
        Config.RECHARGE_URL = server.url() + "/recharge";
        if (System.getProperty("channel") != null) {
            UnionGame.setTestUnionChannelId(System.getProperty("channel"));
        }
        if (System.getProperty("proxy") != null) {
            String[] proxy = System.getProperty("proxy").split(":");
            System.setProperty("http.proxyHost", proxy[0]);
            System.setProperty("http.proxyPort", proxy[1]);
        }
        phoneOnWifi(RuntimeEnvironment.getApplication());
        // A phone's Android ID, which its system table also answers for android_id
        String androidId = Long.toHexString(new java.util.Random().nextLong() | Long.MIN_VALUE);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (!quit) {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                System.out.println("[exit] the app ended the process"
                        + (next == null ? "" : "; it last started " + next.getAction() + " " + next.getDataString()));
            }
        }));
        Bridge.SetListener(new PrintingListener());
        Bridge.SetSDKInitSuccessListener(() -> System.out.println("[game] SDKInitSuccessListener: OnInitSuccess"));

        main = launch(name -> System.out.println("[start] " + name)).get();
        settle(server, this::report);

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add(END);
        });
        reader.setDaemon(true);
        reader.start();
        System.out.println("[start] commands: login <account> | role <create|enter|levelup> <roleId> <roleName> <level> <serverId> <serverName>"
                + " | pay <amount> <productId> <productName> <cpOrder> | logout | switch | channelswitch <account> | exit | func <json>"
                + " | tap <viewId> | quit");
        while (true) {
            String line = lines.poll(20, TimeUnit.MILLISECONDS);
            if (line == null) {
                tick();
                report();
                continue;
            }
            if (line.equals(END) || line.trim().equals("quit")) {
                quit = true;
                break;
            }
            if (!line.isBlank()) {
                System.out.println("> " + line);
                command(line.trim());
                settle(server, this::report);
            }
        }
        server.stop();
    }

    private void command(String line) throws Exception {
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "login":
                DJ_GameProxy.getInstance().setAccount(words[1]);
                Bridge.login(main);
                break;
            case "role":
                RoleInfo role = new RoleInfo();
                role.setSubmitType(words[1].equals("create") ? RoleInfo.SubmitType.CreateRole
                        : words[1].equals("enter") ? RoleInfo.SubmitType.EnterGame
                        : words[1].equals("levelup") ? RoleInfo.SubmitType.LevelUp : null);
                role.setRoleID(words[2]);
                role.setRoleName(words[3]);
                role.setRoleLevel(Integer.parseInt(words[4]));
                role.setServerID(words[5]);
                role.setServerName(words[6]);
                role.setSdkUID(uid);
                lastRole = role;
                Bridge.submitRoleInfo(main, role);
                break;
            case "pay":
                if (lastRole == null) {
                    System.out.println("[start] submit a role first");
                    break;
                }
                PayInfo pay = new PayInfo();
                pay.setAmount(Float.parseFloat(words[1]));
                pay.setProductID(words[2]);
                pay.setProductName(words[3]);
                pay.setCpOrder(words[4]);
                Bridge.pay(main, lastRole, pay);
                break;
            case "logout":
                Bridge.logout(main);
                break;
            case "switch":
                Bridge.switchAccount(main);
                break;
            case "channelswitch":
                DJ_GameProxy.getInstance().switchAccount(main, words[1]);
                break;
            case "exit":
                Bridge.exit(main);
                break;
            case "func":
                ActivityProxy.callCustomFunc(line.substring(4).trim());
                break;
            case "tap":
                Dialog dialog = ShadowDialog.getLatestDialog();
                int id = main.getResources().getIdentifier(words[1], "id", main.getPackageName());
                View view = dialog == null ? null : dialog.findViewById(id);
                if (view == null) {
                    System.out.println("[start] no view " + words[1] + " in a shown dialog");
                } else {
                    view.performClick();
                }
                break;
            default:
                System.out.println("[start] unknown command");
        }
    }

    /**
     * Launches the app's launcher activity and follows each activity the app starts, handing each
     * one's name to onStart. Returns the controller of the one the app rests in.
     */
    public static ActivityController<? extends Activity> launch(Consumer<String> onStart) throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = null;
        while (intent != null) {
            onStart.accept(intent.getComponent().getClassName());
            controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return controller;
    }

    /**
     * Runs the app until it has been quiet for half a second: nothing pending on the main looper,
     * no request at the server and nothing new, as nothingNew tells after each tick.
     */
    public static void settle(UnionServer server, BooleanSupplier nothingNew) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 25 && System.currentTimeMillis() < deadline) {
            tick();
            quiet = nothingNew.getAsBoolean() && server.busy() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    /**
     * Lets 20 ms pass on the device.
     */
    private static void tick() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Thread.sleep(20);
    }

    /**
     * Prints what the app logged, each activity it starts and any dialog it newly shows; true when
     * there was nothing.
     */
    private boolean report() {
        boolean quiet = true;
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println("[app] started " + started.getAction() + " " + started.getDataString());
            quiet = false;
        }
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TinaCommon");
        for (; logsShown < logs.size(); logsShown++) {
            System.out.println("[app] " + logs.get(logsShown).msg);
            quiet = false;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != dialogShown && dialog.isShowing()) {
            dialogShown = dialog;
            StringBuilder text = new StringBuilder();
            describe(dialog.getWindow().getDecorView(), text);
            System.out.println("[dialog]" + text);
            quiet = false;
        }
        return quiet;
    }

    private static void describe(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            text.append(" <page ").append(shadowOf((WebView) view).getLastLoadedUrl()).append('>');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "text";
            text.append(" [").append(name).append(": ").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Robolectric's default network is cellular without internet; a phone on Wi-Fi reports both.
     */
    public static void phoneOnWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    private class PrintingListener implements Bridge.Listener {
        @Override
        public void onLogin(String base64Data) {
            String json = decode(base64Data);
            try {
                uid = new JSONObject(json).optString("uid");
            } catch (Exception e) {
                uid = "";
            }
            System.out.println("[game] onLogin " + json);
        }

        @Override
        public void onLogout() {
            System.out.println("[game] onLogout");
        }

        @Override
        public void onSwitchAccount(String base64Data) {
            System.out.println("[game] onSwitchAccount " + decode(base64Data));
        }

        @Override
        public void onLoginCancle() {
            System.out.println("[game] onLoginCancle");
        }

        @Override
        public void onLoginFail() {
            System.out.println("[game] onLoginFail");
        }

        @Override
        public void onExit(boolean isChannelExit) {
            System.out.println("[game] onExit " + isChannelExit);
        }

        @Override
        public void onCallCustomFunc(JSONObject data) {
            System.out.println("[game] onCallCustomFunc " + data);
        }

        private String decode(String base64Data) {
            return new String(Base64.decode(base64Data, Base64.NO_WRAP), StandardCharsets.UTF_8).replaceAll("\\s*\\n\\s*", " ");
        }
    }
}
