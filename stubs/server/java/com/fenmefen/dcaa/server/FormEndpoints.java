// Part of the small replacement of the app's REST backend: an occurrence's field forms, requests, interviews and custody.
package com.fenmefen.dcaa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class FormEndpoints {
    public static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "Occurrence/GetInvChecklist", r -> Res.json(st.filter("checklists", "occuranceID", r.intParam(0))));
        s.on("POST", "Occurrence/SaveChecklist", r -> {
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject(), old = st.find("checklists", "investigationChecklistID", Store.num(c, "investigationChecklistID", 0));
                if (old == null) old = st.filter("checklists", o -> Store.num(o, "occuranceID", 0) == Store.num(c, "occuranceID", 0)
                        && Store.num(o, "assignedChecklistID", 0) == Store.num(c, "assignedChecklistID", 0)).stream().findFirst().orElse(null);
                c.remove("investigationChecklistID");
                if (old != null) Store.merge(old, c);
                else {
                    c.addProperty("dateCreated", StubServer.now());
                    c.addProperty("assignedBy", r.userId());
                    st.insert("checklists", "investigationChecklistID", c);
                }
            }
            return Res.text(200, "Saved successfully");
        });
        s.on("GET", "Occurrence/GetWreckageMap", r -> Res.json(st.filter("wreckagePins", "occID", r.intParam(0))));
        s.on("POST", "Occurrence/SaveWreckageMap", r -> {
            JsonObject p = null;
            for (JsonElement e : r.json.getAsJsonArray()) {
                p = e.getAsJsonObject();
                JsonObject old = st.find("wreckagePins", "wreckageMapID", Store.num(p, "wreckageMapID", 0));
                p.remove("wreckageMapID");
                p = old != null ? Store.merge(old, p) : st.insert("wreckagePins", "wreckageMapID", p);
            }
            return Res.json(p == null ? 0 : p.get("wreckageMapID").getAsInt());
        });
        s.on("GET", "Occurrence/DeleteMapPin", r -> {
            int id = r.intParam(0);
            if (st.remove("wreckagePins", p -> Store.num(p, "wreckageMapID", 0) == id) == 0) throw new StubServer.Fail(404, "No pin " + id);
            return Res.json(id);
        });
        s.on("GET", "Attachments/GetSketchImg", r -> {
            int occ = r.intParam(0);
            return Res.json(st.filter("attachments", a -> "Sketch".equals(Store.str(a, "field")) && Store.num(a, "linkedID", 0) == occ)
                    .stream().reduce((a, b) -> b).orElseThrow(() -> new StubServer.Fail(404, "No sketch")));
        });

        s.on("POST", "Request/AddRequest", r -> {
            JsonObject q = r.obj().deepCopy();
            q.addProperty("requestDateCreated", StubServer.now());
            q.addProperty("requestStatus", false);
            st.insert("requests", "requestID", q);
            q.addProperty("requestExternalID", String.format("REQ-%s-%04d", java.time.Year.now(), q.get("requestID").getAsInt()));
            return Res.json(q.get("requestID"));
        });
        s.on("GET", "Occurrence/GetOccRequests", r -> requests(st, "reqOccID", r.intParam(0)));
        s.on("GET", "Case/GetCaseRequests", r -> requests(st, "occuranceID", r.param(0)));
        s.on("GET", "InvolvedEntity/RequestList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject q : st.filter("requests", "requestInfoToID", r.intParam(0))) {
                JsonObject i = new JsonObject();
                i.add("requestID", q.get("requestID"));
                i.add("request", q.get("requestHeading"));
                i.addProperty("requestedBy", OccurrenceEndpoints.name(st, Store.num(q, "userID", 0)));
                i.add("dateCreated", q.get("requestDateCreated"));
                i.addProperty("status", ReminderEndpoints.on(q, "requestStatus") ? "Closed" : "Pending");
                out.add(i);
            }
            return Res.json(out);
        });
        s.on("GET", "InvolvedEntity/RequestDetails", r -> Res.json(st.get("requests", "requestID", r.intParam(0))));
        s.on("POST", "InvolvedEntity/UpdateRequest", r -> {
            JsonObject q = st.get("requests", "requestID", Store.num(r.obj(), "requestID", 0));
            if (Store.num(q, "requestInfoToID", 0) != r.userId()) throw new StubServer.Fail(403, "This request is not addressed to you");
            q.add("ieAnswerRequest", r.obj().get("ieAnswerRequest"));
            q.addProperty("ieDateAnswered", StubServer.now());
            q.addProperty("requestStatus", true);
            return Res.json(q.get("requestID"));
        });

        s.on("GET", "Interview/GetIntDetails", r -> Res.json(st.get("interviews", "interviewID", r.param(0))));
        s.on("GET", "Interview/GetInterviewListOcc", r -> Res.json(st.filter("interviews", "occuranceID", r.intParam(0))));
        s.on("GET", "Interview/GetInterviewListCase", r -> Res.json(st.filter("interviews", "caseID", r.intParam(0))));
        s.on("GET", "Interview/GetIntDetailsOcc", r -> {
            JsonObject o = st.get("occurrences", "fOccuranceID", r.intParam(0)), i = interviewPreFill(st, r, o);
            i.add("occuranceID", o.get("fOccuranceID"));
            return Res.json(i);
        });
        s.on("GET", "Interview/GetIntDetailsCase", r -> Res.json(interviewPreFill(st, r, st.get("occurrences", "fOccuranceID",
                Store.num(st.get("cases", "caseID", r.intParam(0)), "occuranceID", 0)))));
        s.on("POST", "Interview/SubmitInterview", r -> {
            JsonObject b = r.obj().deepCopy(), old = st.find("interviews", "interviewID", Store.str(b, "interviewID"));
            try {
                b.addProperty("dateOfAccident", LocalDateTime.parse(Store.str(b, "dateOfAccident"),
                        DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy H:m", Locale.ENGLISH)).format(StubServer.ISO));
            } catch (RuntimeException ignored) {
            }
            if (old != null) return Res.json(Store.merge(old, b).get("interviewID"));
            b.addProperty("interviewID", "INT-" + st.nextId("interviews", "n"));
            b.addProperty("dateCreated", StubServer.now());
            st.insert("interviews", null, b);
            return Res.json(b.get("interviewID"));
        });

        s.on("GET", "Case/GetCaseCustodyItems", r -> Res.json(st.filter("custodyItems",
                c -> Store.num(c, "fTypeID", 0) == r.intParam(0) && Store.num(c, "fCaseID", 0) == r.intParam(1))));
        s.on("POST", "Case/AddCustodyItem", r -> {
            JsonObject c = r.obj().deepCopy();
            if (Store.num(c, "fUserID", 0) == 0) c.addProperty("fUserID", r.userId());
            c.addProperty("fDateCreated", StubServer.now());
            return Res.json(st.insert("custodyItems", "fCustodyItemsID", c));
        });
        s.on("POST", "Case/UpdateCustodyItem", r -> Res.json(st.update("custodyItems", "fCustodyItemsID",
                Store.num(r.obj(), "fCustodyItemsID", 0), r.obj())));
    }

    /** An interview form filled in with the signed-in interviewer and the occurrence's place and time. */
    static JsonObject interviewPreFill(Store st, Req r, JsonObject o) {
        JsonObject u = r.user, co = st.find("companies", "fCompanyID", Store.num(u, "companyID", 0)), i = new JsonObject();
        i.addProperty("interviewerID", r.userId());
        i.addProperty("interviewerName", OccurrenceEndpoints.name(st, r.userId()));
        i.add("userPhoneNumber", u.get("phoneNumber"));
        if (co != null) i.add("orgName", co.get("fName"));
        i.add("locationOfAccident", o.get("fLocation"));
        i.add("dateOfAccident", o.get("fOccuranceDate"));
        return i;
    }

    static Res requests(Store st, String key, Object value) {
        JsonArray out = new JsonArray();
        for (JsonObject q : st.filter("requests", key, value)) {
            JsonObject v = q.deepCopy();
            v.addProperty("ieAnswerRequest", ReminderEndpoints.on(q, "requestStatus") ? "1" : "0");
            out.add(v);
        }
        return Res.json(out);
    }
}
