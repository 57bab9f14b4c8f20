/*
 * Robolectric tests that start the app from its manifest and check its start-up path. They check
 * that the manifest's Application is running and lets UnionGame's exit reach the game, and that a
 * launch walks from the splash through the launch activity to the main activity and stores the
 * orientation flag. Authorization without a network must fail once and accept a null callback, and
 * a successful one must tell the game and report the device to the server. Each test gets a new
 * AppHarness in setUp, which tearDown closes.
 */
package com.teldanex.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.dalrevex.sdk.AuthFlow;
import com.dalrevex.sdk.ChannelPrefs;
import com.dalrevex.sdk.DesCrypto;
import com.dalrevex.sdk.DeviceCapability;
import com.dalrevex.sdk.EmulatorDetector;
import com.dalrevex.sdk.callback.AuthCallBack;
import com.dalrevex.sdk.callback.UnionExitCallBack;
import com.dalrevex.sdk.util.UnionGame;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * A new harness for each test; JUnit runs tearDown even when the test fails, so it is always
     * closed.
     */
    private AppHarness harness;

    @Before
    public void setUp() throws Exception {
        harness = new AppHarness();
    }

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void applicationFromManifestGivesUnionGameItsChannelHandler() {
        // RuntimeEnvironment.getApplication gives the Application that Robolectric built from the
        // manifest, so this checks that the manifest names this package's Application class.
        assertEquals(Application.class, RuntimeEnvironment.getApplication().getClass());
        // A one-element array lets the anonymous callback set a flag, since captured locals must
        // be effectively final.
        boolean[] gameExit = {false};
        UnionGame.unionExit(new UnionExitCallBack() {
            public void onChannelExit() {
            }

            public void onGameExit() {
                gameExit[0] = true;
            }
        });
        assertTrue("the exit reached DjChannelSdk and the channel", gameExit[0]);
    }

    @Test
    public void launcherStoresOrientationAndReachesMainActivity() throws Exception {
        harness.launch("dj");
        // The exact list means nothing else was started between these three, and that the launch
        // stopped in MainActivity.
        assertEquals(Arrays.asList(SplashActivity.class.getName(), LaunchActivity.class.getName(), MainActivity.class.getName()),
                harness.started);
        // The default here is false, so a missing key fails the test; the launch must have stored
        // true.
        assertTrue(ChannelPrefs.getInstance(harness.main).getBoolean("isLand", false));
    }

    @Test
    public void withoutNetworkAuthorizationFailsOnceAndNeedsNoCallBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to code that reads
        // getActiveNetworkInfo.
        shadowOf(cm).setActiveNetworkInfo(null);
        List<String> results = new ArrayList<>();
        new AuthFlow(activity, new HashMap<>(), new AuthCallBack() {
            public void onAuthSuccess() {
                results.add("success");
            }

            public void onAuthFailed() {
                results.add("failed");
            }
        }, null).start();
        // Lets work the flow posted run before the next start, so a failure delivered later still
        // lands in results.
        harness.settle();
        // A second start with a null callback must neither throw nor add anything to results.
        new AuthFlow(activity, new HashMap<>(), null, null).start();
        harness.settle();
        // Exactly one entry: no success and no second failure.
        assertEquals(Arrays.asList("failed"), results);
    }

    @Test
    public void authorizationTellsTheGameAndReportsTheDevice() throws Exception {
        harness.launch("dj");
        // The order matters: the custom-function call naming OnAuthorizeSuccess must come before
        // OnInitSuccess.
        assertEquals(Arrays.asList("onCallCustomFunc {\"funcName\":\"OnAuthorizeSuccess\"}", "OnInitSuccess"), harness.calls);
        // One launch reports the device exactly once.
        assertEquals(1, harness.server.devices.size());
        JsonObject device = harness.server.devices.get(0);
        assertEquals("dj", device.get("channelId").getAsString());
        // The message field is encrypted with DesCrypto, and its plain text must begin with 30806.
        assertTrue(DesCrypto.decrypt(device.get("message").getAsString()).startsWith("30806"));
        // The flags authorization found on the device travel with the report.
        assertEquals(DeviceCapability.isDialAvailable(harness.main), device.get("isCall").getAsString());
        assertEquals(DeviceCapability.isSmsAvailable(harness.main), device.get("isMessage").getAsString());
        assertEquals(DeviceCapability.hasLightSensor(harness.main), device.get("isLightsensing").getAsString());
        // isSimulator is sent as "100" for an emulator and "101" otherwise, while the other flags
        // are compared as they are.
        assertEquals(EmulatorDetector.isEmulator(harness.main) ? "100" : "101", device.get("isSimulator").getAsString());
    }
}
