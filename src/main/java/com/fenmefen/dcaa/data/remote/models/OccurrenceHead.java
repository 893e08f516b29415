/*
 * Holds the summary of one occurrence as read from JSON by Gson: its int ID and level, an external
 * ID, header text, the creator, the assignee, the creation date as raw text, and a status of
 * unfixed type. The accessors only get and set, with no validation.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class OccurrenceHead {

	/**
	 * A primitive int, so a missing or null level reads as 0; nothing here limits its range.
	 */
	@SerializedName("occurrenceLevel")
	private int occurrenceLevel;

	@SerializedName("dateCreated")
	private String dateCreated;

	@SerializedName("occurrenceExternalID")
	private String occurrenceExternalID;

	@SerializedName("createdBy")
	private String createdBy;

	@SerializedName("occurrenceHeader")
	private String occurrenceHeader;

	/**
	 * Also an int. The occurrenceExternalID string is kept separately, and nothing here links the
	 * two.
	 */
	@SerializedName("occurrenceID")
	private int occurrenceID;

	@SerializedName("assignedTo")
	private String assignedTo;

	/**
	 * Declared as Object because Gson fills it with whatever the JSON carries: a String for text,
	 * a Double for a number (2 becomes 2.0), a Boolean, a map or list for nested JSON, or null.
	 */
	@SerializedName("status")
	private Object status;

	public void setOccurrenceLevel(int occurrenceLevel){
		this.occurrenceLevel = occurrenceLevel;
	}

	public int getOccurrenceLevel(){
		return occurrenceLevel;
	}

	public void setDateCreated(String dateCreated){
		this.dateCreated = dateCreated;
	}

	public String getDateCreated(){
		return dateCreated;
	}

	public void setOccurrenceExternalID(String occurrenceExternalID){
		this.occurrenceExternalID = occurrenceExternalID;
	}

	public String getOccurrenceExternalID(){
		return occurrenceExternalID;
	}

	public void setCreatedBy(String createdBy){
		this.createdBy = createdBy;
	}

	public String getCreatedBy(){
		return createdBy;
	}

	public void setOccurrenceHeader(String occurrenceHeader){
		this.occurrenceHeader = occurrenceHeader;
	}

	public String getOccurrenceHeader(){
		return occurrenceHeader;
	}

	public void setOccurrenceID(int occurrenceID){
		this.occurrenceID = occurrenceID;
	}

	public int getOccurrenceID(){
		return occurrenceID;
	}

	public void setAssignedTo(String assignedTo){
		this.assignedTo = assignedTo;
	}

	public String getAssignedTo(){
		return assignedTo;
	}

	public void setStatus(Object status){
		this.status = status;
	}

	public Object getStatus(){
		return status;
	}

	/**
	 * The status prints through its own toString, so a numeric status of 2 appears as status =
	 * '2.0'.
	 */
	@Override
 	public String toString(){
		return 
			"OccurrenceHead{" + 
			"occurrenceLevel = '" + occurrenceLevel + '\'' + 
			",dateCreated = '" + dateCreated + '\'' + 
			",occurrenceExternalID = '" + occurrenceExternalID + '\'' + 
			",createdBy = '" + createdBy + '\'' + 
			",occurrenceHeader = '" + occurrenceHeader + '\'' + 
			",occurrenceID = '" + occurrenceID + '\'' + 
			",assignedTo = '" + assignedTo + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
