/*
 * Holds one rating entry as Gson maps it from JSON, with each field bound to the key in its
 * @SerializedName annotation and written directly by Gson. Most ids are primitive ints that
 * default to 0, fRating is a boxed Float that can stay null, and fUserRatingID is Object-typed. It
 * does not implement Serializable.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class TaskRatingItem {

    /**
     * Object-typed, so a numeric id arrives as a Double and a JSON null stays null.
     */
    @SerializedName("fUserRatingID")
    private Object fUserRatingID;

    @SerializedName("fCategoryTitle")
    private String fCategoryTitle;

    /**
     * Boxed Float, so a missing or null rating stays null, and unboxing it into a float would
     * throw a NullPointerException; a JSON 4.5 is stored as 4.5f.
     */
    @SerializedName("fRating")
    private Float fRating;

    /**
     * fRatingCategoryID, fUserID, fCategoryID, fTaskID and fRatedBy are primitive ints that read 0
     * when their key is absent.
     */
    @SerializedName("fRatingCategoryID")
    private int fRatingCategoryID;

    @SerializedName("fUserID")
    private int fUserID;

    @SerializedName("fCategoryID")
    private int fCategoryID;

    @SerializedName("fTaskID")
    private int fTaskID;

    /**
     * Raw date text from the server, stored without parsing.
     */
    @SerializedName("fRatingDate")
    private String fRatingDate;

    @SerializedName("fRatedBy")
    private int fRatedBy;

    public void setFUserRatingID(Object fUserRatingID) {
        this.fUserRatingID = fUserRatingID;
    }

    public Object getFUserRatingID() {
        return fUserRatingID;
    }

    public void setFCategoryTitle(String fCategoryTitle) {
        this.fCategoryTitle = fCategoryTitle;
    }

    public String getFCategoryTitle() {
        return fCategoryTitle;
    }

    public void setFRating(Float fRating) {
        this.fRating = fRating;
    }

    public Float getFRating() {
        return fRating;
    }

    public void setFRatingCategoryID(int fRatingCategoryID) {
        this.fRatingCategoryID = fRatingCategoryID;
    }

    public int getFRatingCategoryID() {
        return fRatingCategoryID;
    }

    public void setFUserID(int fUserID) {
        this.fUserID = fUserID;
    }

    public Object getFUserID() {
        return fUserID;
    }

    public void setFCategoryID(int fCategoryID) {
        this.fCategoryID = fCategoryID;
    }

    public Object getFCategoryID() {
        return fCategoryID;
    }

    public void setFTaskID(int fTaskID) {
        this.fTaskID = fTaskID;
    }

    public int getFTaskID() {
        return fTaskID;
    }

    public void setFRatingDate(String fRatingDate) {
        this.fRatingDate = fRatingDate;
    }

    public String getFRatingDate() {
        return fRatingDate;
    }

    public void setFRatedBy(int fRatedBy) {
        this.fRatedBy = fRatedBy;
    }

    public Object getFRatedBy() {
        return fRatedBy;
    }

    @Override
    public String toString() {
        // Quotes each value; an fRating of 3.5 prints as ",fRating = '3.5'" and a null one as
        // 'null'.
        return
                "TaskRatingItem{" +
                        "fUserRatingID = '" + fUserRatingID + '\'' +
                        ",fCategoryTitle = '" + fCategoryTitle + '\'' +
                        ",fRating = '" + fRating + '\'' +
                        ",fRatingCategoryID = '" + fRatingCategoryID + '\'' +
                        ",fUserID = '" + fUserID + '\'' +
                        ",fCategoryID = '" + fCategoryID + '\'' +
                        ",fTaskID = '" + fTaskID + '\'' +
                        ",fRatingDate = '" + fRatingDate + '\'' +
                        ",fRatedBy = '" + fRatedBy + '\'' +
                        "}";
    }
}
