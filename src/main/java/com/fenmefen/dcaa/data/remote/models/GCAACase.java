/*
 * Holds one case record read by Gson from JSON: IDs, a header, a severity number, a taken-over-by
 * name, a type URL string and a flag. Its accessors are plain getters and setters. There is no
 * toString, so logging an instance shows only the default class name and hash code.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class GCAACase {

    @SerializedName("gcaaUserId")
    private int gcaaUserId;

    @SerializedName("occNotId")
    private int occNotId;

    @SerializedName("takenOverBy")
    private String takenOverBy;

    /**
     * The field name externalId differs in case from the JSON key externalID. Only the annotation
     * binds them, so it must keep the key's exact spelling.
     */
    @SerializedName("externalID")
    private String externalId;

    @SerializedName("header")
    private String header;

    @SerializedName("severityLevel")
    private int severityLevel;

    /**
     * A boxed Boolean, so it is null when the key is absent or null. getGcaaCase returns it as is,
     * and testing the result in an if or assigning it to a boolean then throws a
     * NullPointerException.
     */
    @SerializedName("isGcaaCase")
    private Boolean isGcaaCase;

    @SerializedName("typeUrl")
    private String typeUrl;

    public int getOccNotId() {
        return occNotId;
    }

    public void setOccNotId(int occNotId) {
        this.occNotId = occNotId;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public int getSeverityLevel() {
        return severityLevel;
    }

    public void setSeverityLevel(int severityLevel) {
        this.severityLevel = severityLevel;
    }

    public Boolean getGcaaCase() {
        return isGcaaCase;
    }

    public void setGcaaCase(Boolean gcaaCase) {
        isGcaaCase = gcaaCase;
    }

    public int getGcaaUserId() {
        return gcaaUserId;
    }

    public void setGcaaUserId(int gcaaUserId) {
        this.gcaaUserId = gcaaUserId;
    }

    public String getTakenOverBy() {
        return takenOverBy;
    }

    public void setTakenOverBy(String takenOverBy) {
        this.takenOverBy = takenOverBy;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public void setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
    }
}
