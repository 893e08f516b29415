// Part of the small replacement of the app's REST backend used for tests and the start.
package com.fenmefen.dcaa.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    public interface Handler {
        Res handle(Req r) throws Exception;
    }

    public static class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final long SESSION_HOURS = 12;

    private static class Route {
        final Handler handler;
        final boolean open;

        Route(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    private static class Session {
        final int userId;
        final LocalDateTime expiresAt;

        Session(int userId, LocalDateTime expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private int maxSegments;
    private final HttpServer http;
    private ExecutorService pool;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        AccountEndpoints.register(this);
        OccurrenceEndpoints.register(this);
        FormEndpoints.register(this);
        CaseEndpoints.register(this);
        AuditEndpoints.register(this);
        AdminEndpoints.register(this);
        TaskEndpoints.register(this);
        LibraryEndpoints.register(this);
        DashboardEndpoints.register(this);
        HomeEndpoints.register(this);
        ReminderEndpoints.register(this);
        AttachmentEndpoints.register(this);
        NotificationEndpoints.register(this);
    }

    /** Serves the route with h; returns the handler that served it before, if any. */
    public Handler on(String method, String route, Handler h) {
        return add(method, route, h, false);
    }

    public void open(String method, String route, Handler h) {
        add(method, route, h, true);
    }

    private Handler add(String method, String route, Handler h, boolean open) {
        Route before = routes.put(method.toUpperCase(Locale.ROOT) + " " + route.toLowerCase(Locale.ROOT), new Route(h, open));
        maxSegments = Math.max(maxSegments, route.split("/").length);
        return before == null ? null : before.handler;
    }

    public StubServer start() {
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public static String now() {
        return LocalDateTime.now().format(ISO);
    }

    public String[] newSession(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        LocalDateTime exp = LocalDateTime.now().plusHours(SESSION_HOURS);
        sessions.put(token, new Session(userId, exp));
        return new String[]{token, exp.format(ISO)};
    }

    public void dropSession(String token) {
        if (token != null) sessions.remove(token);
    }

    public JsonObject userForToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) return null;
        if (s.expiresAt.isBefore(LocalDateTime.now())) {
            sessions.remove(token, s);
            return null;
        }
        return store.find("users", "userID", s.userId);
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            res = dispatch(ex);
        } catch (Fail f) {
            res = Res.text(f.status, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.text(500, String.valueOf(e));
        }
        res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", res.contentType);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(res.body);
        }
    }

    private Res dispatch(HttpExchange ex) throws Exception {
        List<String> segs = new ArrayList<>(Arrays.asList(ex.getRequestURI().getRawPath().split("/", -1)));
        if (!segs.isEmpty() && segs.get(0).isEmpty()) segs.remove(0);
        if (!segs.isEmpty() && segs.get(0).equalsIgnoreCase("api")) segs.remove(0);
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        Route route = null;
        int k = Math.min(maxSegments, segs.size());
        for (; k > 0; k--) {
            StringBuilder key = new StringBuilder();
            for (int i = 0; i < k; i++) key.append(i > 0 ? "/" : "").append(decode(segs.get(i)));
            route = routes.get(method + " " + key.toString().toLowerCase(Locale.ROOT));
            if (route != null) break;
        }
        if (route == null) return Res.text(404, "No endpoint " + method + " " + ex.getRequestURI().getPath());
        Req r = new Req();
        r.method = method;
        r.headers = ex.getRequestHeaders();
        for (String s : segs.subList(k, segs.size())) r.params.add(decode(s));
        r.query = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) r.query.put(decode(pair), "");
            else r.query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        r.bytes = ex.getRequestBody().readAllBytes();
        r.body = new String(r.bytes, StandardCharsets.UTF_8);
        String type = String.valueOf(r.header("Content-Type")).toLowerCase(Locale.ROOT);
        String trimmed = r.body.trim();
        if (!trimmed.isEmpty() && (type.contains("json") || trimmed.startsWith("{") || trimmed.startsWith("["))) {
            try {
                r.json = JsonParser.parseString(r.body);
            } catch (RuntimeException e) {
                if (type.contains("json")) return Res.text(400, "Malformed JSON");
            }
        }
        String auth = r.header("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) r.token = auth.substring(7).trim();
        synchronized (store) {
            r.user = userForToken(r.token);
            if (r.user == null && !route.open) return Res.text(401, "Session expired, please sign in again");
            return route.handler.handle(r);
        }
    }
}
