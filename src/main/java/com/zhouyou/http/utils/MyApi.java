package com.zhouyou.http.utils;

import java.security.MessageDigest;

import org.json.JSONObject;

/**
 * Builds the signed message every model posts: {"clas": module, "fun": code, "data": the data
 * object as JSON text, "timestamp": seconds, "sign": MD5 hex of
 * "clas=..&data=..&fun=..&timestamp=..&key=" + APP_KEY}. The server recomputes the sign.
 */
public class MyApi {
    private static final String APP_KEY = "by-freight-2019";
    private static MyApi sMyApi;

    public static synchronized MyApi getInstance() {
        if (sMyApi == null) {
            sMyApi = new MyApi();
        }
        return sMyApi;
    }

    public String generateMessage(String module, String code, JSONObject data) throws Exception {
        String json = data == null ? "{}" : data.toString();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JSONObject message = new JSONObject();
        message.put("clas", module);
        message.put("fun", code);
        message.put("data", json);
        message.put("timestamp", timestamp);
        message.put("sign", sign(module, code, json, timestamp));
        return message.toString();
    }

    private static String sign(String clas, String fun, String data, String timestamp) throws Exception {
        String text = "clas=" + clas + "&data=" + data + "&fun=" + fun + "&timestamp=" + timestamp + "&key=" + APP_KEY;
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
