// Part of the small replacement of the app's REST backend used for tests and the start.
package com.fenmefen.dcaa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.UUID;

public class AccountEndpoints {
    public static void register(StubServer s) {
        s.open("POST", "Account/SignIn", r -> signIn(s, r));
        s.on("POST", "Account/UpdateFCMToken", r -> updateFcmToken(s, r));
        s.on("POST", "Account/LogoutMobileDevice", r -> {
            s.dropSession(r.token);
            r.user.add("deviceFCMToken", JsonNull.INSTANCE);
            r.user.addProperty("isOnline", 0);
            JsonObject o = new JsonObject();
            o.addProperty("status", true);
            return Res.json(o);
        });
        s.open("GET", "Account/ResetPassword", r -> {
            JsonObject u = byEmail(s.store, r.param(0));
            boolean ok = u != null && "active".equals(Store.str(u, "status"));
            if (ok) {
                u.addProperty("resetToken", UUID.randomUUID().toString());
                System.out.println("Password reset for " + r.param(0) + ": " + Store.str(u, "resetToken"));
            }
            return Res.json(ok);
        });
        s.on("GET", "User/GetUserProfile", r -> profile(s.store, s.store.get("users", "userID", r.intParam(0))));
        s.on("GET", "User/ChangePassword", r -> {
            JsonObject u = s.store.get("users", "userID", r.intParam(0));
            if (u != r.user) return Res.text(403, "You can only change your own password");
            if (!r.param(1).equals(Store.str(u, "password"))) return Res.text(400, "The current password is wrong");
            u.addProperty("password", r.param(2));
            return Res.json(true);
        });
    }

    static JsonObject byEmail(Store st, String email) {
        for (JsonObject x : st.all("users"))
            if (email.trim().equalsIgnoreCase(Store.str(x, "email"))) return x;
        return null;
    }

    static JsonElement avg(List<JsonObject> ratings) {
        if (ratings.isEmpty()) return JsonNull.INSTANCE;
        float sum = 0;
        for (JsonObject x : ratings) sum += x.get("fRating").getAsFloat();
        return new JsonPrimitive(sum / ratings.size());
    }

    static Res profile(Store st, JsonObject u) {
        int id = u.get("userID").getAsInt();
        JsonObject p = new JsonObject(), type = st.find("userTypes", "userTypeID", Store.num(u, "userType", 0));
        p.add("fUsername", u.get("email"));
        p.add("userType", type == null ? JsonNull.INSTANCE : type.get("userTypeName"));
        List<JsonObject> mine = st.filter("taskRatings", "fUserID", id);
        JsonArray ratings = new JsonArray(), objectives = new JsonArray();
        for (JsonObject c : st.all("ratingCategories")) {
            JsonObject o = c.deepCopy();
            o.add("fRating", avg(mine.stream().filter(x -> Store.eq(x.get("fCategoryID"), Store.num(c, "fRatingCategoryID", 0))).toList()));
            ratings.add(o);
        }
        for (JsonObject t : st.all("taskTypes")) {
            int typeId = Store.num(t, "taskTypeID", 0);
            List<JsonObject> tasks = st.filter("tasks", x -> Store.num(x, "fUserID", 0) == id && Store.num(x, "fTaskTypeID", 0) == typeId);
            if (tasks.isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.add("category", t.get("taskTypeName"));
            o.add("objectiveTotalRate", avg(mine.stream().filter(x -> tasks.stream().anyMatch(k -> Store.eq(k.get("fTaskManagementID"), Store.num(x, "fTaskID", -1)))).toList()));
            objectives.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("profile", p);
        out.add("userRating", ratings);
        out.add("objectives", objectives);
        return Res.json(out);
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
        JsonObject u = byEmail(s.store, email);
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
