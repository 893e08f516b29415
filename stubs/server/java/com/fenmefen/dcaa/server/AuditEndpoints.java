// Part of the small replacement of the app's REST backend: audits, audit reports (and their page) and case comments.
package com.fenmefen.dcaa.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AuditEndpoints {
    public static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "Case/AssignAuditInvestigator", r -> {
            JsonObject c = CaseEndpoints.kase(st, r.intParam(0)), a = st.get("users", "userID", r.intParam(1));
            c.add("auditorAssigned", a.get("userID"));
            for (JsonObject x : st.filter("safetyRecs", "caseID", r.intParam(0))) {
                JsonObject p = st.find("actionPlans", "safetyRecID", Store.num(x, "safetyRecommendationsID", 0));
                if (p == null) continue;
                JsonObject l = st.find("auditChecklists", "safetyRecommendationsID", Store.num(x, "safetyRecommendationsID", 0));
                if (l == null) l = st.insert("auditChecklists", "postAccidentAuditChecklistID", new JsonObject());
                l.add("caseID", c.get("caseID"));
                l.add("safetyRecommendationsID", x.get("safetyRecommendationsID"));
                l.add("actionPlanID", p.get("actionPlanID"));
                l.add("actionPlan", p.get("actionPlanDesc"));
                l.add("checklistRecommendation", x.get("safetyRecommendation"));
                l.add("companyID", x.get("companyID"));
                JsonObject co = st.find("companies", "fCompanyID", Store.num(x, "companyID", -1));
                l.add("auditOrgName", co == null ? null : co.get("fName"));
                l.add("userID", a.get("userID"));
                l.addProperty("auditor", CaseEndpoints.name(a));
                l.add("auditorStaffNum", a.get("phoneNumber"));
                l.addProperty("dateCreated", StubServer.now());
                p.addProperty("auditChecklistCreated", true);
            }
            return Res.text(200, "Assigned");
        });
        s.on("GET", "Audit/GetIEWithAuditChecklist", r -> {
            Map<Integer, JsonObject> out = new LinkedHashMap<>();
            for (JsonObject l : st.filter("auditChecklists", "caseID", r.intParam(0))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"caseID", "companyID", "auditOrgName", "auditor"}) o.add(k, l.get(k));
                out.putIfAbsent(Store.num(l, "companyID", 0), o);
            }
            return Res.json(out.values());
        });
        s.on("GET", "Audit/GetChecklist", r -> Res.json(st.get("auditChecklists", "safetyRecommendationsID", r.intParam(0))));
        s.on("POST", "Audit/UpdateAuditChecklist", r -> {
            JsonObject b = r.obj(), l = st.get("auditChecklists", "postAccidentAuditChecklistID", Store.num(b, "postAccidentAuditChecklistID", 0));
            if (Store.num(l, "userID", 0) != r.userId()) throw new StubServer.Fail(403, "Only the auditor can change the checklist");
            for (String k : new String[]{"postAccidentAuditChecklistID", "caseID", "safetyRecommendationsID", "actionPlanID", "companyID", "userID", "dateCreated"})
                b.remove(k);
            Store.merge(l, b);
            CaseEndpoints.kase(st, Store.num(l, "caseID", 0)).addProperty("auditChecklistCreated", true);
            return Res.text(200, "Saved");
        });
        s.on("GET", "Audit/GetAuditReport", r -> Res.json(report(st, r.intParam(0), r.intParam(1))));
        s.open("GET", "mservices/authviatoken", r -> {
            if (s.userForToken(r.query.get("token")) == null) return page(401, "Session expired", "<p>Please sign in again.</p>");
            JsonObject a = st.find("auditReports", "fAuditReportID", r.query.getOrDefault("LinkID", ""));
            if (!"GenerateAuditPdfView".equals(r.query.get("service")) || a == null) return page(404, "Not found", "<p>No such report.</p>");
            StringBuilder b = new StringBuilder();
            for (String k : new String[]{"fExecustiveSummary", "fAuditParticipants", "fAuditConclusion", "fSupportingDocumentation"})
                b.append("<h2>").append(k.substring(1)).append("</h2><p>").append(esc(Store.str(a, k)).replace("\n", "<br>")).append("</p>");
            return page(200, "Audit report " + Store.str(a, "fAuditReportID"), b.toString());
        });
        s.on("POST", "Comment/AddNewCommentForSection", r -> {
            JsonObject c = r.obj().deepCopy();
            c.addProperty("commentGuid", UUID.randomUUID().toString());
            c.addProperty("archived", 0);
            if (!c.has("commentDate")) c.addProperty("commentDate", StubServer.now());
            st.insert("comments", "commentID", c);
            return Res.text(200, "Added");
        });
        s.on("POST", "Comment/GetAllCommentsForGuid", r -> {
            JsonObject b = r.obj();
            boolean entity = Store.num(r.user, "userType", 0) == 4;
            return Res.json(st.filter("comments", c -> Store.num(c, "linkedId", 0) == Store.num(b, "linkedId", -1)
                    && Store.num(c, "linkedTyped", 0) == Store.num(b, "linkedTyped", -1) && Store.eq(c.get("field"), Store.str(b, "field"))
                    && Store.num(c, "archived", 0) == 0 && !(entity && Store.num(c, "commentAudience", 0) == 1 && Store.num(c, "userID", 0) != r.userId())));
        });
        s.on("POST", "Comment/CheckCommentFields", r -> {
            Map<String, Integer> n = new LinkedHashMap<>();
            for (JsonObject c : st.all("comments"))
                if (Store.num(c, "linkedId", 0) == Store.num(r.obj(), "linkedId", -1) && Store.num(c, "linkedTyped", 0) == Store.num(r.obj(), "linkedTyped", -1)
                        && Store.num(c, "archived", 0) == 0)
                    n.merge(Store.str(c, "field"), 1, Integer::sum);
            List<JsonObject> out = new ArrayList<>();
            n.forEach((f, k) -> {
                JsonObject o = new JsonObject();
                o.addProperty("field", f);
                o.addProperty("count", k);
                out.add(o);
            });
            return Res.json(out);
        });
    }

    static JsonObject report(Store st, int caseId, int companyId) {
        List<JsonObject> ls = st.filter("auditChecklists", l -> Store.num(l, "caseID", 0) == caseId && Store.num(l, "companyID", 0) == companyId);
        if (ls.isEmpty()) throw new StubServer.Fail(404, "No audit for this entity");
        JsonObject a = st.filter("auditReports", x -> Store.num(x, "fCaseID", 0) == caseId && Store.num(x, "fInvolvedEntityID", 0) == companyId)
                .stream().findFirst().orElse(null);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("fCaseID", caseId);
            a.addProperty("fInvolvedEntityID", companyId);
            a.add("fUserID", ls.get(0).get("userID"));
            a.addProperty("fDateCreated", StubServer.now());
            st.insert("auditReports", "fAuditReportID", a);
        }
        StringBuilder sum = new StringBuilder(), who = new StringBuilder(), end = new StringBuilder(), docs = new StringBuilder();
        for (JsonObject l : ls) {
            sum.append(Store.str(l, "checklistRecommendation")).append(": ").append(Store.str(l, "findings")).append("\n");
            who.append(Store.str(l, "auditor")).append(", ").append(Store.str(l, "repName")).append("\n");
            end.append(Store.str(l, "observations")).append("; ").append(Store.str(l, "auditorComments")).append("\n");
            docs.append("AIF ").append(Store.str(l, "aifNumber")).append(", audit ").append(Store.str(l, "dateOfAudit")).append("\n");
        }
        a.addProperty("fExecustiveSummary", sum.toString().trim());
        a.addProperty("fAuditParticipants", who.toString().trim());
        a.addProperty("fAuditConclusion", end.toString().trim());
        a.addProperty("fSupportingDocumentation", docs.toString().trim());
        return a;
    }

    static String esc(String t) {
        return String.valueOf(t).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static Res page(int status, String title, String body) {
        return new Res(status, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
