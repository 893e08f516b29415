// Part of the small replacement of the app's REST backend used for tests and the start.
package com.fenmefen.dcaa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class AccountEndpoints {
    public static void register(StubServer s) {
        s.open("POST", "Account/SignIn", r -> signIn(s, r));
        s.on("POST", "Account/UpdateFCMToken", r -> updateFcmToken(s, r));
    }

    public static JsonObject publicUser(Store st, JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("status");
        JsonObject c = st.find("companies", "fCompanyID", Store.num(u, "companyID", -1));
        if (c != null) o.add("companyName", c.get("fName"));
        return o;
    }

    static Res signIn(StubServer s, Req r) {
        JsonObject b = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
        String email = Store.str(b, "email"), password = Store.str(b, "password");
        if (email == null || email.isBlank() || password == null || password.isEmpty())
            return Res.text(400, "Please enter your email and password");
        JsonObject u = null;
        for (JsonObject x : s.store.all("users"))
            if (email.trim().equalsIgnoreCase(Store.str(x, "email"))) {
                u = x;
                break;
            }
        if (u == null || !password.equals(Store.str(u, "password")))
            return Res.text(400, "Invalid email or password");
        String status = Store.str(u, "status");
        if ("pending".equals(status)) return Res.text(403, "Your account is waiting for approval");
        if (status != null && !"active".equals(status)) return Res.text(403, "Your account is not active");
        JsonElement locked = u.get("isLocked");
        if (locked != null && !locked.isJsonNull() && locked.getAsBoolean()) return Res.text(403, "Your account is locked");
        String[] session = s.newSession(u.get("userID").getAsInt());
        u.addProperty("authToken", session[0]);
        u.addProperty("isOnline", 1);
        u.addProperty("lastLogin", StubServer.now());
        u.addProperty("platform", Store.num(b, "platform", 2));
        JsonObject out = new JsonObject();
        out.add("user", publicUser(s.store, u));
        out.addProperty("token", session[0]);
        out.addProperty("expire", session[1]);
        out.add("access", new JsonArray());
        out.add("customMenu", new JsonArray());
        return Res.json(out);
    }

    static Res updateFcmToken(StubServer s, Req r) {
        JsonObject b = r.obj();
        int id = r.userId();
        String auth = Store.str(b, "authToken");
        JsonObject owner = auth == null ? r.user : s.userForToken(auth);
        if (Store.num(b, "userID", id) != id || owner == null || Store.num(owner, "userID", -1) != id)
            return Res.text(403, "The token does not belong to this user");
        r.user.addProperty("deviceFCMToken", Store.str(b, "deviceFCMToken"));
        return Res.json(true);
    }
}
