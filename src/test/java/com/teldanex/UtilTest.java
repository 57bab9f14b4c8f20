/*
 * Reads an asset as a whole string and as parsed JSON, through Util's overload that takes an
 * Activity and its overload that takes the proxy Application. Both are checked against the bundled
 * subsdk.txt, byte for byte.
 */
package com.teldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.teldanex.proxy.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The asset readers InitSome takes subsdk.txt through, by activity and by the APK's class loader.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    /**
     * The trailing newline is part of the expected text, so the readers keep the file's final line
     * break.
     */
    private static final String SUBSDK = "{\"game_id\":\"10007\",\"subsdk\":\"tiyanfu\",\"app_id\":\"30806\"}\n";

    @Test
    public void activityReadersGiveTheAssetOrNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertEquals(SUBSDK, Util.GetAssetsTxtString(activity, "subsdk.txt"));
        assertEquals("30806", Util.GetAssetsTxtJson(activity, "subsdk.txt").getString("app_id"));
        // The Activity overloads answer a missing asset with "" as text and null as JSON.
        assertEquals("", Util.GetAssetsTxtString(activity, "missing.txt"));
        assertNull(Util.GetAssetsTxtJson(activity, "missing.txt"));
    }

    @Test
    public void applicationReadersGoThroughTheClassLoader() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        assertEquals(SUBSDK, Util.GetAssetsTxtString(app, "subsdk.txt"));
        assertEquals("tiyanfu", Util.GetAssetsTxtJson(app, "subsdk.txt").getString("subsdk"));
        // The Application overload returns null, not "", when the application or the file name is
        // null.
        assertNull(Util.GetAssetsTxtString((Application) null, "subsdk.txt"));
        assertNull(Util.GetAssetsTxtString(app, null));
    }
}
