/*
 * Gson model of one notification: id, external id, header, creator, assignee, creation date and
 * level. Serializable, so it can be put into an Intent or Bundle as a Serializable extra.
 * dateCreated is kept as the server's string and is not parsed; the int fields stay 0 when their
 * JSON keys are absent.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Notification implements Serializable {

    @SerializedName("notificationID")
    private int notificationID;

    @SerializedName("notificationExternalID")
    private String notificationExternalID;

    @SerializedName("notificationHeader")
    private String notificationHeader;

    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("createdBy")
    private String createdBy;

    @SerializedName("assignedTo")
    private String assignedTo;

    @SerializedName("notificationLevel")
    private int notificationLevel;

    public int getNotificationID() {
        return notificationID;
    }

    public String getNotificationExternalID() {
        return notificationExternalID;
    }

    public String getNotificationHeader() {
        return notificationHeader;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public int getNotificationLevel() {
        return notificationLevel;
    }
}
