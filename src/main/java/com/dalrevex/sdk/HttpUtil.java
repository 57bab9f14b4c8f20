/*
 * Builds a URL-encoded form from a map, POSTs it and returns the reply as UTF-8 text.
 */
package com.dalrevex.sdk;

import com.dalrevex.sdk.util.FileUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Form POST to the union server.
 */
public class HttpUtil {

    /**
     * Logs the reply; use the three-argument form for bodies that must stay out of the log.
     */
    public static String post(String url, Map<String, String> params) {
        return post(url, params, true);
    }

    /**
     * Sends the params form-encoded and returns the response body. With log false the body, which
     * may hold tokens and orders, is not logged.
     */
    @SneakyThrows
    public static String post(String url, Map<String, String> params, boolean log) {
        // Keys and values are encoded and joined with & in the map's iteration order, so {a=1, b=x
        // y} gives a=1&b=x+y; a null value makes encode throw.
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        // @SneakyThrows lets the checked IOException and encoding exceptions escape without a
        // throws clause, so callers receive them unchecked.
        HttpURLConnection connection = HttpsTrustHelper.openConnection(url);
        connection.setRequestMethod("POST");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        String body;
        // The body is read in full before the finally always disconnects; an error status makes
        // getInputStream throw, and that exception passes out to the caller.
        try (InputStream in = connection.getInputStream()) {
            body = FileUtil.readAll(in);
        } finally {
            connection.disconnect();
        }
        if (log) {
            UnionLog.logDebug(url + " <== " + body);
        }
        return body;
    }
}
