// Part of the small replacement of the app's REST backend: cases, safety recommendations, action plans and the case report PDF.
package com.fenmefen.dcaa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CaseEndpoints {
    static final String[] SECTIONS = {"summary", "abbreviation", "historyOfFlight", "injuriesToPerson", "damageToAircraft",
            "damageScale", "otherDamage", "personelInformation", "meteorologicalInformation", "aidsToNavigation", "apron",
            "flightRecorders", "survivalAspects", "additionalInfo", "analysis", "conclusionFinding", "conclusionProbableCause",
            "appendicies", "humanFindings", "naturalFindings", "operationalFindings", "technicalFindings", "otherFindings"};

    public static void register(StubServer s) {
        Store st = s.store;
        s.on("POST", "Case/GetCaseToUpdate", r -> Res.text(200, String.valueOf(transfer(st, r.obj()))));
        s.on("GET", "Case/GetCase", r -> Res.json(kase(st, r.intParam(0))));
        s.on("GET", "Case/GetHeadCase", r -> Res.json(heads(st, c -> true)));
        s.on("GET", "Case/GetAssignedCase", r -> {
            int id = r.intParam(0), type = Store.num(st.get("users", "userID", id), "userType", 0);
            return Res.json(heads(st, c -> List.of(1, 5, 6, 8).contains(type) || Store.num(c, "userId", 0) == id));
        });
        s.on("POST", "Case/NewCaseVersion", r -> {
            JsonObject c = kase(st, Store.num(r.obj(), "caseID", 0));
            if (on(c, "final")) throw new StubServer.Fail(400, "The case is final");
            for (String k : SECTIONS) if (r.obj().has(k)) c.add(k, r.obj().get(k));
            c.addProperty("version", Store.num(c, "version", 0) + 1);
            c.addProperty("externalDraft", false);
            c.addProperty("dateLastEdited", StubServer.now());
            c.addProperty("lastViewedBy", r.userId());
            return Res.json(true);
        });
        s.on("GET", "Case/ApproveDraftReport", r -> {
            JsonObject c = kase(st, r.intParam(0));
            if (Store.num(c, "version", 0) == 0) throw new StubServer.Fail(400, "No draft was submitted");
            c.addProperty("externalDraft", true);
            return Res.json(true);
        });
        s.on("POST", "Case/ApproveAsFinal", r -> {
            JsonObject c = kase(st, Store.num(r.obj(), "caseID", 0));
            if (!on(c, "externalDraft") || status(st, c) != 1) throw new StubServer.Fail(400, "The report is not ready");
            c.addProperty("final", true);
            c.addProperty("investigatedDate", StubServer.now());
            return Res.text(200, "Approved");
        });
        s.on("POST", "Case/SendBack", r -> {
            JsonObject c = kase(st, Store.num(r.obj(), "caseID", 0));
            c.addProperty("externalDraft", false);
            c.addProperty("fHeadReviewID", r.userId());
            c.addProperty("fHeadReviewDate", StubServer.now());
            return Res.text(200, "Sent back");
        });
        s.on("POST", "Case/CancelCase", r -> {
            kase(st, Store.num(r.obj(), "caseID", 0)).addProperty("cancelled", true);
            return Res.text(200, "Cancelled");
        });
        s.on("GET", "Case/GetCasesForAudit", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.filter("cases", c -> on(c, "final") && !on(c, "cancelled"))) {
                JsonObject o = head(st, c);
                JsonObject a = st.find("users", "userID", Store.num(c, "auditorAssigned", -1));
                o.addProperty("auditorAssigned", a == null ? "" : name(a));
                out.add(o);
            }
            return Res.json(out);
        });
        s.on("GET", "ActionPlan/GetFinalReportStatus", r -> {
            JsonObject o = new JsonObject();
            int status = status(st, kase(st, r.intParam(0)));
            o.addProperty("status", status);
            o.addProperty("statusID", status == 1 ? "Ready" : "Pending");
            return Res.json(o);
        });
        s.on("GET", "Case/GetCaseAnnouncement", r -> Res.json(announced(st, kase(st, r.intParam(0)))));
        s.on("GET", "Case/SendAnnouncement", r -> {
            JsonObject c = kase(st, r.intParam(1));
            JsonArray ids = c.has("announcedCompanyIDs") ? c.getAsJsonArray("announcedCompanyIDs") : new JsonArray();
            for (String id : r.param(2).split(","))
                if (!id.isBlank() && st.find("companies", "fCompanyID", Integer.parseInt(id.trim())) != null
                        && !ids.contains(new JsonPrimitive(Integer.parseInt(id.trim()))))
                    ids.add(Integer.parseInt(id.trim()));
            c.add("announcedCompanyIDs", ids);
            return Res.json(announced(st, c));
        });
        s.on("GET", "Case/GetInvolvedEntityCases", r -> {
            JsonObject u = st.get("users", "userID", r.intParam(0));
            int id = r.intParam(0), company = Store.num(u, "companyID", -1);
            JsonArray out = new JsonArray();
            for (JsonObject c : st.filter("cases", c -> !on(c, "cancelled") && (c.has("announcedCompanyIDs") && c.getAsJsonArray("announcedCompanyIDs").contains(new JsonPrimitive(company))
                    || !st.filter("safetyRecs", x -> Store.num(x, "caseID", 0) == Store.num(c, "caseID", -1) && Store.num(x, "involvedEntityID", 0) == id).isEmpty()))) {
                JsonObject o = head(st, c);
                o.remove("caseLevel");
                o.remove("status");
                out.add(o);
            }
            return Res.json(out);
        });
        s.on("GET", "Case/GetSafetyRec", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : st.filter("safetyRecs", "caseID", r.intParam(0))) {
                JsonObject o = x.deepCopy();
                o.addProperty("actionPlanCreated", st.find("actionPlans", "safetyRecID", Store.num(x, "safetyRecommendationsID", 0)) != null);
                out.add(o);
            }
            return Res.json(out);
        });
        s.on("POST", "Case/AddSafetyRecomendation", r -> {
            JsonObject b = r.obj(), c = kase(st, Store.num(b, "caseID", 0)), x = new JsonObject();
            x.addProperty("caseID", Store.num(c, "caseID", 0));
            x.addProperty("userID", r.userId());
            x.addProperty("dateCreated", StubServer.now());
            x.addProperty("actionPlanCreated", false);
            rec(st, x, b);
            c.addProperty("safetyRecommendationCreated", true);
            return Res.json(st.insert("safetyRecs", "safetyRecommendationsID", x));
        });
        s.on("POST", "Case/EditSafetyRecomendation", r ->
                Res.json(rec(st, st.get("safetyRecs", "safetyRecommendationsID", Store.num(r.obj(), "safetyRecommendationsID", 0)), r.obj())));
        s.on("GET", "Case/DeleteSafetyRecomendation", r -> {
            int id = r.intParam(0);
            st.get("safetyRecs", "safetyRecommendationsID", id);
            st.remove("safetyRecs", x -> Store.num(x, "safetyRecommendationsID", 0) == id);
            st.remove("actionPlans", x -> Store.num(x, "safetyRecID", 0) == id);
            st.remove("auditChecklists", x -> Store.num(x, "safetyRecommendationsID", 0) == id);
            return Res.text(200, "Deleted");
        });
        s.on("POST", "Case/AddActionPlan", r -> {
            JsonObject b = r.obj(), x = st.get("safetyRecs", "safetyRecommendationsID", Store.num(b, "safetyRecID", 0));
            if (st.find("actionPlans", "safetyRecID", Store.num(b, "safetyRecID", 0)) != null)
                throw new StubServer.Fail(400, "The recommendation already has an action plan");
            JsonObject p = new JsonObject();
            p.add("safetyRecID", x.get("safetyRecommendationsID"));
            p.add("caseID", x.get("caseID"));
            p.addProperty("involvedEntityID", r.userId());
            p.add("actionPlanDesc", b.get("actionPlanDesc"));
            p.add("actionPlanDate", b.get("actionPlanDate"));
            p.addProperty("actionPlanApproved", false);
            p.addProperty("auditChecklistCreated", false);
            p.addProperty("dateCreated", StubServer.now());
            x.addProperty("actionPlanCreated", true);
            return Res.json(st.insert("actionPlans", "actionPlanID", p));
        });
        s.on("POST", "Case/EditActionPlan", r -> {
            JsonObject p = st.get("actionPlans", "actionPlanID", Store.num(r.obj(), "actionPlanID", 0));
            if (on(p, "actionPlanApproved") || Store.num(p, "involvedEntityID", 0) != r.userId())
                throw new StubServer.Fail(403, "The action plan cannot be changed");
            p.add("actionPlanDesc", r.obj().get("actionPlanDesc"));
            p.add("actionPlanDate", r.obj().get("actionPlanDate"));
            return Res.json(p);
        });
        s.on("POST", "ActionPlan/ApproveActionPlan", r -> {
            st.get("actionPlans", "actionPlanID", Store.num(r.obj(), "actionPlanID", 0)).addProperty("actionPlanApproved", true);
            return Res.text(200, "Approved");
        });
        s.on("GET", "ActionPlan/GetAPDetails", r -> Res.json(st.get("actionPlans", "safetyRecID", r.intParam(0))));
        s.on("GET", "Case/CaseReportPdf", r -> {
            JsonObject c = kase(st, r.intParam(0));
            List<String> lines = new ArrayList<>(List.of(Store.str(c, "caseExternalReferenceID") + " - " + Store.str(c, "caseHeader"),
                    "Status: " + head(st, c).get("status").getAsString() + ", version " + Store.num(c, "version", 0)));
            for (String k : SECTIONS) if (Store.str(c, k) != null) lines.add(k + ": " + Store.str(c, k));
            for (JsonObject x : st.filter("safetyRecs", "caseID", Store.num(c, "caseID", 0)))
                lines.add("Recommendation: " + Store.str(x, "safetyRecommendation"));
            return new Res(200, "application/pdf", pdf(lines));
        });
    }

    static JsonObject kase(Store st, int id) {
        return st.get("cases", "caseID", id);
    }

    static boolean on(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && !List.of("", "0", "false").contains(e.getAsString());
    }

    static String name(JsonObject u) {
        return Store.str(u, "firstName") + " " + Store.str(u, "lastName");
    }

    static int status(Store st, JsonObject c) {
        List<JsonObject> recs = st.filter("safetyRecs", "caseID", Store.num(c, "caseID", 0));
        for (JsonObject x : recs) {
            JsonObject p = st.find("actionPlans", "safetyRecID", Store.num(x, "safetyRecommendationsID", 0));
            if (p == null || !on(p, "actionPlanApproved")) return 0;
        }
        return recs.isEmpty() ? 0 : 1;
    }

    static JsonObject rec(Store st, JsonObject x, JsonObject b) {
        JsonObject u = st.get("users", "userID", Store.num(b, "involvedEntityID", 0));
        x.add("involvedEntityID", u.get("userID"));
        x.add("companyID", u.get("companyID"));
        x.add("safetyRecommendation", b.get("safetyRecommendation"));
        return x;
    }

    static List<JsonObject> announced(Store st, JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        if (c.has("announcedCompanyIDs"))
            for (JsonElement e : c.getAsJsonArray("announcedCompanyIDs")) out.add(st.find("companies", "fCompanyID", e.getAsInt()));
        return out;
    }

    static JsonObject head(Store st, JsonObject c) {
        JsonObject o = new JsonObject(), lead = st.find("users", "userID", Store.num(c, "userId", -1));
        o.add("caseID", c.get("caseID"));
        o.add("caseExternalID", c.get("caseExternalReferenceID"));
        o.add("caseHeader", c.get("caseHeader"));
        o.add("dateCreated", c.get("dateCreated"));
        o.addProperty("createdBy", lead == null ? "" : name(lead));
        o.add("caseLevel", c.get("fSeverityLevelID"));
        o.addProperty("status", on(c, "cancelled") ? "Cancelled" : on(c, "final") ? "Final" : on(c, "externalDraft") ? "Draft approved"
                : Store.num(c, "version", 0) > 0 ? "Draft submitted" : "In progress");
        return o;
    }

    static List<JsonObject> heads(Store st, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.filter("cases", p)) out.add(head(st, c));
        return out;
    }

    static int transfer(Store st, JsonObject b) {
        JsonObject o = st.get("occurrences", "fOccuranceID", Store.num(b, "fOccuranceID", 0));
        Store.merge(o, b);
        JsonObject c = st.find("cases", "occuranceID", Store.num(o, "fOccuranceID", 0));
        if (c == null) {
            c = new JsonObject();
            c.add("occuranceID", o.get("fOccuranceID"));
            c.add("caseHeader", o.get("fOccuranceHeader"));
            c.addProperty("userId", Store.num(o, "fCaseInvestigatorID", Store.num(o, "fInvestigatorID", 0)));
            c.add("fSeverityLevelID", o.get("fSeverityLevelID"));
            c.add("aircraftInfoRegistrationNo", o.get("fAircraftRegistration"));
            c.add("aircraftInfoType", o.get("fAircraftModel"));
            c.add("aircraftInfoManufacturer", o.get("fAircraftManufacturer"));
            JsonObject op = st.find("companies", "fCompanyID", Store.num(o, "fOperatorName", -1));
            c.addProperty("aircraftOperator", op == null ? Store.str(o, "fOperatorName") : Store.str(op, "fName"));
            c.add("summary", o.get("fOccuranceSummaryDescription"));
            c.addProperty("historyOfFlight", "Flight " + Store.str(o, "fFlightDetailsFlightNumber") + " from "
                    + Store.str(o, "fFlightDetailsDeparture") + " to " + Store.str(o, "fFlightDetailsIntendedDestination"));
            c.addProperty("injuriesToPerson", "Total injuries: " + Store.num(o, "fInjuriesTotal", 0));
            c.add("damageToAircraft", o.get("fDamageInfoDescription"));
            c.addProperty("version", 0);
            c.addProperty("final", false);
            c.addProperty("externalDraft", false);
            c.addProperty("cancelled", false);
            c.addProperty("dateCreated", StubServer.now());
            c.addProperty("createdAt", StubServer.now());
            st.insert("cases", "caseID", c);
            c.addProperty("caseExternalReferenceID", String.format("CASE-%s-%04d", StubServer.now().substring(0, 4), Store.num(c, "caseID", 0)));
        }
        o.addProperty("hasCase", true);
        o.addProperty("fTransferred", true);
        return Store.num(c, "caseID", 0);
    }

    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 40 800 Td 14 TL");
        for (String l : lines)
            text.append(" (").append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        text.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
