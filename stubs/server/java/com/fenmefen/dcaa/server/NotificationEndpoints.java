// Part of the small replacement of the app's REST backend: lookups, notifications and their lists.
package com.fenmefen.dcaa.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class NotificationEndpoints {
    static final String N = "notifications", ID = "notifcationID";
    static final List<String> SERVER_OWNED = List.of(ID, "notificationExternalID", "notificationCreatedBy", "userID", "acknowledge",
            "acknowledgedBy", "acknowledgedDate", "investigatedBy", "investigatedDate", "archiveNotif", "archiveNotifByUser",
            "archiveNotifDate", "isGCAACase", "gcaaUserID", "gcaaStatus", "createdAt", "companyID");

    public static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "Lookup/GetNationality", r -> Res.json(st.all("nationalities")));
        s.on("GET", "Lookup/GetManufacturer", r -> Res.json(st.all("manufacturers")));
        s.on("GET", "InvolvedEntity/GetOperators", r -> Res.json(st.filter("companies", "isOperator", true)));
        s.on("GET", "Request/GetInvolvedEntities", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : st.filter("users", u -> Store.num(u, "userType", 0) == 4 && "active".equals(Store.str(u, "status")))) {
                JsonObject p = AccountEndpoints.publicUser(st, u);
                p.add("usersID", u.get("userID"));
                p.add("userName", u.get("email"));
                out.add(p);
            }
            return Res.json(out);
        });
        s.on("POST", "Account/GetAllUsersByGroupID", r -> {
            int g = Store.num(r.obj(), "groupId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : st.filter("users", "status", "active")) {
                int t = Store.num(u, "userType", 0);
                if (t == g || g == 2 && t == 3) out.add(AccountEndpoints.publicUser(st, u));
            }
            return Res.json(out);
        });
        s.on("POST", "Notification/Add", r -> Res.json(r.obj().has(ID) && !r.obj().get(ID).isJsonNull() ? submit(st, r) : add(st, r)));
        s.on("GET", "Notification/GetNotification", r -> Res.json(st.get(N, ID, r.intParam(0))));
        s.on("POST", "Notification/Acknowledge", r -> {
            JsonObject n = stored(st, r);
            if (Store.num(n, "investigatedBy", 0) != r.userId()) throw new StubServer.Fail(403, "This notification is not assigned to you");
            edit(n, r.obj());
            n.addProperty("acknowledge", true);
            n.addProperty("acknowledgedBy", r.userId());
            n.addProperty("acknowledgedDate", StubServer.now());
            return Res.json(n);
        });
        s.on("POST", "Notification/ArchiveNotification", r -> {
            JsonObject n = stored(st, r);
            n.addProperty("archiveNotif", true);
            n.addProperty("archiveNotifByUser", r.userId());
            n.addProperty("archiveNotifDate", StubServer.now());
            return Res.json(n);
        });
        s.on("POST", "Notification/NotInterestedNotif", r -> gcaa(st, r, "NotInterested"));
        s.on("POST", "Notification/TakeOverNotification", r -> gcaa(st, r, "TakenOver"));
        s.on("GET", "Notification/GetNotifications", r -> list(st, n -> r.param(0).equals(Store.str(n, "companyID"))));
        s.on("GET", "Notification/GetHeadNotifications", r -> list(st, n -> true));
        s.on("GET", "Notification/GetAssignedNotifications", r -> {
            int id = r.intParam(0), t = Store.num(st.get("users", "userID", id), "userType", 0);
            return list(st, n -> t == 1 || t == 5 || t == 6 || t == 8 || Store.num(n, "investigatedBy", 0) == id);
        });
        s.on("GET", "Gcaa/GetNotificationList", r -> list(st, n -> !"NotInterested".equals(Store.str(n, "gcaaStatus"))));
    }

    static JsonObject add(Store st, Req r) {
        JsonObject n = new JsonObject();
        for (String k : List.of("typeOfAlert", "operatorName", "operatorEmail", "operatorPhoneNumber")) n.addProperty(k, "");
        edit(n, r.obj());
        int year = java.time.LocalDate.now().getYear();
        st.insert(N, ID, n);
        n.addProperty("notificationExternalID", String.format("NTF-%d-%04d", year, n.get(ID).getAsInt()));
        n.addProperty("notificationCreatedBy", r.userId());
        n.addProperty("userID", r.userId());
        n.addProperty("investigatedBy", 0);
        n.add("companyID", r.user.get("companyID"));
        n.addProperty("createdAt", StubServer.now());
        return n;
    }

    static JsonObject submit(Store st, Req r) {
        JsonObject n = stored(st, r);
        if (Store.num(n, "investigatedBy", 0) != r.userId()) throw new StubServer.Fail(403, "This notification is not assigned to you");
        edit(n, r.obj());
        return n;
    }

    static JsonObject stored(Store st, Req r) {
        return st.get(N, ID, Store.num(r.obj(), ID, -1));
    }

    static void edit(JsonObject n, JsonObject body) {
        JsonObject b = body.deepCopy();
        SERVER_OWNED.forEach(b::remove);
        Store.merge(n, b);
    }

    static Res gcaa(Store st, Req r, String status) {
        JsonObject n = stored(st, r);
        n.addProperty("gcaaStatus", status);
        n.addProperty("gcaaUserID", r.userId());
        if (status.equals("TakenOver")) {
            n.addProperty("isGCAACase", true);
            if (st.find("occurrences", "fNotificationID", n.get(ID).getAsInt()) == null) {
                Req q = new Req();
                q.json = new JsonObject();
                q.obj().add("NotificationID", n.get(ID));
                q.user = r.user;
                OccurrenceEndpoints.add(st, q);
            }
            JsonObject o = st.find("occurrences", "fNotificationID", n.get(ID).getAsInt());
            o.addProperty("fIsGCAACase", true);
            o.addProperty("fGcaaUserID", r.userId());
            o.addProperty("fGCAAStatus", status);
        }
        return Res.text(200, status);
    }

    static Res list(Store st, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : st.filter(N, n -> !ReminderEndpoints.on(n, "archiveNotif") && p.test(n))) {
            JsonObject o = new JsonObject();
            o.add("notificationID", n.get(ID));
            o.add("notificationExternalID", n.get("notificationExternalID"));
            o.add("notificationHeader", n.get("notificationHeading"));
            o.add("dateCreated", n.get("createdAt"));
            o.addProperty("createdBy", name(st, Store.num(n, "notificationCreatedBy", 0)));
            o.addProperty("assignedTo", name(st, Store.num(n, "investigatedBy", 0)));
            o.addProperty("notificationLevel", Store.num(n, "notificationLevelID", 0));
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> o.get("notificationID").getAsInt()));
        return Res.json(out);
    }

    static String name(Store st, int userId) {
        JsonObject u = st.find("users", "userID", userId);
        return u == null ? "" : Store.str(u, "firstName") + " " + Store.str(u, "lastName");
    }
}
