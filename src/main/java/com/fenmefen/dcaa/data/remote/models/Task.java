/*
 * Holds one task record as Gson maps it from JSON, with each field bound to the key in its
 * @SerializedName annotation and filled directly through the implicit no-argument constructor. The
 * three date fields stay as raw strings, and the ids are ints that default to 0 when absent. Two
 * fields are typed Object and need a type check. It implements Serializable, so the record can go
 * through Java serialization provided those Object fields hold serializable values.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Task implements Serializable {

    /**
     * Object-typed: Gson yields String, Double, a map, a list or null depending on the JSON token.
     */
    @SerializedName("fFileAttached")
    private Object fFileAttached;

    /**
     * fAcceptedDate, fAssignDate, fFinishDate and fTaskDate are stored as the server's text; no
     * parsing or ordering checks happen here.
     */
    @SerializedName("fAcceptedDate")
    private String fAcceptedDate;

    @SerializedName("fUserID")
    private int fUserID;

    @SerializedName("fAssignDate")
    private String fAssignDate;

    @SerializedName("fFinishDate")
    private String fFinishDate;

    /**
     * A missing key leaves 0 in this id and in fUserID, fAssignedBy and fChatRoomID, so 0 cannot
     * be told apart from an absent value.
     */
    @SerializedName("fTaskManagementID")
    private int fTaskManagementID;

    @SerializedName("fDescription")
    private String fDescription;

    @SerializedName("fAssignedBy")
    private int fAssignedBy;

    @SerializedName("fChatRoomID")
    private int fChatRoomID;

    /**
     * The JSON key keeps the same spelling as the field, so both must change together for parsing
     * to keep working.
     */
    @SerializedName("asignedByName")
    private String asignedByName;

    /**
     * A numeric type id read into Object arrives as a Double, for example 2 becomes 2.0.
     */
    @SerializedName("fTaskTypeID")
    private Object fTaskTypeID;

    @SerializedName("fTaskDate")
    private String fTaskDate;

    @SerializedName("fFeedback")
    private String fFeedback;

    public void setFFileAttached(Object fFileAttached) {
        this.fFileAttached = fFileAttached;
    }

    public Object getFFileAttached() {
        return fFileAttached;
    }

    public void setFAcceptedDate(String fAcceptedDate) {
        this.fAcceptedDate = fAcceptedDate;
    }

    public String getFAcceptedDate() {
        return fAcceptedDate;
    }

    public void setFUserID(int fUserID) {
        this.fUserID = fUserID;
    }

    public int getFUserID() {
        return fUserID;
    }

    public void setFAssignDate(String fAssignDate) {
        this.fAssignDate = fAssignDate;
    }

    public String getFAssignDate() {
        return fAssignDate;
    }

    public void setFFinishDate(String fFinishDate) {
        this.fFinishDate = fFinishDate;
    }

    public Object getFFinishDate() {
        return fFinishDate;
    }

    public void setFTaskManagementID(int fTaskManagementID) {
        this.fTaskManagementID = fTaskManagementID;
    }

    public int getFTaskManagementID() {
        return fTaskManagementID;
    }

    public void setFDescription(String fDescription) {
        this.fDescription = fDescription;
    }

    public String getFDescription() {
        return fDescription;
    }

    public void setFAssignedBy(int fAssignedBy) {
        this.fAssignedBy = fAssignedBy;
    }

    public int getFAssignedBy() {
        return fAssignedBy;
    }

    public void setFChatRoomID(int fChatRoomID) {
        this.fChatRoomID = fChatRoomID;
    }

    public int getFChatRoomID() {
        return fChatRoomID;
    }

    public void setAsignedByName(String asignedByName) {
        this.asignedByName = asignedByName;
    }

    public String getAsignedByName() {
        return asignedByName;
    }

    public void setFTaskTypeID(Object fTaskTypeID) {
        this.fTaskTypeID = fTaskTypeID;
    }

    public Object getFTaskTypeID() {
        return fTaskTypeID;
    }

    public void setFTaskDate(String fTaskDate) {
        this.fTaskDate = fTaskDate;
    }

    public String getFTaskDate() {
        return fTaskDate;
    }

    public void setFFeedback(String fFeedback) {
        this.fFeedback = fFeedback;
    }

    public String getFFeedback() {
        return fFeedback;
    }

    @Override
    public String toString() {
        // Quotes each value, including ints; fChatRoomID 15 prints as ",fChatRoomID = '15'" and a
        // null fFeedback as 'null'.
        return
                "Task{" +
                        "fFileAttached = '" + fFileAttached + '\'' +
                        ",fAcceptedDate = '" + fAcceptedDate + '\'' +
                        ",fUserID = '" + fUserID + '\'' +
                        ",fAssignDate = '" + fAssignDate + '\'' +
                        ",fFinishDate = '" + fFinishDate + '\'' +
                        ",fTaskManagementID = '" + fTaskManagementID + '\'' +
                        ",fDescription = '" + fDescription + '\'' +
                        ",fAssignedBy = '" + fAssignedBy + '\'' +
                        ",fChatRoomID = '" + fChatRoomID + '\'' +
                        ",asignedByName = '" + asignedByName + '\'' +
                        ",fTaskTypeID = '" + fTaskTypeID + '\'' +
                        ",fTaskDate = '" + fTaskDate + '\'' +
                        ",fFeedback = '" + fFeedback + '\'' +
                        "}";
    }
}
