/*
 * Holds one monthly case count, decoded by Gson from the keys cases, month and monthID, with
 * setters for manual construction and toString for logging.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class CaseChartItem {

    @SerializedName("cases")
    private int cases;

    @SerializedName("month")
    private String month;

    /**
     * The month text and the numeric monthID come from separate keys, and nothing here ties them
     * together. Like cases, monthID is 0 when its key is absent.
     */
    @SerializedName("monthID")
    private int monthID;

    public void setCases(int cases) {
        this.cases = cases;
    }

    public int getCases() {
        return cases;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMonth() {
        return month;
    }

    public void setMonthID( int monthID){
        this.monthID = monthID;
    }

    public int getMonthID(){
        return monthID;
    }

    @Override
    public String toString() {
        return
                "CaseChartItem{" +
                        "cases = '" + cases + '\'' +
                        ",month = '" + month + '\'' +
                        ",monthID = '" + monthID + '\'' +
                        "}";
    }
}
