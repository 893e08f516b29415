// Part of the small replacement of the app's REST backend: the analytics dashboard's counts over the stored data.
package com.fenmefen.dcaa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

public class DashboardEndpoints {
    static final String[] FINDINGS = {"humanFindings", "naturalFindings", "operationalFindings", "technicalFindings", "otherFindings"};

    public static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "Case/GetCaseFindings", r -> {
            List<JsonObject> cases = st.all("cases");
            JsonObject o = new JsonObject();
            o.addProperty("cases", cases.size());
            for (String f : FINDINGS) o.addProperty(f, cases.stream().filter(c -> filled(c, f)).count());
            return Res.json(o);
        });
        s.on("GET", "Case/GetEntitiesInvolved", r -> entities(st));
        s.on("GET", "Notification/GetNotificationChartData", r -> notifications(st));
        s.on("GET", "Notification/GetHeatMapPoints", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject n : st.all("notifications")) {
                if (!String.valueOf(Store.str(n, "coordinates")).matches("\\s*-?\\d+(\\.\\d+)?\\s*,\\s*-?\\d+(\\.\\d+)?\\s*")) continue;
                JsonObject o = new JsonObject();
                o.add("notificationID", n.get("notifcationID"));
                for (String k : new String[]{"notificationHeading", "coordinates", "location", "notificationDateCreated", "notificationCreatedBy", "archiveNotif"})
                    o.add(k, n.get(k));
                out.add(o);
            }
            return Res.json(out);
        });
        s.on("GET", "ActionPlan/GetAuditChartData", r -> {
            List<JsonObject> audits = st.all("auditChecklists");
            JsonObject o = new JsonObject();
            o.add("totalAudits", count(audits, a -> new Object[]{year(a)}, "audits", "years"));
            o.add("completedAudits", count(audits, a -> filled(a, "dateOfAudit") || filled(a, "findings") ? new Object[]{year(a)} : null, "audits", "years"));
            o.add("auditCat", count(audits, a -> new Object[]{Store.num(a, "cat", 0), year(a)}, "audits", "cat", "years"));
            o.add("apYearly", count(st.all("actionPlans"), a -> new Object[]{year(a), "" + year(a)}, "audits", "years", "yearID"));
            return Res.json(o);
        });
        s.on("GET", "User/GetDCAATeamChartData", r -> team(st, r.intParam(0)));
    }

    static boolean filled(JsonObject o, String key) {
        String v = Store.str(o, key);
        return v != null && !v.isBlank();
    }

    static LocalDate day(JsonObject o, String... keys) {
        for (String k : keys) {
            String d = Store.str(o, k);
            if (d != null && d.length() >= 10)
                try {
                    return LocalDate.parse(d.substring(0, 10));
                } catch (RuntimeException ignored) {
                }
        }
        return null;
    }

    static LocalDate created(JsonObject o) {
        return day(o, "createdAt", "dateCreated", "fOccuranceDateCreated", "notificationDateCreated");
    }

    static Integer year(JsonObject o) {
        LocalDate d = created(o);
        return d == null ? null : d.getYear();
    }

    static String month(LocalDate d) {
        return Month.from(d).getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
    }

    /** Counts the items by the key's parts, in key order; the parts are written under the names (a null name only sorts). */
    static <T> JsonArray count(Collection<T> xs, Function<T, Object[]> key, String countKey, String... names) {
        Map<List<Object>, Integer> m = new TreeMap<>((a, b) -> {
            for (int i = 0; i < a.size(); i++) {
                int c = a.get(i) instanceof Integer ? Integer.compare((Integer) a.get(i), (Integer) b.get(i))
                        : String.valueOf(a.get(i)).compareTo(String.valueOf(b.get(i)));
                if (c != 0) return c;
            }
            return 0;
        });
        for (T x : xs) {
            Object[] k = key.apply(x);
            if (k != null && k[0] != null) m.merge(Arrays.asList(k), 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        m.forEach((k, n) -> {
            JsonObject o = new JsonObject();
            for (int i = 0; i < names.length; i++) if (names[i] != null) o.add(names[i], StubServer.GSON.toJsonTree(k.get(i)));
            o.addProperty(countKey, n);
            out.add(o);
        });
        return out;
    }

    static Res entities(Store st) {
        Set<List<Object>> seen = new HashSet<>();
        for (JsonObject sr : st.all("safetyRecs")) {
            JsonObject c = st.find("cases", "caseID", Store.num(sr, "caseID", -1));
            int company = Store.num(sr, "companyID", Store.num(st.find("users", "userID", Store.num(sr, "involvedEntityID", -1)), "companyID", -1));
            JsonObject co = st.find("companies", "fCompanyID", company);
            if (c != null && co != null && year(c) != null) seen.add(Arrays.asList(Store.str(co, "fName"), year(c), c.get("caseID").getAsInt()));
        }
        return Res.json(count(seen, l -> new Object[]{l.get(0), l.get(1)}, "cases", "companyName", "years"));
    }

    static Res notifications(Store st) {
        LocalDate now = LocalDate.now();
        List<JsonObject> ns = st.all("notifications"), os = st.all("occurrences");
        Function<JsonObject, Object[]> monthly = x -> {
            LocalDate d = created(x);
            return d == null || d.getYear() != now.getYear() ? null : new Object[]{d.getMonthValue() - 1, month(d)};
        };
        Function<JsonObject, Object[]> yearly = x -> new Object[]{year(x)};
        JsonObject o = new JsonObject();
        o.add("nMonthly", count(ns, monthly, "notifications", "monthID", "month"));
        o.add("nYearly", count(ns, yearly, "notifications", "years"));
        o.add("oMonthly", count(os, monthly, "notifications", "monthID", "month"));
        o.add("oYearly", count(os, yearly, "notifications", "years"));
        o.add("naMonthly", count(ns, x -> {
            LocalDate d = created(x);
            return d == null || d.getYear() != now.getYear() || d.getMonth() != now.getMonth() ? null
                    : new Object[]{String.valueOf(Store.str(x, "typeOfAlert")), "" + (d.getMonthValue() - 1), month(d)};
        }, "notifications", "alert", "monthID", "month"));
        o.add("naYearly", count(ns, x -> Integer.valueOf(now.getYear()).equals(year(x))
                ? new Object[]{String.valueOf(Store.str(x, "typeOfAlert")), String.valueOf(Store.str(x, "typeOfAlert")), year(x)} : null,
                "notifications", "alert", "id", "years"));
        o.add("nei", count(ns, x -> {
            JsonObject co = st.find("companies", "fCompanyID", Store.num(x, "operatorName", -1));
            return co == null ? null : new Object[]{Store.str(co, "fName"), year(x)};
        }, "cases", "companyName", "years"));
        return Res.json(o);
    }

    static Res team(Store st, int userId) {
        List<JsonObject> tasks = st.filter("tasks", "fAssignedBy", userId);
        if (tasks.isEmpty()) tasks = st.all("tasks");
        int thisYear = LocalDate.now().getYear();
        JsonObject o = new JsonObject();
        for (String[] k : new String[][]{{"totalTasks", "fAssignDate"}, {"completedTasks", "fFinishDate"}}) {
            o.add(k[0] + "Monthly", count(tasks, t -> {
                LocalDate d = day(t, k[1]);
                return d == null || d.getYear() != thisYear ? null : new Object[]{d.getMonthValue(), month(d)};
            }, "tasks", null, "month"));
            o.add(k[0] + "Yearly", count(tasks, t -> day(t, k[1]) == null ? null : new Object[]{day(t, k[1]).getYear()}, "tasks", "years"));
        }
        JsonArray rate = new JsonArray();
        Map<Integer, int[]> byYear = new TreeMap<>();
        for (JsonObject t : tasks)
            if (day(t, "fAssignDate") != null) byYear.computeIfAbsent(day(t, "fAssignDate").getYear(), y -> new int[2])[t.has("fFinishDate") ? 1 : 0]++;
        byYear.forEach((y, n) -> {
            JsonObject r = new JsonObject();
            r.addProperty("years", y);
            r.addProperty("rate", Math.round(n[1] * 1000.0 / (n[0] + n[1])) / 10.0);
            rate.add(r);
        });
        o.add("responce", rate);
        Map<Integer, List<Double>> ratings = new TreeMap<>();
        Set<Integer> ids = new HashSet<>();
        for (JsonObject t : tasks) ids.add(Store.num(t, "fTaskManagementID", 0));
        for (JsonObject r : st.all("taskRatings"))
            if (ids.contains(Store.num(r, "fTaskID", 0)) && r.has("fRating"))
                ratings.computeIfAbsent(Store.num(r, "fUserID", 0), u -> new ArrayList<>()).add(r.get("fRating").getAsDouble());
        JsonArray users = new JsonArray();
        ratings.forEach((u, l) -> {
            JsonObject r = new JsonObject();
            r.addProperty("name", AdminEndpoints.name(st.find("users", "userID", u)));
            r.addProperty("rate", Math.round(l.stream().mapToDouble(Double::doubleValue).average().orElse(0) * 100) / 100.0);
            users.add(r);
        });
        o.add("userRating", users);
        return Res.json(o);
    }
}
