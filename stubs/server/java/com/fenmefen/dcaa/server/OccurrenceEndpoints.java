// Part of the small replacement of the app's REST backend: occurrences and the GCAA lists.
package com.fenmefen.dcaa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class OccurrenceEndpoints {
    static final Set<String> OWNED = Set.of("fOccuranceID", "fOccurenceExternalID", "fNotificationID", "fOccuranceDateCreated",
            "createdAt", "fOnSiteDate", "hasCase", "fReadyForReview", "fArchiveOccurrence", "fArchiveOccurrenceDate",
            "fArchiveOccurrenceByUser", "fIsGCAACase", "fGcaaUserID", "fGCAAStatus", "fTransferred");

    public static void register(StubServer s) {
        Store st = s.store;
        s.on("POST", "Occurrence/AddOcurrence", r -> add(st, r));
        s.on("GET", "Occurrence/GetOccurrence", r -> Res.json(view(st, occ(st, r.intParam(0)))));
        s.on("POST", "Occurrence/SubmitOccurenceReport", r -> {
            JsonObject o = merge(st, r);
            if (Store.num(r.user, "userType", 0) == 3) o.addProperty("fReadyForReview", true);
            return Res.json(o.get("fOccuranceID"));
        });
        s.on("POST", "Occurrence/ArchiveOccurrence", r -> {
            JsonObject o = merge(st, r);
            o.addProperty("fArchiveOccurrence", true);
            o.addProperty("fArchiveOccurrenceDate", StubServer.now());
            o.addProperty("fArchiveOccurrenceByUser", r.userId());
            return Res.json(o.get("fOccuranceID"));
        });
        s.on("GET", "Occurrence/RecordOnSiteDate", r -> {
            JsonObject o = occ(st, r.intParam(0));
            if (!ReminderEndpoints.on(o, "fOnSiteDate")) o.addProperty("fOnSiteDate", StubServer.now());
            return Res.json(view(st, o));
        });
        s.on("POST", "Occurrence/TakeOverOccurrence", r -> gcaa(st, r, "TakenOver"));
        s.on("POST", "Occurrence/NotInterestedOcc", r -> gcaa(st, r, "NotInterested"));
        s.on("GET", "Occurrence/GetHeadOccurence", r -> heads(st, o -> !ReminderEndpoints.on(o, "fArchiveOccurrence")));
        s.on("GET", "Occurrence/GetAssignedOccurence", r -> {
            int id = r.intParam(0);
            boolean observer = List.of(1, 5, 6, 8).contains(Store.num(st.get("users", "userID", id), "userType", 0));
            return heads(st, o -> observer || Store.num(o, "fInvestigatorID", 0) == id || Store.num(o, "fCaseInvestigatorID", 0) == id);
        });
        s.on("GET", "Gcaa/GetOccurrenceList", r -> heads(st, o -> !ReminderEndpoints.on(o, "fArchiveOccurrence")
                && !"NotInterested".equals(Store.str(o, "fGCAAStatus"))));
        s.on("GET", "Gcaa/GetGcaaCases", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : st.filter("occurrences", o -> ReminderEndpoints.on(o, "fIsGCAACase"))) {
                JsonObject c = new JsonObject();
                c.add("occNotId", o.get("fOccuranceID"));
                c.add("externalID", o.get("fOccurenceExternalID"));
                c.add("header", o.get("fOccuranceHeader"));
                c.add("severityLevel", o.get("fSeverityLevelID"));
                c.addProperty("takenOverBy", name(st, Store.num(o, "fGcaaUserID", 0)));
                c.add("gcaaUserId", o.get("fGcaaUserID"));
                c.addProperty("isGcaaCase", true);
                c.addProperty("typeUrl", "Occurrence");
                out.add(c);
            }
            return Res.json(out);
        });
    }

    static JsonObject occ(Store st, int id) {
        return st.get("occurrences", "fOccuranceID", id);
    }

    static JsonObject view(Store st, JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("hasCase", hasCase(st, o));
        return v;
    }

    static boolean hasCase(Store st, JsonObject o) {
        return ReminderEndpoints.on(o, "hasCase") || st.find("cases", "occuranceID", o.get("fOccuranceID").getAsInt()) != null;
    }

    static String name(Store st, int userId) {
        JsonObject u = st.find("users", "userID", userId);
        return u == null ? "" : Store.str(u, "firstName") + " " + Store.str(u, "lastName");
    }

    static Res add(Store st, Req r) {
        JsonObject b = r.obj();
        JsonObject n = st.get("notifications", "notifcationID", Store.num(b, "NotificationID", 0));
        int nid = n.get("notifcationID").getAsInt(), inv = Store.num(b, "InvestigatorID", 0);
        JsonObject o = st.find("occurrences", "fNotificationID", nid);
        if (o == null) {
            o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : n.entrySet())
                if (e.getKey().matches("(aircraft|flightDetails|pilotInCommand|injuries|operator|typeOfAlert|location|coordinates|opNameText).*"))
                    o.add("f" + Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1), e.getValue());
            o.add("fOccuranceHeader", n.get("notificationHeading"));
            o.add("fOccurrenceDesc", n.get("notificationDescription"));
            o.add("fSeverityLevelID", n.get("notificationLevelID"));
            o.add("fOccurancePersonsOnBoardTotal", n.get("totalSOB"));
            String when = Store.str(n, "notificationOccuredDateTime");
            o.addProperty("fOccuranceDate", when);
            if (when != null && when.length() >= 16) o.addProperty("fOccuranceTime", when.substring(11, 16));
            o.addProperty("fNotificationID", nid);
            int by = Store.num(n, "userID", 0);
            o.addProperty("fNotifiedByUserId", by);
            o.addProperty("notifiedByName", name(st, by));
            o.add("fCompagnieID", n.get("companyID"));
            o.addProperty("fOccuranceDateCreated", StubServer.now());
            o.addProperty("createdAt", StubServer.now());
            o.addProperty("hasCase", false);
            st.insert("occurrences", "fOccuranceID", o);
            o.addProperty("fOccurenceExternalID", String.format("OCC-%s-%04d", java.time.Year.now(), o.get("fOccuranceID").getAsInt()));
        }
        o.addProperty("fInvestigatorID", inv);
        o.addProperty("fCaseInvestigatorID", inv);
        o.add("fInstructions", b.get("Instructions"));
        o.addProperty("fProceedToSite", Store.num(b, "Site", 0));
        o.addProperty("fUserID", Store.num(b, "AssigningID", r.userId()));
        n.addProperty("investigatedBy", inv);
        n.addProperty("investigatedDate", StubServer.now());
        return Res.json(o.get("fOccuranceID"));
    }

    static JsonObject merge(Store st, Req r) {
        JsonObject b = r.obj().deepCopy(), o = occ(st, Store.num(b, "fOccuranceID", 0));
        OWNED.forEach(b::remove);
        int inv = Store.num(b, "fInvestigatorID", 0);
        if (inv != 0 && inv != Store.num(o, "fInvestigatorID", 0)) o.addProperty("reassigned", true);
        return Store.merge(o, b);
    }

    static Res gcaa(Store st, Req r, String status) {
        JsonObject o = occ(st, Store.num(r.obj(), "fOccuranceID", 0));
        if (status.equals("TakenOver")) o.addProperty("fIsGCAACase", true);
        o.addProperty("fGcaaUserID", r.userId());
        o.addProperty("fGCAAStatus", status);
        return Res.json(o.get("fOccuranceID"));
    }

    static Res heads(Store st, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonObject o : st.filter("occurrences", p)) {
            JsonObject h = new JsonObject();
            h.add("occurrenceID", o.get("fOccuranceID"));
            h.add("occurrenceExternalID", o.get("fOccurenceExternalID"));
            h.add("occurrenceHeader", o.get("fOccuranceHeader"));
            h.add("dateCreated", o.get("fOccuranceDateCreated"));
            h.add("createdBy", o.get("notifiedByName"));
            h.addProperty("assignedTo", name(st, Store.num(o, "fInvestigatorID", 0)));
            h.add("occurrenceLevel", o.get("fSeverityLevelID"));
            boolean on = ReminderEndpoints.on(o, "fOnSiteDate");
            h.addProperty("status", ReminderEndpoints.on(o, "fArchiveOccurrence") ? "Archived" : ReminderEndpoints.on(o, "fIsGCAACase") ? "GCAA"
                    : hasCase(st, o) ? "Transferred" : ReminderEndpoints.on(o, "fReadyForReview") ? "Submitted" : on ? "On site" : "Assigned");
            out.add(h);
        }
        return Res.json(out);
    }
}
