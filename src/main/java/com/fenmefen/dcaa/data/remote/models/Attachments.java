/*
 * Holds the metadata of one attachment, plus a java.io.File for local content, behind plain
 * getters and setters. The fields carry no @SerializedName, so a mapper that keys on field names
 * uses the capitalized names exactly as written. Gson does this by default, so it reads
 * AttachmentID rather than attachmentID.
 */
package com.fenmefen.dcaa.data.remote.models;

import java.io.File;

/**
 * No toString is overridden, so printing an attachment shows only the class name and hash code.
 */
public class Attachments {

    private int AttachmentID;

    private String AttachmentName;

    private String  AttachmentFileType;

    private String DateCreated;

    private int UserID;

    /**
     * AttachmentFile is a String and AttachmentFileValue is a File. The two are set separately,
     * and nothing here keeps them in agreement.
     */
    private String AttachmentFile;

    private int CaseID;

    private int CompanyID;

    private int LinkedID;

    /**
     * LinkedID and LinkedType are bare ints with no meaning attached here, and 0 is both the unset
     * default and a possible value.
     */
    private int LinkedType;

    private String Field;

    private String Title;

    private String Description;

    private int PhotoRange;

    /**
     * A File only names a path. Holding one here neither reads the file nor checks that it exists.
     */
    private File AttachmentFileValue;

    public int getAttachmentID(){
        return AttachmentID;
    }

    public void setAttachmentID(int attachmentID) {
        // The setters assign without this. because their lower-case parameter names do not shadow
        // the capitalized fields. If the fields were renamed to lower case, these lines would
        // become self-assignments.
        AttachmentID = attachmentID;
    }

    public String getAttachmentName() {
        return AttachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        AttachmentName = attachmentName;
    }

    public String getAttachmentFileType(){
        return AttachmentFileType;
    }

    public void setAttachmentFileType(String attachmentFileType) {
        AttachmentFileType = attachmentFileType;
    }

    public String getDateCreated(){
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public int getUserID(){
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getAttachmentFile(){
        return AttachmentFile;
    }

    public void setAttachmentFile(String attachmentFile) {
        AttachmentFile = attachmentFile;
    }

    public int getCaseID(){
        return CaseID;
    }

    public void setCaseID(int caseID) {
        CaseID = caseID;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public int getLinkedID(){
        return LinkedID;
    }

    public void setLinkedID(int linkedID) {
        LinkedID = linkedID;
    }

    public int getLinkedType() {
        return LinkedType;
    }

    public void setLinkedType(int linkedType) {
        LinkedType = linkedType;
    }

    public String getField(){
        return Field;
    }

    public void setField(String field) {
        Field = field;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getPhotoRange() {
        return PhotoRange;
    }

    public void setPhotoRange(int photoRange) {
        PhotoRange = photoRange;
    }

    public File getAttachmentFileValue() {
        return AttachmentFileValue;
    }

    public void setAttachmentFileValue(File attachmentFileValue) {
        AttachmentFileValue = attachmentFileValue;
    }
}
