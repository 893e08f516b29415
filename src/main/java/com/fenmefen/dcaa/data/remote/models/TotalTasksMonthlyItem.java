/*
 * Maps one JSON entry holding a month label and an int task count through Gson @SerializedName
 * bindings, with a missing month left null and a missing count left 0.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class TotalTasksMonthlyItem {

    /**
     * Stored as the server's text; no conversion to a month number happens here.
     */
    @SerializedName("month")
    private String month;

    @SerializedName("tasks")
    private int tasks;

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMonth() {
        return month;
    }

    public void setTasks(int tasks) {
        this.tasks = tasks;
    }

    public int getTasks() {
        return tasks;
    }

    @Override
    public String toString() {
        // Prints quoted values, so 7 tasks give ",tasks = '7'".
        return
                "TotalTasksMonthlyItem{" +
                        "month = '" + month + '\'' +
                        ",tasks = '" + tasks + '\'' +
                        "}";
    }
}
