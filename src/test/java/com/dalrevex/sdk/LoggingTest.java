/*
 * Robolectric tests of the log switches. They read Android log output through ShadowLog by tag and
 * read the file log from the app's files folder. tearDown clears every static switch so that one
 * test's state cannot leak into the next.
 */
package com.dalrevex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalrevex.sdk.util.FileUtil;
import com.dalrevex.sdk.util.UnionGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * The switches that turn each log on and off.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    @After
    public void tearDown() {
        UnionLog.debugEnabled = false;
        AppConfig.debugMode = false;
        AppConfig.enabled = false;
        PrivateLogger.enabled = false;
    }

    @Test
    public void unionLogWritesOnlyWhenDebugIsOnOrTheCallAsks() {
        // Nothing prints here because debug is off and this call does not ask. The next call
        // forces output, then enableDebug lets the error through, giving exactly two lines in that
        // order.
        UnionLog.logDebug("hidden");
        UnionLog.logDebug("tag", "asked", true);
        UnionGame.enableDebug(true);
        UnionLog.logError("shown");
        assertEquals(2, ShadowLog.getLogsForTag("UnionLog").size());
        assertEquals("asked", ShadowLog.getLogsForTag("UnionLog").get(0).msg);
        assertEquals("shown", ShadowLog.getLogsForTag("UnionLog").get(1).msg);
    }

    @Test
    public void consoleLoggerFollowsAppConfigEnabled() {
        LogManager.getDefaultLogger().debug("hidden");
        AppConfig.enabled = true;
        LogManager.getDefaultLogger().debug("shown");
        assertEquals(1, ShadowLog.getLogsForTag("XJ_SDK_LOG_UNION").size());
        // ConsoleLogger's line carries the XJ_SDK_LOG prefix under the XJ_SDK_LOG_UNION tag.
        assertEquals("[XJ_SDK_LOG]:shown", ShadowLog.getLogsForTag("XJ_SDK_LOG_UNION").get(0).msg);
    }

    @Test
    public void privateLoggerSwitchIsSavedAndLoaded() {
        Application app = RuntimeEnvironment.getApplication();
        PrivateLogger logger = new PrivateLogger();
        // Saves the switch as off so loading starts from a known state. The toggle then turns it
        // on and saves it, and reloading after clearing enabled shows that the saved value wins.
        ChannelPrefs.getInstance(app).putBoolean("XJ_SDK_LOG_PRIVATE", false);
        logger.loadLogSwitch(app);
        logger.logDebug("hidden");
        logger.toggleLogSwitch(app);
        logger.logDebug("shown");
        PrivateLogger.enabled = false;
        logger.loadLogSwitch(app);
        assertTrue(logger.isEnabled());
        assertEquals(1, ShadowLog.getLogsForTag("XJ_SDK_LOG_PRIVATE_UNION").size());
    }

    @Test
    public void fileLoggerWritesOnlyInDebugMode() {
        Application app = RuntimeEnvironment.getApplication();
        File log = new File(app.getFilesDir(), "union_sdk.log");
        UnionGame.mContext = app;
        UnionGame.setDebugMode(false);
        LogManager.getLogger(false).debug("hidden");
        // With debug off no line is written, so the file is never even created.
        assertFalse(log.exists());
        UnionGame.setDebugMode(true);
        LogManager.getLogger(false).debug("shown");
        assertTrue(AppConfig.loggerInitialized);
        // After the timestamp, the line ends with level D and the text.
        assertTrue(FileUtil.readString(log.getPath()).endsWith(" D shown\n"));
    }
}
