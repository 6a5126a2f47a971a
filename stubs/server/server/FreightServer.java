// Stand-in for the app's server (not available): JDK HTTP server + Gson on 127.0.0.1 with
// in-memory state. POST / takes MyApi's signed message {clas, fun, data, timestamp, sign} and
// answers {result_code, result_info, result_data}; POST /upload takes a multipart image, GET
// /files/NAME serves it back. Run: java server.FreightServer [port] (or -Dfreight.port, default 8765).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes each exchange in serve by method and path: stored files, generated pages and car pictures
 * are answered directly, while /upload and / get a JSON envelope built by result. call parses the
 * message, recomputes the MD5 sign over clas, data, fun, timestamp and the key, and runs Calls
 * while holding the lock on data, the same lock sentCode takes, so calls run one at a time. A
 * thrown Fail becomes its own code and message; any other RuntimeException, including the one the
 * down flag raises, becomes 4444; and a Msg result sets only result_info. The static helpers read
 * request fields and turn blanks and bad numbers into Fail codes 2222 or 3333.
 */
public class FreightServer {
    /** Same key as the app's MyApi. */
    private static final String APP_KEY = "by-freight-2019";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    final Data data = new Data();
    private final Calls calls = new Calls(this);
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Whether the server's store is unreachable: calls then fail inside and answer 4444. */
    private volatile boolean down;

    private FreightServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static FreightServer start(int port) throws IOException {
        return new FreightServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The last SMS code sent to mobile (the gateway's outbox, for tests), or null. */
    public String sentCode(String mobile) {
        synchronized (data) {
            String c = data.codes.get(mobile);
            return c == null ? null : c.substring(0, c.indexOf('|'));
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** Takes the server's store out of reach (true) or back (false), as an outage would. */
    public void setDown(boolean down) {
        this.down = down;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("freight.port", 8765);
        FreightServer s = start(port);
        System.out.println("[server] listening on " + s.getBaseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                byte[] f = files.get(path.substring(7));
                ex.sendResponseHeaders(f == null ? 404 : 200, f == null ? -1 : f.length);
                if (f != null) {
                    ex.getResponseBody().write(f);
                }
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && (path.startsWith("/page/") || path.startsWith("/img/car"))) {
                byte[] out = path.startsWith("/page/") ? page(path.substring(6), ex.getRequestURI().getQuery())
                        : carImage(path.substring(8).replace(".png", ""));
                ex.getResponseHeaders().set("Content-Type", path.startsWith("/page/") ? "text/html; charset=utf-8" : "image/png");
                ex.sendResponseHeaders(200, out.length);
                ex.getResponseBody().write(out);
                return;
            }
            JsonObject reply;
            if (path.startsWith("/upload")) {
                reply = upload(ex, body);
            } else if ("/".equals(path)) {
                reply = call(new String(body, StandardCharsets.UTF_8));
            } else {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    /** Checks the envelope's signature and runs the call that clas and fun name. */
    JsonObject call(String body) {
        String clas = "?", fun = "?";
        JsonObject reply;
        try {
            JsonObject msg;
            try {
                msg = JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(3333, "接口字段缺失、数据格式错误");
            }
            clas = str(msg, "clas");
            fun = str(msg, "fun");
            String d = str(msg, "data");
            String ts = str(msg, "timestamp");
            if (clas == null || fun == null || d == null || ts == null || !sign(clas, fun, d, ts).equals(str(msg, "sign"))) {
                throw new Fail(3333, "签名校验失败");
            }
            JsonObject data;
            try {
                data = JsonParser.parseString(d).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(3333, "接口字段缺失、数据格式错误");
            }
            Object result;
            synchronized (this.data) {
                if (down) {
                    throw new IllegalStateException("store unreachable");
                }
                result = calls.run(clas + "/" + fun, data);
            }
            reply = result(0, result instanceof Msg ? ((Msg) result).text : "成功",
                    result instanceof Msg ? null : GSON.toJsonTree(result));
        } catch (Fail f) {
            reply = result(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = result(4444, "服务器错误", null);
        }
        System.out.println("[server] " + clas + "/" + fun + " -> " + reply.get("result_code") + " " + reply.get("result_info").getAsString());
        return reply;
    }

    private static JsonObject result(int code, String info, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("result_code", code);
        r.addProperty("result_info", info);
        r.add("result_data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    static String sign(String clas, String fun, String data, String timestamp) {
        try {
            String text = "clas=" + clas + "&data=" + data + "&fun=" + fun + "&timestamp=" + timestamp + "&key=" + APP_KEY;
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The web pages that the configuration call names. */
    private byte[] page(String name, String query) {
        String title = switch (name) {
            case "treaty_user" -> "用户协议";
            case "privacy_policy_user" -> "隐私政策";
            case "consign_agreement" -> "托运协议";
            case "about_us" -> "关于我们";
            case "server_terms" -> "服务条款";
            case "customer_center" -> "客服中心";
            case "safe_note" -> "保险说明";
            case "recharge_note" -> "充值说明";
            case "invite" -> "邀请好友";
            default -> "页面不存在";
        };
        String body = name.equals("invite") ? "<p>邀请码：" + (query == null ? "" : query.replace("code=", "")) + "</p>"
                : name.equals("recharge_note") ? "<p>" + Calls.rechargePointsText(200000) + "；充值送45%积分，满10000元送50%，满20000元送55%，满50000元送60%。</p>"
                : name.equals("customer_center") ? "<p>客服电话：" + System.getProperty("freight.tel", "400-000-0000") + "</p>" : "";
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** Placeholder picture of car type id: one solid bar, longer for a bigger car. */
    private static byte[] carImage(String id) throws IOException {
        int n = id.matches("\\d") ? Integer.parseInt(id) : 1;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(460, 200, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0xFF6317));
        g.fillRect(30, 60, 150 + 40 * n, 80);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Multipart form upload: every file part is stored and its URL listed in upload_list. */
    private JsonObject upload(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        JsonArray urls = new JsonArray();
        if (b >= 0) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.substring(b + 9).replace("\"", "");
            for (int i = text.indexOf(boundary); i >= 0; ) {
                int next = text.indexOf(boundary, i + boundary.length());
                int head = text.indexOf("\r\n\r\n", i);
                if (next < 0 || head < 0 || head > next) {
                    break;
                }
                String headers = text.substring(i, head);
                int fn = headers.indexOf("filename=\"");
                if (fn >= 0) {
                    String name = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
                    String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
                    String key = (files.size() + 1) + "_" + Long.toString(System.nanoTime(), 36) + ext;
                    files.put(key, text.substring(head + 4, next - 2).getBytes(StandardCharsets.ISO_8859_1));
                    urls.add("http://" + ex.getRequestHeaders().getFirst("Host") + "/files/" + key);
                }
                i = next;
            }
        }
        if (urls.size() == 0) {
            System.out.println("[server] upload -> 2222 没有图片");
            return result(2222, "没有收到图片", null);
        }
        JsonObject d = new JsonObject();
        d.add("upload_list", urls);
        System.out.println("[server] upload -> 0 " + urls);
        return result(0, "上传成功", d);
    }

    // ---- helpers shared by the calls ----

    /** An error answered with result_code and a message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A success without data: only result_info is set (the app shows it). */
    static class Msg {
        final String text;

        Msg(String text) {
            this.text = text;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String need(JsonObject o, String key, String what) {
        String s = str(o, key);
        if (s == null || s.trim().isEmpty()) {
            throw new Fail(2222, "请输入" + what);
        }
        return s.trim();
    }

    static int integer(JsonObject o, String key, int def) {
        String s = str(o, key);
        try {
            return s == null || s.isEmpty() ? def : new BigDecimal(s).intValue();
        } catch (NumberFormatException e) {
            throw new Fail(3333, "接口字段缺失、数据格式错误");
        }
    }

    /** Amount in cents from text such as "12.5"; blank is 0. */
    static long cents(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : new BigDecimal(s.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw new Fail(2222, "金额格式不正确");
        }
    }

    static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /** A JSON object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            r.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return r;
    }

    static JsonArray list(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) {
            a.add(i instanceof JsonElement ? (JsonElement) i : GSON.toJsonTree(i));
        }
        return a;
    }

    /** One page (1-based) of a list. */
    static <T> java.util.List<T> page(java.util.List<T> all, JsonObject d) {
        int size = Math.max(1, integer(d, "page_size", 10));
        int from = (Math.max(1, integer(d, "page", 1)) - 1) * size;
        return from >= all.size() ? java.util.List.of() : all.subList(from, Math.min(all.size(), from + size));
    }
}
