// Part of the small replacement of the app's REST backend: the homes' case dashboard and chart, and the chat rooms count.
package com.fenmefen.dcaa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.Locale;

public class HomeEndpoints {
    static final String[] KINDS = {"reported", "solved", "unSolved", "inProgress"};

    public static void register(StubServer s) {
        s.on("GET", "Case/GetUserDashboard", r -> overview(s.store));
        s.on("GET", "Case/GetCasesReportedMonthly", r -> chart(s.store));
        s.on("GET", "Chat/GetUserChatRooms", r -> chatRooms(s.store, r.intParam(0), r.intParam(1)));
    }

    static String kind(JsonObject c) {
        return ReminderEndpoints.on(c, "cancelled") ? "unSolved" : ReminderEndpoints.on(c, "final") ? "solved" : "inProgress";
    }

    static LocalDate created(JsonObject c) {
        String d = Store.str(c, "createdAt");
        if (d == null) d = Store.str(c, "dateCreated");
        try {
            return LocalDate.parse(d.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Res overview(Store st) {
        JsonObject o = new JsonObject();
        o.addProperty("total", 0);
        o.addProperty("solved", 0);
        o.addProperty("inProgress", 0);
        o.addProperty("unSolved", 0);
        o.addProperty("monthly", 0);
        LocalDate now = LocalDate.now();
        for (JsonObject c : st.all("cases")) {
            inc(o, "total");
            inc(o, kind(c));
            LocalDate d = created(c);
            if (d != null && d.getYear() == now.getYear() && d.getMonth() == now.getMonth()) inc(o, "monthly");
        }
        return Res.json(o);
    }

    static void inc(JsonObject o, String key) {
        o.addProperty(key, o.get(key).getAsInt() + 1);
    }

    static Res chart(Store st) {
        int[][] n = new int[4][12];
        for (JsonObject c : st.all("cases")) {
            LocalDate d = created(c);
            if (d == null || d.getYear() != LocalDate.now().getYear()) continue;
            n[0][d.getMonthValue() - 1]++;
            n[java.util.Arrays.asList(KINDS).indexOf(kind(c))][d.getMonthValue() - 1]++;
        }
        JsonObject o = new JsonObject();
        for (int k = 0; k < 4; k++) {
            JsonArray a = new JsonArray();
            for (int m = 0; m < 12; m++) {
                if (n[k][m] == 0) continue;
                JsonObject i = new JsonObject();
                i.addProperty("monthID", m);
                i.addProperty("month", Month.of(m + 1).getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
                i.addProperty("cases", n[k][m]);
                a.add(i);
            }
            o.add(KINDS[k], a);
        }
        return Res.json(o);
    }

    static Res chatRooms(Store st, int userId, int userType) {
        JsonObject o = new JsonObject();
        JsonArray ac = new JsonArray(), ao = new JsonArray(), an = new JsonArray(), ic = new JsonArray(), g = new JsonArray();
        for (JsonObject c : st.filter("cases", "userId", userId)) ac.add(room(st, userId, 1, Store.num(c, "caseID", 0), Store.str(c, "caseHeader")));
        for (JsonObject c : st.filter("occurrences", "fInvestigatorID", userId))
            ao.add(room(st, userId, 2, Store.num(c, "fOccuranceID", 0), Store.str(c, "fOccuranceHeader")));
        JsonObject u = st.get("users", "userID", userId);
        for (JsonObject n : userType == 9 ? st.filter("notifications", "companyID", Store.num(u, "companyID", 0)) : st.filter("notifications", "investigatedBy", userId))
            an.add(room(st, userId, 3, Store.num(n, "notifcationID", 0), Store.str(n, "notificationHeading")));
        for (JsonObject c : st.all("cases"))
            if (userType == 4 ? ReminderEndpoints.announced(c, Store.num(u, "companyID", 0)) : Store.num(c, "auditorAssigned", 0) == userId)
                ic.add(room(st, userId, 4, Store.num(c, "caseID", 0), Store.str(c, "caseHeader")));
        g.add(room(st, userId, 6, 0, "General"));
        o.add("assignedCase", ac);
        o.add("assignedOccurrence", ao);
        o.add("assignedNotifier", an);
        o.add("invitedCase", ic);
        o.add("invitedOccurrence", new JsonArray());
        o.add("general", g);
        return Res.json(o);
    }

    // unRead: the chat itself is a web page; its unread counts per user and room are kept in "chatUnread".
    static JsonObject room(Store st, int userId, int type, int linked, String head) {
        JsonObject r = new JsonObject();
        r.addProperty("fChatRoomID", type * 100000 + linked);
        r.addProperty("fChatTypeID", type);
        r.addProperty("fLinkedID", linked);
        r.addProperty("fChatHead", head);
        int unread = 0;
        for (JsonObject x : st.filter("chatUnread", "userId", userId))
            if (Store.num(x, "fChatRoomID", -1) == type * 100000 + linked) unread += Store.num(x, "unRead", 0);
        r.addProperty("unRead", unread);
        return r;
    }
}
