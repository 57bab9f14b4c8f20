/*
 * Relays calls between the game and the channel Proxy using static state that the whole process
 * shares. Login, logout, exit, account switching and role info go straight to Proxy; results come
 * back through the on* methods and reach the one registered Listener, and an event is dropped when
 * no listener is set. Login and switch results are tagged with type and, when present, sdksub,
 * then sent as Base64 JSON. pay runs on its own thread: it posts the order form to
 * Config.RECHARGE_URL, and only an HTTP 200 reply whose code is 0 leads to Proxy.doPay on the UI
 * thread.
 */
package com.teldanex.proxy.classs;

import android.app.Activity;
import android.util.Base64;

import com.teldanex.proxy.Config;
import com.teldanex.proxy.Proxy;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Bridge {

    public static interface Listener {
        void onLogin(String base64Data);

        void onLogout();

        void onSwitchAccount(String base64Data);

        void onLoginCancle();

        void onLoginFail();

        void onExit(boolean isChannelExit);

        void onCallCustomFunc(JSONObject data);
    }

    public static interface SDKInitSuccessListener {
        void OnInitSuccess();
    }

    /**
     * Holds one listener; each SetListener call replaces it, and null stops delivery.
     */
    private static Listener listener;
    private static SDKInitSuccessListener sdkInitSuccessListener;

    public Bridge() {

    }

    public static void SetSDKInitSuccessListener(SDKInitSuccessListener listener) {
        sdkInitSuccessListener = listener;
    }

    public static void SetListener(Listener l) {
        listener = l;
    }

    public static void onSDKInitSuccess() {
        if (sdkInitSuccessListener != null) {
            sdkInitSuccessListener.OnInitSuccess();
        }
    }

    /**
     * Changes the caller's JSONObject in place, overwriting any existing "type" entry.
     */
    public static void onLogin(JSONObject data) throws JSONException {
        data.put("type", Config.SDK);
        // sdksub is added only when non-empty, so an empty SUBSDK leaves the key out.
        if (Config.SUBSDK.length() > 0){
            data.put("sdksub",Config.SUBSDK);
        }
        // toString(1) indents with one space; NO_WRAP keeps the Base64 text on one line.
        if (listener != null)
            listener.onLogin(Base64.encodeToString(data.toString(1).getBytes(), Base64.NO_WRAP));
    }

    public static void onLogout() {
        if (listener != null)
            listener.onLogout();
    }

    /**
     * Tags the data the same way as onLogin but reports it through onSwitchAccount.
     */
    public static void onSwitchAccount(JSONObject data) throws JSONException {
        data.put("type", Config.SDK);
        if (Config.SUBSDK.length() > 0){
            data.put("sdksub",Config.SUBSDK);
        }
        if (listener != null)
            listener.onSwitchAccount(Base64.encodeToString(data.toString(1).getBytes(), Base64.NO_WRAP));
    }

    public static void onLoginCancle() {
        if (listener != null)
            listener.onLoginCancle();
    }

    public static void onLoginFail() {
        if (listener != null)
            listener.onLoginFail();
    }

    public static void onExit(boolean isChannelExit) {
        if (listener != null)
            listener.onExit(isChannelExit);
    }

    /**
     * Passes the object unchanged, without the type tags.
     */
    public static void onCallCustomFunc(JSONObject data) {
        if (listener != null)
            listener.onCallCustomFunc(data);
    }

    public static void login(Activity activity) {
        Proxy.doLogin(activity);
    }

    public static void submitRoleInfo(Activity activity, RoleInfo roleinfo) {
        Proxy.doSubmitRoleInfo(activity, roleinfo);
    }

    public static void exit(Activity activity) {
        Proxy.doExit(activity);
    }

    public static void logout(Activity activity) {
        Proxy.doLogout(activity);
    }

    public static void switchAccount(Activity activity) {
        Proxy.switchAccount(activity);
    }

    /**
     * Returns at once; a non-200 reply, a nonzero code or any exception ends the thread without
     * telling the caller.
     */
    public static void pay(final Activity activity, final RoleInfo roleInfo, final PayInfo payInfo) {
        new Thread() {
            @Override
            public void run() {
                try {
                    URL url = new URL(Config.RECHARGE_URL);
                    final HttpURLConnection http = (HttpURLConnection) url.openConnection();
                    http.setRequestMethod("POST");
                    http.setDoOutput(true);
                    http.setDoInput(true);
                    http.connect();
                    // The amount is always written with two decimals and a point, so 6.0 becomes
                    // "6.00" in every locale. Each text value is form-encoded.
                    String query = String.format(Locale.US, "gameid=%s&pid=%s&amount=%.2f&cpext=%s&cp_order=%s&type=%s&sdksub=%s&sdkuid=%s",
                            encode(Config.TinaSDKGameID),
                            encode(payInfo.getProductID()),
                            payInfo.getAmount(),
                            encode(payInfo.getExtension()),
                            encode(payInfo.getCpOrder()),
                            encode(Config.SDK),
                            encode(Config.SUBSDK),
                            encode(roleInfo.getSdkUID())
                    );
                    // After form-encoding and a Locale.US amount the query is plain ASCII, so the
                    // default charset gives the same bytes.
                    byte[] data = query.getBytes();
                    OutputStream os = http.getOutputStream();
                    os.write(data);
                    os.close();
                    int code = http.getResponseCode();
                    if (code == HttpURLConnection.HTTP_OK) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(http.getInputStream()));
                        StringBuilder builder = new StringBuilder();
                        String text;
                        // readLine strips line breaks, so a reply spread over several lines is
                        // joined into one JSON string.
                        while ((text = reader.readLine()) != null)
                            builder.append(text);
                        reader.close();
                        final JSONObject resultObj = new JSONObject(builder.toString());
                        // A missing or non-numeric code throws JSONException, which the outer
                        // catch prints.
                        if (resultObj.getInt("code") == 0) {
                            // The activity must still accept runOnUiThread when the reply arrives.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Needs data.order as a string and data.other as an
                                        // object; if either is missing, the error is printed and
                                        // Proxy.doPay is not called.
                                        JSONObject data = resultObj.getJSONObject("data");
                                        Proxy.doPay(activity, data.getString("order"), data.getJSONObject("other"), roleInfo, payInfo);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                    http.disconnect();
                } catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Form-encodes a value as UTF-8; null is sent as the text "null", as the plain format gave it.
     */
    private static String encode(Object value) throws UnsupportedEncodingException {
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }
}
