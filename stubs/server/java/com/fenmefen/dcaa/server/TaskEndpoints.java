// Part of the small replacement of the app's REST backend: task management and task ratings.
package com.fenmefen.dcaa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class TaskEndpoints {
    public static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "TaskManagement/GetUserTaskList", r -> list(st, "fUserID", r.intParam(0), "fAssignedBy"));
        s.on("GET", "TaskManagement/GetAssignedTaskList", r -> list(st, "fAssignedBy", r.intParam(0), "fUserID"));
        s.on("GET", "TaskManagement/UpdateTask", r -> {
            JsonObject t = task(st, r);
            if (Store.str(t, "fAcceptedDate") == null || Store.str(t, "fAcceptedDate").isEmpty())
                t.addProperty("fAcceptedDate", StubServer.now());
            return Res.json(t);
        });
        s.on("GET", "TaskManagement/UpdateTaskDetails", r -> {
            JsonObject t = task(st, r);
            t.addProperty("fFeedback", r.params.size() > 2 ? r.param(2) : "");
            if (r.intParam(1) == 0) t.remove("fFinishDate");
            else if (!t.has("fFinishDate")) t.addProperty("fFinishDate", StubServer.now());
            return Res.json(t);
        });
        s.on("GET", "TaskManagement/GetTaskDetails", r -> details(st, task(st, r)));
        s.on("POST", "TaskManagement/UpdateTaskRating", r -> rate(st, r));
    }

    static JsonObject task(Store st, Req r) {
        return st.get("tasks", "fTaskManagementID", r.intParam(0));
    }

    static Res list(Store st, String key, int userId, String other) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.filter("tasks", key, userId)) {
            JsonObject o = t.deepCopy();
            o.addProperty("asignedByName", AdminEndpoints.name(st.find("users", "userID", Store.num(t, other, -1))));
            out.add(o);
        }
        return Res.json(out);
    }

    static Res details(Store st, JsonObject t) {
        int id = Store.num(t, "fTaskManagementID", 0);
        JsonArray ratings = new JsonArray();
        for (JsonObject c : st.all("ratingCategories")) {
            int cat = Store.num(c, "fRatingCategoryID", 0);
            JsonObject o = rating(st, id, cat);
            o = o == null ? new JsonObject() : o.deepCopy();
            Store.merge(o, c);
            o.addProperty("fCategoryID", cat);
            o.addProperty("fTaskID", id);
            o.add("fUserID", t.get("fUserID"));
            ratings.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("taskData", t);
        out.add("taskRating", ratings);
        return Res.json(out);
    }

    static JsonObject rating(Store st, int task, int cat) {
        return st.filter("taskRatings", x -> Store.num(x, "fTaskID", 0) == task && Store.num(x, "fCategoryID", 0) == cat)
                .stream().findFirst().orElse(null);
    }

    static Res rate(Store st, Req r) {
        JsonObject b = r.obj();
        int task = Store.num(b, "fTaskID", -1), cat = Store.num(b, "fCategoryID", -1);
        JsonObject t = st.get("tasks", "fTaskManagementID", task);
        st.get("ratingCategories", "fRatingCategoryID", cat);
        float rating = b.has("fRating") ? b.get("fRating").getAsFloat() : -1;
        if (rating < 0 || rating > 5) return Res.text(400, "A rating from 0 to 5 is expected");
        JsonObject o = rating(st, task, cat);
        if (o == null) o = st.insert("taskRatings", "fUserRatingID", new JsonObject());
        o.addProperty("fTaskID", task);
        o.addProperty("fCategoryID", cat);
        o.addProperty("fRating", rating);
        o.add("fUserID", t.get("fUserID"));
        o.addProperty("fRatedBy", r.userId());
        o.addProperty("fRatingDate", StubServer.now());
        return Res.json(o);
    }
}
