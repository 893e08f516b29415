// Part of the small replacement of the app's REST backend: invitations, approvals, companies, staff and duty.
package com.fenmefen.dcaa.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AdminEndpoints {
    public static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "Account/GetAllUserTypes", r -> Res.json(st.all("userTypes")));
        s.on("POST", "Account/SendInvite", r -> invite(st, r));
        s.on("GET", "Account/GetUsersToApprove", r -> toApprove(st, st.get("users", "userID", r.intParam(0))));
        s.on("POST", "Account/ApproveChkUsers", r -> status(st, r, "active"));
        s.on("POST", "Account/RejectChkUsers", r -> status(st, r, "rejected"));
        s.on("GET", "Account/CompanyList", r -> Res.json(st.all("companies")));
        s.on("POST", "Account/AddCompany", r -> addCompany(st, r.obj()));
        s.on("POST", "Account/UpdateCompanyData", r -> {
            JsonObject b = r.obj();
            b.remove("isOperator");
            return Res.json(st.update("companies", "fCompanyID", Store.num(b, "fCompanyID", -1), b));
        });
        s.on("GET", "User/GetDcaaUserList", r -> staff(st));
        s.on("GET", "User/AssignDutyInvestigator", r -> duty(st, r.intParam(0)));
    }

    static String name(JsonObject u) {
        return u == null ? "" : Store.str(u, "firstName") + " " + Store.str(u, "lastName");
    }

    static Res invite(Store st, Req r) {
        JsonObject b = r.obj();
        String email = Store.str(b, "email");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Res.text(400, "Please enter a valid email");
        email = email.trim();
        for (JsonObject u : st.all("users"))
            if (email.equalsIgnoreCase(Store.str(u, "email"))) return Res.text(400, "This email is already registered");
        st.get("userTypes", "userTypeID", Store.num(b, "userType", -1));
        String local = email.substring(0, email.indexOf('@'));
        JsonObject u = new JsonObject();
        u.addProperty("email", email);
        u.addProperty("password", "Passw0rd!");
        u.addProperty("firstName", local.split("[._-]")[0]);
        u.addProperty("lastName", local.contains(".") ? local.substring(local.indexOf('.') + 1) : "");
        u.addProperty("userType", Store.num(b, "userType", -1));
        u.add("companyID", r.user.get("companyID"));
        u.addProperty("fIsDutyInvestigator", 0);
        u.addProperty("invitedByID", Store.num(b, "invitedByID", r.userId()));
        u.addProperty("inviteID", UUID.randomUUID().toString());
        u.addProperty("inviteDateCreated", StubServer.now());
        u.addProperty("dateCreated", StubServer.now());
        u.addProperty("status", "pending");
        st.insert("users", "userID", u);
        return Res.json(true);
    }

    static Res toApprove(Store st, JsonObject caller) {
        int type = Store.num(caller, "userType", 0), id = Store.num(caller, "userID", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.filter("users", "status", "pending")) {
            if (type != 2 && type != 8 && Store.num(u, "invitedByID", -1) != id) continue;
            JsonObject o = new JsonObject();
            o.add("fUsersID", u.get("userID"));
            o.add("fUsername", u.get("email"));
            o.add("fParam1", u.get("firstName"));
            o.add("fParam2", u.get("lastName"));
            o.add("fUserType", u.get("userType"));
            o.add("fGroupDesc", st.get("userTypes", "userTypeID", Store.num(u, "userType", 0)).get("userTypeName"));
            o.add("fInvitedBy", u.get("invitedByID"));
            o.add("fInviteDateCreated", u.get("inviteDateCreated"));
            o.addProperty("fIsLocked", false);
            out.add(o);
        }
        return Res.json(out);
    }

    static Res status(Store st, Req r, String status) {
        if (r.json == null || !r.json.isJsonArray()) throw new StubServer.Fail(400, "A JSON array is expected");
        for (JsonElement e : r.json.getAsJsonArray()) {
            JsonObject u = st.get("users", "userID", Store.num(e.getAsJsonObject(), "userID", -1));
            if (!"pending".equals(Store.str(u, "status"))) throw new StubServer.Fail(400, "The user is not waiting for approval");
            u.addProperty("status", status);
        }
        return Res.json(true);
    }

    static Res addCompany(Store st, JsonObject b) {
        String name = Store.str(b, "fName");
        if (name == null || name.isBlank()) return Res.text(400, "The company name is required");
        JsonObject c = new JsonObject();
        for (String k : new String[]{"fName", "fAddress", "fEmail", "fContact", "fPhone"}) c.add(k, b.get(k));
        c.addProperty("isOperator", true);
        return Res.json(st.insert("companies", "fCompanyID", c));
    }

    static Res staff(Store st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.filter("users", x -> Store.num(x, "companyID", 0) == 1 && "active".equals(Store.str(x, "status"))
                && "123568".indexOf('0' + Store.num(x, "userType", 0)) >= 0)) {
            int id = Store.num(u, "userID", 0);
            JsonObject o = new JsonObject();
            o.addProperty("fUsersID", id);
            o.add("fUsername", u.get("email"));
            o.add("fParam1", u.get("firstName"));
            o.add("fParam2", u.get("lastName"));
            o.add("userType", st.get("userTypes", "userTypeID", Store.num(u, "userType", 0)).get("userTypeName"));
            o.addProperty("fOnline", Store.num(u, "isOnline", 0));
            o.addProperty("fIsDutyInvestigator", Store.num(u, "fIsDutyInvestigator", 0));
            o.add("fDutyFrom", u.get("fDutyFrom"));
            o.add("fLastAction", u.has("lastActionDateTime") ? u.get("lastActionDateTime") : u.get("lastLogin"));
            o.addProperty("casesAssigned", st.filter("cases", "userId", id).size());
            out.add(o);
        }
        return Res.json(out);
    }

    static Res duty(Store st, int id) {
        JsonObject u = st.get("users", "userID", id);
        if (Store.num(u, "userType", 0) != 3 || !"active".equals(Store.str(u, "status")))
            return Res.text(400, "Only an active investigator can be on duty");
        for (JsonObject x : st.all("users")) x.addProperty("fIsDutyInvestigator", x == u ? 1 : 0);
        u.addProperty("fDutyFrom", StubServer.now());
        JsonObject o = new JsonObject();
        o.addProperty("status", name(u) + " is the duty investigator");
        return Res.json(o);
    }
}
