/*
 * Logs a message at info level through log4j, found by reflection, with "union-->" prefixed; any
 * failure, including log4j being absent from the class path, is ignored silently.
 */
package com.dalrevex.sdk;

import java.lang.reflect.Method;

public class ReflectLogger {
    public static void logInfo(Class clazz, Object msg) {
        try {
            Class log = Class.forName("org.apache.log4j.Logger");
            Method getLogger = log.getMethod("getLogger", Class.class);
            Object logger = getLogger.invoke(null, clazz);
            Method info = log.getMethod("info", Object.class);
            info.invoke(logger, "union-->" + msg);
        } catch (Exception e) {
        }
    }
}
