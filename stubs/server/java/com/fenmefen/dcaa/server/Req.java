// Part of the small replacement of the app's REST backend used for tests and the start.
package com.fenmefen.dcaa.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Req {
    public String method;
    public final List<String> params = new ArrayList<>();
    public Map<String, String> query;
    public byte[] bytes;
    public String body;
    public JsonElement json;
    public JsonObject user;
    public String token;
    public Headers headers;

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String param(int i) {
        if (i >= params.size()) throw new StubServer.Fail(400, "Missing path parameter " + (i + 1));
        return params.get(i);
    }

    public int intParam(int i) {
        try {
            return Integer.parseInt(param(i).trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(400, "Not a number: " + param(i));
        }
    }

    public JsonObject obj() {
        if (json == null || !json.isJsonObject()) throw new StubServer.Fail(400, "A JSON object is expected");
        return json.getAsJsonObject();
    }

    public int userId() {
        return user.get("userID").getAsInt();
    }
}
