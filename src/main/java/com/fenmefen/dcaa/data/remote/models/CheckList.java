/*
 * Holds one checklist record that Gson fills from JSON: each annotated field takes the value of
 * the key named in its annotation. The getters and setters only read and write those fields and do
 * no checks. Java serialization of an instance also needs whatever the Object-typed fields hold at
 * runtime to be serializable.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckList implements Serializable {

	@SerializedName("checklistNotepad")
	private String checklistNotepad;

	/**
	 * Typed as Object, so Gson stores incoming JSON here in generic form: a map for an object, a
	 * list for an array, a Double for a number, a String, a Boolean, or null. Callers must check
	 * the runtime type before casting.
	 */
	@SerializedName("assignedBy")
	private Object assignedBy;

	/**
	 * As a primitive int, this field stays 0 when the key is missing or null in the JSON, so 0
	 * cannot be told apart from an absent ID.
	 */
	@SerializedName("investigationChecklistID")
	private int investigationChecklistID;

	@SerializedName("dateCreated")
	private String dateCreated;

	@SerializedName("checklistPhoto")
	private String checklistPhoto;

	@SerializedName("otherDetails")
	private Object otherDetails;

	@SerializedName("assignedChecklistID")
	private int assignedChecklistID;

	@SerializedName("assignedTo")
	private Object assignedTo;

	@SerializedName("remarks")
	private String remarks;

	/**
	 * The annotation text must equal the server's key character for character; changing it on its
	 * own leaves this field at 0 after parsing.
	 */
	@SerializedName("occuranceID")
	private int occuranceID;

	public void setChecklistNotepad(String checklistNotepad){
		this.checklistNotepad = checklistNotepad;
	}

	public String getChecklistNotepad(){
		return checklistNotepad;
	}

	public void setAssignedBy(Object assignedBy){
		this.assignedBy = assignedBy;
	}

	public Object getAssignedBy(){
		return assignedBy;
	}

	public void setInvestigationChecklistID(int investigationChecklistID){
		this.investigationChecklistID = investigationChecklistID;
	}

	public int getInvestigationChecklistID(){
		return investigationChecklistID;
	}

	public void setDateCreated(String dateCreated){
		this.dateCreated = dateCreated;
	}

	public String getDateCreated(){
		return dateCreated;
	}

	public void setChecklistPhoto(String checklistPhoto){
		this.checklistPhoto = checklistPhoto;
	}

	public String getChecklistPhoto(){
		return checklistPhoto;
	}

	public void setOtherDetails(Object otherDetails){
		this.otherDetails = otherDetails;
	}

	public Object getOtherDetails(){
		return otherDetails;
	}

	public void setAssignedChecklistID(int assignedChecklistID){
		this.assignedChecklistID = assignedChecklistID;
	}

	public int getAssignedChecklistID(){
		return assignedChecklistID;
	}

	public void setAssignedTo(Object assignedTo){
		this.assignedTo = assignedTo;
	}

	public Object getAssignedTo(){
		return assignedTo;
	}

	public void setRemarks(String remarks){
		this.remarks = remarks;
	}

	public String getRemarks(){
		return remarks;
	}

	public void setOccuranceID(int occuranceID){
		this.occuranceID = occuranceID;
	}

	public int getOccuranceID(){
		return occuranceID;
	}

	@Override
 	public String toString(){
		// Every value, numbers included, is wrapped in single quotes, and a null String or Object
		// field prints as 'null'. For example, remarks with no value shows as remarks = 'null'.
		return 
			"CheckList{" + 
			"checklistNotepad = '" + checklistNotepad + '\'' + 
			",assignedBy = '" + assignedBy + '\'' + 
			",investigationChecklistID = '" + investigationChecklistID + '\'' + 
			",dateCreated = '" + dateCreated + '\'' + 
			",checklistPhoto = '" + checklistPhoto + '\'' + 
			",otherDetails = '" + otherDetails + '\'' + 
			",assignedChecklistID = '" + assignedChecklistID + '\'' + 
			",assignedTo = '" + assignedTo + '\'' + 
			",remarks = '" + remarks + '\'' + 
			",occuranceID = '" + occuranceID + '\'' + 
			"}";
		}
}
