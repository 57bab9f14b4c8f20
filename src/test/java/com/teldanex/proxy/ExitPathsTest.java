/*
 * Runs ExitRun in a child JVM with the same class path and feeds it commands on standard input. It
 * then checks the child's exit status and combined output, because a path that ends the process
 * would otherwise end this test JVM too. The child prints marker lines, such as ENDED and "[game]"
 * callbacks, and each test matches against them.
 */
package com.teldanex.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Paths that end the process, each run in a JVM of its own through ExitRun.
 */
public class ExitPathsTest {
    private static final String ENDED = "[exit] the app ended the process";

    private int status;
    private String output;

    /**
     * Builds "java -cp <classpath> -D... ExitRun". The properties go before the class name so that
     * they become system properties, not program arguments.
     */
    private void run(String input, String... properties) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), "-Drobolectric.usePreinstrumentedJars=false"));
        command.addAll(Arrays.asList(properties));
        command.add(ExitRun.class.getName());
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Closing the child's input after writing marks the end of its commands.
        try (OutputStream in = process.getOutputStream()) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        // All output is read before waitFor so the child never blocks on a full pipe. Standard
        // error is merged into the same stream.
        output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The child must finish within five minutes. exitValue would throw if it were still
        // running.
        assertTrue(process.waitFor(5, TimeUnit.MINUTES));
        status = process.exitValue();
    }

    @Test
    public void aFailedChannelInitEndsTheProcessBeforeTheGameStarts() throws Exception {
        run("quit\n", "-Ddj.init=1");
        // The output is passed as the assertion message, so a failure shows what the child
        // printed.
        assertEquals(output, 0, status);
        assertTrue(output, output.contains(ENDED));
        assertFalse(output.contains("OnAuthorizeSuccess"));
    }

    @Test
    public void settingsTheServerCantFindEndTheProcessBeforeTheGameStarts() throws Exception {
        // A channel the server has no settings for.
        run("quit\n", "-Dchannel=dj_noconfig");
        assertEquals(output, 0, status);
        assertTrue(output, output.contains(ENDED));
        assertFalse(output.contains("OnAuthorizeSuccess"));
    }

    @Test
    public void aChannelExitEndsTheProcessWithoutTellingTheGame() throws Exception {
        // This path ends with status 1, unlike the others, and the game's onExit line must not
        // appear.
        run("exit\nquit\n", "-Ddj.exit=channel");
        assertEquals(output, 1, status);
        assertTrue(output, output.contains(ENDED));
        assertFalse(output.contains("[game] onExit"));
    }

    @Test
    public void theUpdateTapOpensTheConfigsDownloadAddressAndEnds() throws Exception {
        run("tap no\nquit\n", "-Dchannel=dj_update");
        assertEquals(output, 0, status);
        // (?s) lets ".*" span lines. The marker is quoted, and the port is matched as any number
        // because the server picks it at run time.
        assertTrue(output, output.matches("(?s).*" + java.util.regex.Pattern.quote(ENDED)
                + "; it last started android.intent.action.VIEW http://127.0.0.1:\\d+/download/xmgame-1.0.2.apk.*"));
    }
}
