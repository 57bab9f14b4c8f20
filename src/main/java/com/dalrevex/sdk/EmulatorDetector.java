/*
 * Guesses whether the app runs in an emulator from the JVM architecture, Android build properties
 * read through reflection, and the text of /proc/cpuinfo. isEmulator is the entry point; a true
 * result from isArmArch ends the check, otherwise the tests run in order until one matches.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

public class EmulatorDetector {

    public static boolean isEmulator(Context context) {
        // When isArmArch is true (AARCH64, AARCH32 or no os.arch value), the result is false
        // at once and no other check runs.
        if (isArmArch()) {
            return false;
        }
        // The || chain stops at the first true test, so the shell read of /proc/cpuinfo runs only
        // when every property check fails.
        return isQemu(context) || isEmulatorBuild(context) || isEmulatorCpuAbi() ||
                isIntelCpu();
    }

    /**
     * Returns true for an ARM architecture or an unknown one.
     */
    public static boolean isArmArch() {
        String arch = System.getProperty("os.arch");
        System.out.println("emu+++++++++++++++++ arch:" + arch);
        if (!TextUtils.isEmpty(arch)) {
            arch = arch.toUpperCase(Locale.ROOT);
            System.out.println("emu+++++++++++++++++up arch:" + arch);
            // Exact match after upper-casing: "aarch64" gives true, but "x86_64" or "armv7l" give
            // false and send isEmulator on to the other checks.
            return arch.equals("AARCH64")||arch.equals("AARCH32");
        }

        return true;

    }

    /**
     * Case-insensitive substring tests, first match wins: a model containing "sdk", a manufacturer
     * containing "unknown" or a device containing "generic". Missing properties read as "" and
     * never match.
     */
    public static   boolean isEmulatorBuild (Context context) {
        //读取系统信息
        String sysProp = getSystemProperty("ro.product.model");
        if (!TextUtils.isEmpty(sysProp) && sysProp.toLowerCase().contains("sdk")) {
            System.out.println("emu+++++++++++++++++-model:" + sysProp);
            return true;
        }
        sysProp = getSystemProperty("ro.product.manufacturer");
        if (!TextUtils.isEmpty(sysProp) && sysProp.toLowerCase().contains("unknown")) {
            System.out.println("emu+++++++++++++++++-manufacture:" + sysProp);
            return true;
        }

        sysProp = getSystemProperty("ro.product.device");
        if (!TextUtils.isEmpty(sysProp) && sysProp.toLowerCase().contains("generic")) {
            System.out.println("emu+++++++++++++++++-device:" + sysProp);
            return true;
        }
        return false;
    }

    private static boolean isEmulatorCpuAbi() {


        String abi = getSystemProperty("ro.product.cpu.abi");
        System.out.println("emu+++++++++++++++++abi" + abi);
        // Also true for "x86_64", since any ABI containing "x86" counts.
        if (!TextUtils.isEmpty(abi) && abi.contains("x86")) {
            return true;
        }
        return false;

    }

    private static boolean isIntelCpu() {
        ShellCommand.ShellResult result = ShellCommand.execCommand("cat /proc/cpuinfo", false);
        // A null shell result counts as empty text, which gives false; otherwise "intel" or "amd"
        // anywhere in the lower-cased text gives true.
        String cpuInfo = result == null ? "" : result.output;
        System.out.println("emu+++++++++++++++++cpuInfo:" + cpuInfo);
        if (!TextUtils.isEmpty(cpuInfo) && (cpuInfo.toLowerCase().contains("intel")|| cpuInfo.toLowerCase().contains("amd"))) {
            return true;
        }
        return false;
    }

    public static boolean isQemu(Context context) {
        final String sysProp = getSystemProperty("ro.kernel.qemu");
        System.out.println("emu+++++++++++++++++qwmu:" + sysProp);
        // Only the exact value "1" counts.
        return "1".equals(sysProp);
    }

    /**
     * Calls the hidden android.os.SystemProperties.get by reflection; any failure, such as the
     * class or method being absent, prints the trace and returns def.
     */
    public static String getSystemProperty(String key, String def) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, def);
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }

    public static String getSystemProperty(String key) {
        return getSystemProperty(key, "");
    }

}
