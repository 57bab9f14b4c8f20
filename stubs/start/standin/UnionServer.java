// Stand-in for the union SDK's server and the game's recharge server, which can't be had here: a
// small working replacement on 127.0.0.1. It decrypts each rBody with the project's DesCrypto,
// checks the flag signatures and the channel's token signature, makes users on login and order
// numbers per order, records devices and roles, and answers from the request and from the games
// in games.json beside it. Code "100" is success, as the client's *Response classes read it.
package standin;

import com.dalrevex.sdk.AppConfig;
import com.dalrevex.sdk.DesCrypto;
import com.dalrevex.sdk.Md5Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public class UnionServer {
    public final List<JsonObject> devices = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> roles = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> orders = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> recharges = Collections.synchronizedList(new ArrayList<>());

    private final JsonArray games;
    private final HttpServer server;
    // userNo -> {userNo, loginName, token}; channelId/loginName -> userNo
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> userNos = new ConcurrentHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger();
    private final AtomicInteger busy = new AtomicInteger();

    public UnionServer() throws IOException {
        try (InputStream in = UnionServer.class.getResourceAsStream("games.json")) {
            games = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        union("/api/basicInfoSync.jhtml", this::basicInfoSync);
        union("/public/serviceSwitch.jhtml", this::serviceSwitch);
        union("/api/gameDevice.jhtml", this::gameDevice);
        union(AppConfig.hhyjyPath, this::checkToken);
        union("/api/login.jhtml", this::login);
        union("/api/buildOrder.jhtml", this::buildOrder);
        union("/api/submitUserGameRole.jhtml", this::submitRole);
        handle("/recharge", this::recharge);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Requests being answered right now.
     */
    public int busy() {
        return busy.get();
    }

    public void stop() {
        server.stop(0);
    }

    private JsonObject basicInfoSync(JsonObject request) {
        JsonObject game = game(request);
        if (game == null) {
            return answer("201", "未找到该游戏渠道", null);
        }
        JsonObject pream = game.getAsJsonObject("gamePream").deepCopy();
        JsonObject chlParams = pream.getAsJsonObject("chlParams");
        chlParams.addProperty("gameSDKKey", DesCrypto.encrypt(game.get("sdkPid").getAsString() + "_" + chlParams.get("gameId").getAsString()));
        JsonObject entry = new JsonObject();
        entry.add("gamePream", pream);
        JsonArray data = new JsonArray();
        data.add(entry);
        return answer("100", "成功", data);
    }

    private JsonObject serviceSwitch(JsonObject request) {
        JsonObject game = game(request);
        if (game == null || !game.has("config")) {
            return answer("201", "未找到该游戏渠道", null);
        }
        JsonObject config = game.getAsJsonObject("config").deepCopy();
        for (String key : new String[]{"sdkVersionUrl", "licensingAgreementStatusUrl"}) {
            config.addProperty(key, url() + config.get(key).getAsString());
        }
        return answer("100", "成功", config);
    }

    private JsonObject gameDevice(JsonObject request) {
        if (DesCrypto.decrypt(text(request, "message")) == null) {
            return answer("201", "设备标识无效", null);
        }
        devices.add(request);
        System.out.println("[server] device recorded: " + request);
        return answer("100", "成功", null);
    }

    private JsonObject checkToken(JsonObject request) {
        JsonObject game = null;
        for (JsonElement each : games) {
            if (each.getAsJsonObject().get("djAppId").getAsString().equals(text(request, "appid"))) {
                game = each.getAsJsonObject();
            }
        }
        if (game == null || !tokenValid(game, request)) {
            return answer("201", "token校验失败", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_id", text(request, "userId"));
        data.addProperty("log_id", String.valueOf(sequence.incrementAndGet()));
        return answer("100", "成功", data);
    }

    private JsonObject login(JsonObject request) {
        if (!signed(request, AppConfig.loginSignKey)) {
            return answer("201", "签名错误", null);
        }
        JsonObject game = game(request);
        if (game == null || !tokenValid(game, request)) {
            return answer("201", "渠道token无效", null);
        }
        String loginName = text(request, "loginName");
        String userNo = userNos.computeIfAbsent(text(request, "channelId") + "/" + loginName,
                key -> String.valueOf(100000 + sequence.incrementAndGet()));
        JsonObject user = new JsonObject();
        user.addProperty("userNo", userNo);
        user.addProperty("loginName", loginName);
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        users.put(userNo, user);
        return answer("100", "登录成功", user);
    }

    private JsonObject buildOrder(JsonObject request) {
        JsonObject user = user(request);
        if (user == null) {
            return answer("201", "用户未登录", null);
        }
        String money = text(request, "orderMoney");
        if (!money.matches("[1-9][0-9]*")) {
            return answer("201", "订单金额错误", null);
        }
        JsonObject order = new JsonObject();
        for (String key : new String[]{"orderMoney", "payMoney", "productId", "productName", "body", "gamersRole",
                "gamersRoleId", "gamersGrade", "gameServerId", "gameServerName", "remark", "gamePid", "gameName",
                "currency", "isTestPay", "superGameId", "superGameName"}) {
            order.addProperty(key, text(request, key));
        }
        order.addProperty("userNo", user.get("userNo").getAsString());
        order.addProperty("loginName", user.get("loginName").getAsString());
        order.addProperty("orderNo", "XJ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + sequence.incrementAndGet());
        order.addProperty("orderStartTime", String.valueOf(System.currentTimeMillis()));
        order.addProperty("payStatus", "101");
        orders.add(order);
        return answer("100", "下单成功", order);
    }

    private JsonObject submitRole(JsonObject request) {
        if (!signed(request, AppConfig.roleSignKey)) {
            return answer("201", "签名错误", null);
        }
        if (user(request) == null) {
            return answer("201", "用户未登录", null);
        }
        roles.add(request);
        return answer("100", "成功", null);
    }

    private JsonObject recharge(Map<String, String> form) {
        JsonObject result = new JsonObject();
        String amount = form.getOrDefault("amount", "");
        if (!amount.matches("[0-9]+(\\.[0-9]+)?") || Double.parseDouble(amount) <= 0 || form.getOrDefault("cp_order", "").isEmpty()) {
            result.addProperty("code", 1);
            result.addProperty("msg", "参数错误");
            return result;
        }
        recharges.add(form);
        JsonObject other = new JsonObject();
        other.addProperty("gameid", form.get("gameid"));
        other.addProperty("cp_order", form.get("cp_order"));
        other.addProperty("amount", amount);
        JsonObject data = new JsonObject();
        data.addProperty("order", "R" + form.get("gameid") + "-" + sequence.incrementAndGet());
        data.add("other", other);
        result.addProperty("code", 0);
        result.add("data", data);
        return result;
    }

    private JsonObject game(JsonObject request) {
        for (JsonElement each : games) {
            JsonObject game = each.getAsJsonObject();
            if (game.get("channelId").getAsString().equals(text(request, "channelId"))
                    && game.getAsJsonObject("gamePream").get("gamePid").getAsString().equals(text(request, "gamePid"))) {
                return game;
            }
        }
        return null;
    }

    private boolean tokenValid(JsonObject game, JsonObject request) {
        String expected = Md5Util.md5(game.get("djAppId").getAsString() + text(request, "userId") + game.get("djAppKey").getAsString());
        return expected.equalsIgnoreCase(text(request, "token"));
    }

    private boolean signed(JsonObject request, String key) {
        return Md5Util.md5(key + text(request, "loginName") + text(request, "time")).equals(text(request, "flag"));
    }

    private JsonObject user(JsonObject request) {
        JsonObject user = users.get(text(request, "userNo"));
        return user != null && user.get("token").getAsString().equals(text(request, "token")) ? user : null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject answer(String code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private void union(String path, Function<JsonObject, JsonObject> api) {
        handle(path, form -> {
            String body = DesCrypto.decrypt(form.getOrDefault("rBody", ""));
            return body == null ? answer("201", "请求无法解密", null) : api.apply(JsonParser.parseString(body).getAsJsonObject());
        });
    }

    private void handle(String path, Function<Map<String, String>, JsonObject> api) {
        server.createContext(path, exchange -> {
            busy.incrementAndGet();
            try {
                String text = api.apply(form(exchange)).toString();
                System.out.println("[server] " + path + " -> " + text);
                byte[] answer = text.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
                busy.decrementAndGet();
            }
        });
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(body);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString(StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
