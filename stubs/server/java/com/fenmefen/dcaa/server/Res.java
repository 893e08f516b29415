// Part of the small replacement of the app's REST backend used for tests and the start.
package com.fenmefen.dcaa.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Res {
    public final int status;
    public final String contentType;
    public final byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Res(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Res json(int status, Object value) {
        return new Res(status, "application/json; charset=utf-8",
                StubServer.GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Res json(Object value) {
        return json(200, value);
    }

    public static Res text(int status, String text) {
        return new Res(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public Res header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
