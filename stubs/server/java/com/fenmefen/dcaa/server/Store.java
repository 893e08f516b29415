// Part of the small replacement of the app's REST backend used for tests and the start.
package com.fenmefen.dcaa.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    private final Map<String, List<JsonObject>> colls = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();

    public Store() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not on the class path");
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                List<JsonObject> list = list(e.getKey());
                e.getValue().getAsJsonArray().forEach(x -> list.add(x.getAsJsonObject()));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<JsonObject> list(String coll) {
        return colls.computeIfAbsent(coll, c -> new ArrayList<>());
    }

    public synchronized List<JsonObject> all(String coll) {
        return new ArrayList<>(list(coll));
    }

    public synchronized List<JsonObject> filter(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(coll)) if (p.test(o)) out.add(o);
        return out;
    }

    public List<JsonObject> filter(String coll, String key, Object value) {
        return filter(coll, o -> eq(o.get(key), value));
    }

    public synchronized JsonObject find(String coll, String key, Object value) {
        for (JsonObject o : list(coll)) if (eq(o.get(key), value)) return o;
        return null;
    }

    public JsonObject get(String coll, String key, Object value) {
        JsonObject o = find(coll, key, value);
        if (o == null) throw new StubServer.Fail(404, "Not found: " + coll + " " + key + "=" + value);
        return o;
    }

    public synchronized int nextId(String coll, String idKey) {
        String k = coll + "." + idKey;
        int n = lastIds.getOrDefault(k, 0);
        for (JsonObject o : list(coll)) {
            JsonElement e = o.get(idKey);
            if (e != null && e.isJsonPrimitive()) {
                try {
                    n = Math.max(n, Integer.parseInt(e.getAsString()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        lastIds.put(k, n + 1);
        return n + 1;
    }

    public synchronized JsonObject insert(String coll, String idKey, JsonObject o) {
        if (idKey != null) o.addProperty(idKey, nextId(coll, idKey));
        list(coll).add(o);
        return o;
    }

    public synchronized JsonObject update(String coll, String key, Object value, JsonObject patch) {
        return merge(get(coll, key, value), patch);
    }

    public synchronized int remove(String coll, Predicate<JsonObject> p) {
        List<JsonObject> l = list(coll);
        int n = l.size();
        l.removeIf(p);
        return n - l.size();
    }

    public static JsonObject merge(JsonObject target, JsonObject patch) {
        for (Map.Entry<String, JsonElement> e : patch.entrySet())
            if (!e.getKey().equals("errorMsg") && !e.getKey().equals("filesToUploadWhenInternetStatusOn"))
                target.add(e.getKey(), e.getValue());
        return target;
    }

    public static boolean eq(JsonElement e, Object value) {
        if (e == null || e.isJsonNull()) return value == null;
        if (value == null || !e.isJsonPrimitive()) return false;
        if (value instanceof Number && e.getAsJsonPrimitive().isNumber())
            return e.getAsDouble() == ((Number) value).doubleValue();
        return e.getAsString().equals(String.valueOf(value));
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static int num(JsonObject o, String key, int def) {
        try {
            String s = str(o, key);
            return s == null || s.isBlank() ? def : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException ex) {
            return def;
        }
    }
}
