// Part of the small replacement of the app's REST backend: active reminders, worked out on read from the stored records.
package com.fenmefen.dcaa.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ReminderEndpoints {
    public static void register(StubServer s) {
        s.on("GET", "Reminder/GetActiveReminders", r -> Res.json(active(s.store, s.store.get("users", "userID", r.intParam(0)))));
    }

    static List<JsonObject> active(Store st, JsonObject u) {
        int id = Store.num(u, "userID", 0), type = Store.num(u, "userType", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : st.all("notifications")) {
            if (on(n, "archiveNotif")) continue;
            int nid = Store.num(n, "notifcationID", 0), level = Store.num(n, "notificationLevelID", 0);
            String sev = level == 4 ? "Red" : level == 3 ? "Orange" : level == 1 ? "Green" : level == 2 ? "Black" : "Yellow";
            String at = Store.str(n, "createdAt");
            if (type == 2 && Store.num(n, "investigatedBy", 0) == 0)
                add(out, 6, nid, Store.str(n, "notificationHeading"), Store.str(n, "notificationDescription"), Store.str(n, "coordinates"), sev, at);
            if (type == 7 && level >= 3 && !on(n, "isGCAACase") && !on(n, "gcaaStatus"))
                add(out, 12, nid, Store.str(n, "notificationHeading"), Store.str(n, "notificationDescription"), Store.str(n, "coordinates"), sev, at);
            if (Store.num(n, "investigatedBy", 0) == id && !on(n, "acknowledge"))
                add(out, 1, nid, Store.str(n, "notificationHeading"), Store.str(n, "notificationDescription"), Store.str(n, "coordinates"), sev, Store.str(n, "investigatedDate"));
            if (Store.num(n, "userID", 0) == id && on(n, "acknowledge"))
                add(out, 18, nid, Store.str(n, "notificationHeading"), Store.str(n, "notificationDescription"), Store.str(n, "coordinates"), sev, Store.str(n, "acknowledgedDate"));
        }
        for (JsonObject o : st.all("occurrences")) {
            if (on(o, "fArchiveOccurrence") || on(o, "fTransferToCase") || on(o, "fTransferred")) continue;
            int oid = Store.num(o, "fOccuranceID", 0);
            if (Store.num(o, "fInvestigatorID", 0) == id && !on(o, "fOnSiteDate") && !on(o, "fReadyForReview")) {
                JsonObject r = add(out, on(o, "reassigned") ? 13 : 2, oid, Store.str(o, "fOccuranceHeader"), Store.str(o, "fOccurrenceDesc"), Store.str(o, "fCoordinates"), "Yellow", Store.str(o, "createdAt"));
                r.add("fProceedToSite", o.get("fProceedToSite"));
                r.add("fInstructions", o.get("fInstructions"));
            }
            if (type == 2 && on(o, "fReadyForReview"))
                add(out, 4, oid, Store.str(o, "fOccuranceHeader"), Store.str(o, "fOccurrenceDesc"), Store.str(o, "fCoordinates"), "Yellow", Store.str(o, "createdAt"));
        }
        for (JsonObject c : st.all("cases")) {
            if (on(c, "cancelled") || on(c, "archiveCase")) continue;
            int cid = Store.num(c, "caseID", 0);
            String head = Store.str(c, "caseHeader"), at = Store.str(c, "createdAt");
            String seen = Store.str(c, "fHeadReviewDate"), edited = Store.str(c, "dateLastEdited");
            boolean draft = Store.num(c, "version", 0) > 0 && !on(c, "externalDraft") && !on(c, "final")
                    && (seen == null || edited == null || seen.compareTo(edited) < 0);
            if (Store.num(c, "userId", 0) == id && !draft && !on(c, "externalDraft") && !on(c, "final"))
                add(out, 3, cid, head, head, null, "Yellow", at);
            if (type == 2 && draft)
                add(out, 9, cid, head, head, null, "Yellow", at);
            if (Store.num(c, "auditorAssigned", 0) == id && !on(c, "auditChecklistCreated"))
                add(out, 17, cid, head, head, null, "Yellow", at);
            if (type == 4 && (on(c, "externalDraft") || announced(c, Store.num(u, "companyID", 0))
                    || !st.filter("safetyRecs", x -> Store.num(x, "caseID", 0) == cid && Store.num(x, "involvedEntityID", 0) == id).isEmpty()))
                add(out, 11, cid, head, head, null, "Yellow", at);
        }
        if (type == 2) {
            for (JsonObject p : st.filter("users", "status", "pending"))
                add(out, 8, Store.num(p, "userID", 0), Store.str(p, "firstName") + " " + Store.str(p, "lastName"), Store.str(p, "email"), null, "Yellow", Store.str(p, "inviteDateCreated"));
            for (JsonObject a : st.all("actionPlans"))
                if (!on(a, "actionPlanApproved"))
                    add(out, 16, Store.num(a, "caseID", 0), "Action plan", Store.str(a, "actionPlanDesc"), null, "Yellow", Store.str(a, "dateCreated"));
        }
        for (JsonObject t : st.filter("tasks", "fUserID", id))
            if (!on(t, "fFinishDate"))
                add(out, 7, Store.num(t, "fTaskManagementID", 0), "Task", Store.str(t, "fDescription"), null, "Yellow", Store.str(t, "fAssignDate"));
        out.removeIf(r -> List.of(7, 11, 18).contains(r.get("fReminderTypeID").getAsInt()) && age(r).toDays() >= 7);
        out.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Store.str(r, "fStartTime"))).reversed());
        return out;
    }

    static boolean on(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return false;
        if (!e.isJsonPrimitive()) return true;
        String v = e.getAsString().trim();
        return !v.isEmpty() && !v.equals("0") && !v.equalsIgnoreCase("false");
    }

    static boolean announced(JsonObject c, int company) {
        JsonElement e = c.get("announcedCompanyIDs");
        if (e == null || !e.isJsonArray()) return false;
        for (JsonElement x : e.getAsJsonArray()) if (x.getAsInt() == company) return true;
        return false;
    }

    static JsonObject add(List<JsonObject> out, int type, int linked, String header, String note, String location, String severity, String start) {
        JsonObject r = new JsonObject();
        r.addProperty("fReminderID", type * 100000 + linked);
        r.addProperty("fReminderTypeID", type);
        r.addProperty("fLinkedID", linked);
        r.addProperty("fHeader", header);
        r.addProperty("fNote", note);
        r.addProperty("location", location);
        r.addProperty("severity", severity);
        r.addProperty("fStartTime", start == null ? StubServer.now() : start);
        Duration d = age(r);
        r.addProperty("timediff", d.toDays() > 0 ? d.toDays() + " d" : d.toHours() > 0 ? d.toHours() + " h" : d.toMinutes() + " min");
        out.add(r);
        return r;
    }

    static Duration age(JsonObject r) {
        try {
            return Duration.between(LocalDateTime.parse(Store.str(r, "fStartTime").substring(0, 19)), LocalDateTime.now());
        } catch (RuntimeException e) {
            return Duration.ZERO;
        }
    }
}
