/*
 * Holds one record read from JSON by Gson, which matches each @SerializedName key to the field
 * beneath it and sets the field directly by reflection, not through the setters. Values are kept
 * as received: dates stay strings, IDs keep their JSON types, and nothing is checked or converted.
 * Because the class is Serializable, an instance can also be written with Java object
 * serialization.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes every field. The two Object fields must then hold values that are
 * themselves Serializable, or writing fails with NotSerializableException.
 */
public class Interview implements Serializable {

	@SerializedName("intervieweeName")
	private String intervieweeName;

	@SerializedName("orgName")
	private String orgName;

	/**
	 * Declared as Object, so Gson keeps whatever JSON type arrives: a string stays a String, a
	 * number becomes a Double (42 reads as 42.0), and null stays null. Check the type before
	 * casting.
	 */
	@SerializedName("staffNo")
	private Object staffNo;

	@SerializedName("userPhoneNumber")
	private String userPhoneNumber;

	/**
	 * Typed as Object for the same reason as staffNo, so its runtime class depends on the JSON
	 * that was read.
	 */
	@SerializedName("intervieweeID")
	private Object intervieweeID;

	@SerializedName("locationOfAccident")
	private String locationOfAccident;

	/**
	 * A primitive int, so a missing or null key leaves it at 0, and 0 cannot be told apart from no
	 * value. The JSON key must match the spelling in the annotation exactly.
	 */
	@SerializedName("occuranceID")
	private int occuranceID;

	/**
	 * Held as a String while the other IDs here are ints, so a numeric value in the JSON is kept
	 * as its text; for example 17 becomes "17".
	 */
	@SerializedName("interviewID")
	private String interviewID;

	@SerializedName("dateCreated")
	private String dateCreated;

	@SerializedName("caseID")
	private int caseID;

	@SerializedName("statement")
	private String statement;

	@SerializedName("designation")
	private String designation;

	@SerializedName("interviewerID")
	private int interviewerID;

	@SerializedName("interviewerName")
	private String interviewerName;

	@SerializedName("dateOfAccident")
	private String dateOfAccident;

	public void setIntervieweeName(String intervieweeName){
		this.intervieweeName = intervieweeName;
	}

	public String getIntervieweeName(){
		return intervieweeName;
	}

	public void setOrgName(String orgName){
		this.orgName = orgName;
	}

	public String getOrgName(){
		return orgName;
	}

	public void setStaffNo(Object staffNo){
		this.staffNo = staffNo;
	}

	public Object getStaffNo(){
		return staffNo;
	}

	public void setUserPhoneNumber(String userPhoneNumber){
		this.userPhoneNumber = userPhoneNumber;
	}

	public String getUserPhoneNumber(){
		return userPhoneNumber;
	}

	public void setIntervieweeID(Object intervieweeID){
		this.intervieweeID = intervieweeID;
	}

	public Object getIntervieweeID(){
		return intervieweeID;
	}

	public void setLocationOfAccident(String locationOfAccident){
		this.locationOfAccident = locationOfAccident;
	}

	public String getLocationOfAccident(){
		return locationOfAccident;
	}

	public void setOccuranceID(int occuranceID){
		this.occuranceID = occuranceID;
	}

	public int getOccuranceID(){
		return occuranceID;
	}

	public void setInterviewID(String interviewID){
		this.interviewID = interviewID;
	}

	public String getInterviewID(){
		return interviewID;
	}

	public void setDateCreated(String dateCreated){
		this.dateCreated = dateCreated;
	}

	public String getDateCreated(){
		return dateCreated;
	}

	public void setCaseID(int caseID){
		this.caseID = caseID;
	}

	public int getCaseID(){
		return caseID;
	}

	public void setStatement(String statement){
		this.statement = statement;
	}

	public String getStatement(){
		return statement;
	}

	public void setDesignation(String designation){
		this.designation = designation;
	}

	public String getDesignation(){
		return designation;
	}

	public void setInterviewerID(int interviewerID){
		this.interviewerID = interviewerID;
	}

	public int getInterviewerID(){
		return interviewerID;
	}

	public void setInterviewerName(String interviewerName){
		this.interviewerName = interviewerName;
	}

	public String getInterviewerName(){
		return interviewerName;
	}

	public void setDateOfAccident(String dateOfAccident){
		this.dateOfAccident = dateOfAccident;
	}

	public String getDateOfAccident(){
		return dateOfAccident;
	}

	@Override
 	public String toString(){
		// Wraps every value, numbers included, in single quotes and joins entries with a comma and
		// no space. Null fields print as null, and an Object field prints through its own
		// toString, so a Double staffNo of 42 shows as '42.0'.
		return 
			"Interview{" + 
			"intervieweeName = '" + intervieweeName + '\'' + 
			",orgName = '" + orgName + '\'' + 
			",staffNo = '" + staffNo + '\'' + 
			",userPhoneNumber = '" + userPhoneNumber + '\'' + 
			",intervieweeID = '" + intervieweeID + '\'' + 
			",locationOfAccident = '" + locationOfAccident + '\'' + 
			",occuranceID = '" + occuranceID + '\'' + 
			",interviewID = '" + interviewID + '\'' + 
			",dateCreated = '" + dateCreated + '\'' + 
			",caseID = '" + caseID + '\'' + 
			",statement = '" + statement + '\'' + 
			",designation = '" + designation + '\'' + 
			",interviewerID = '" + interviewerID + '\'' + 
			",interviewerName = '" + interviewerName + '\'' + 
			",dateOfAccident = '" + dateOfAccident + '\'' + 
			"}";
		}
}
