/*
 * Holds one attachment record as Gson maps it from JSON, with each field bound to the key in its
 * @SerializedName annotation. Gson writes the private fields directly, so the accessors only serve
 * app code. Unlike Request and SafetyRecommendation it does not implement Serializable, so it
 * cannot be passed through Java serialization as it stands. Several fields are typed Object and
 * need a type check before use.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class Sketch {

    @SerializedName("linkedID")
    private int linkedID;

    /**
     * description and title are both Object: a JSON string arrives as String, but a JSON null
     * leaves null and other tokens arrive as Double, a map or a list.
     */
    @SerializedName("description")
    private Object description;

    @SerializedName("title")
    private Object title;

    @SerializedName("userID")
    private int userID;

    /**
     * Holds the file content or reference exactly as the server sent it, as a single String; no
     * decoding happens here.
     */
    @SerializedName("attachmentFile")
    private String attachmentFile;

    /**
     * int here, while caseID below is Object; the reverse pairing appears in SafetyRecommendation,
     * so code that copies values between the two must convert types.
     */
    @SerializedName("companyID")
    private int companyID;

    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("field")
    private String field;

    /**
     * Object-typed, so its runtime type depends on the JSON token Gson reads.
     */
    @SerializedName("photoRange")
    private Object photoRange;

    @SerializedName("attachmentFileType")
    private String attachmentFileType;

    /**
     * A numeric caseID comes back from Gson as a Double when typed Object, so a value of 5 reads
     * as 5.0.
     */
    @SerializedName("caseID")
    private Object caseID;

    /**
     * int, defaulting to 0 when the key is absent, the same as linkedID.
     */
    @SerializedName("linkedType")
    private int linkedType;

    @SerializedName("attachmentName")
    private String attachmentName;

    @SerializedName("attachmentID")
    private int attachmentID;

    public void setLinkedID(int linkedID) {
        this.linkedID = linkedID;
    }

    public int getLinkedID() {
        return linkedID;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public Object getDescription() {
        return description;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public Object getTitle() {
        return title;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserID() {
        return userID;
    }

    public void setAttachmentFile(String attachmentFile) {
        this.attachmentFile = attachmentFile;
    }

    public String getAttachmentFile() {
        return attachmentFile;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }

    public int getCompanyID() {
        return companyID;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getField() {
        return field;
    }

    public void setPhotoRange(Object photoRange) {
        this.photoRange = photoRange;
    }

    public Object getPhotoRange() {
        return photoRange;
    }

    public void setAttachmentFileType(String attachmentFileType) {
        this.attachmentFileType = attachmentFileType;
    }

    public String getAttachmentFileType() {
        return attachmentFileType;
    }

    public void setCaseID(Object caseID) {
        this.caseID = caseID;
    }

    public Object getCaseID() {
        return caseID;
    }

    public void setLinkedType(int linkedType) {
        this.linkedType = linkedType;
    }

    public int getLinkedType() {
        return linkedType;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentID(int attachmentID) {
        this.attachmentID = attachmentID;
    }

    public int getAttachmentID() {
        return attachmentID;
    }

    @Override
    public String toString() {
        // Quotes every value; for example, attachmentID 9 with a null title prints ",title =
        // 'null'" followed by ",attachmentID = '9'".
        return
                "Sketch{" +
                        "linkedID = '" + linkedID + '\'' +
                        ",description = '" + description + '\'' +
                        ",title = '" + title + '\'' +
                        ",userID = '" + userID + '\'' +
                        ",attachmentFile = '" + attachmentFile + '\'' +
                        ",companyID = '" + companyID + '\'' +
                        ",dateCreated = '" + dateCreated + '\'' +
                        ",field = '" + field + '\'' +
                        ",photoRange = '" + photoRange + '\'' +
                        ",attachmentFileType = '" + attachmentFileType + '\'' +
                        ",caseID = '" + caseID + '\'' +
                        ",linkedType = '" + linkedType + '\'' +
                        ",attachmentName = '" + attachmentName + '\'' +
                        ",attachmentID = '" + attachmentID + '\'' +
                        "}";
    }
}
