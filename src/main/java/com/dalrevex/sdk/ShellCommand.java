/*
 * Starts sh or su, writes the command and an exit line to its stdin, reads all of stdout, then
 * waits for the process to end.
 */
package com.dalrevex.sdk;

import com.dalrevex.sdk.util.FileUtil;

import java.io.OutputStream;

/**
 * Runs a command in a shell, as root when asked.
 */
public class ShellCommand {

    public static class ShellResult {
        public String output;
    }

    /**
     * Null when the shell cannot be started.
     */
    public static ShellResult execCommand(String command, boolean isRoot) {
        try {
            Process process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            try (OutputStream in = process.getOutputStream()) {
                // The trailing exit ends the shell once the command finishes, so reading the
                // output reaches end of stream.
                in.write((command + "\nexit\n").getBytes("UTF-8"));
            }
            ShellResult result = new ShellResult();
            result.output = FileUtil.readAll(process.getInputStream());
            process.waitFor();
            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
