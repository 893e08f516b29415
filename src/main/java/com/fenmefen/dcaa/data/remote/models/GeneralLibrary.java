/*
 * Represents one attachment record as Gson maps it from JSON. It has file, name and file type as
 * Strings, owner and company IDs, a link type and ID, and several loosely typed values. The
 * accessors are plain getters and setters with no checks, and toString dumps every field for
 * logging. It does not implement Serializable, so Java serialization cannot write it.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class GeneralLibrary {

	/**
	 * linkedID, description, title, photoRange and caseID are typed Object, so Gson stores the
	 * JSON value in generic form. A string comes back as a String, an object as a map, and a
	 * number as a Double, so 12 reads as 12.0. Check instanceof before casting, and cast through
	 * Number to turn a numeric ID back into an int.
	 */
	@SerializedName("linkedID")
	private Object linkedID;


	@SerializedName("description")
	private Object description;

	@SerializedName("title")
	private Object title;

	/**
	 * userID, companyID, linkedType and attachmentID are ints that read 0 when their keys are
	 * missing or null.
	 */
	@SerializedName("userID")
	private int userID;

	/**
	 * Kept as the raw String from the JSON; nothing here checks or decodes its contents or
	 * compares it with attachmentFileType.
	 */
	@SerializedName("attachmentFile")
	private String attachmentFile;

	@SerializedName("companyID")
	private int companyID;

	@SerializedName("dateCreated")
	private String dateCreated;

	@SerializedName("field")
	private String field;

	@SerializedName("photoRange")
	private Object photoRange;

	@SerializedName("attachmentFileType")
	private String attachmentFileType;

	@SerializedName("caseID")
	private Object caseID;

	@SerializedName("linkedType")
	private int linkedType;

	@SerializedName("attachmentName")
	private String attachmentName;

	@SerializedName("attachmentID")
	private int attachmentID;

	public void setLinkedID(Object linkedID){
		this.linkedID = linkedID;
	}

	public Object getLinkedID(){
		return linkedID;
	}


	public void setDescription(Object description){
		this.description = description;
	}

	public Object getDescription(){
		return description;
	}

	public void setTitle(Object title){
		this.title = title;
	}

	public Object getTitle(){
		return title;
	}

	public void setUserID(int userID){
		this.userID = userID;
	}

	public int getUserID(){
		return userID;
	}

	public void setAttachmentFile(String attachmentFile){
		this.attachmentFile = attachmentFile;
	}

	public String getAttachmentFile(){
		return attachmentFile;
	}

	public void setCompanyID(int companyID){
		this.companyID = companyID;
	}

	public int getCompanyID(){
		return companyID;
	}

	public void setDateCreated(String dateCreated){
		this.dateCreated = dateCreated;
	}

	public String getDateCreated(){
		return dateCreated;
	}

	public void setField(String field){
		this.field = field;
	}

	public String getField(){
		return field;
	}

	public void setPhotoRange(Object photoRange){
		this.photoRange = photoRange;
	}

	public Object getPhotoRange(){
		return photoRange;
	}

	public void setAttachmentFileType(String attachmentFileType){
		this.attachmentFileType = attachmentFileType;
	}

	public String getAttachmentFileType(){
		return attachmentFileType;
	}

	public void setCaseID(Object caseID){
		this.caseID = caseID;
	}

	public Object getCaseID(){
		return caseID;
	}

	public void setLinkedType(int linkedType){
		this.linkedType = linkedType;
	}

	public int getLinkedType(){
		return linkedType;
	}

	public void setAttachmentName(String attachmentName){
		this.attachmentName = attachmentName;
	}

	public String getAttachmentName(){
		return attachmentName;
	}

	public void setAttachmentID(int attachmentID){
		this.attachmentID = attachmentID;
	}

	public int getAttachmentID(){
		return attachmentID;
	}

	@Override
 	public String toString(){
		// Object fields print through their own toString, so a numeric caseID of 5 shows as caseID
		// = '5.0', and a missing one shows as 'null'.
		return 
			"GeneralLibrary{" + 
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
