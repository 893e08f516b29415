/*
 * Maps one audit report record from JSON, covering its ids, text sections, approval value and
 * creation date. Gson fills each field by its @SerializedName key, and the getters and setters
 * only pass the values through.
 */
package com.fenmefen.dcaa.data.remote.response;

import com.google.gson.annotations.SerializedName;

public class AuditReportResponse {

	/**
	 * Primitive int, so a missing or null key leaves 0, which cannot be told apart from a real id
	 * of 0; the same applies to fAuditReportID, fUserID and fCaseID.
	 */
	@SerializedName("fInvolvedEntityID")
	private int fInvolvedEntityID;

	/**
	 * The annotation string is the key the JSON must use; renaming the field or its accessors does
	 * not change it.
	 */
	@SerializedName("fExecustiveSummary")
	private String fExecustiveSummary;

	@SerializedName("fAuditReportID")
	private int fAuditReportID;

	@SerializedName("fAuditParticipants")
	private String fAuditParticipants;

	@SerializedName("fUserID")
	private int fUserID;

	/**
	 * Declared as Object, so Gson fills it with whatever JSON type arrives: a Boolean for true or
	 * false, a Double for any number (1 becomes 1.0), a String, a map for an object, or null.
	 */
	@SerializedName("fApproved")
	private Object fApproved;

	@SerializedName("fAuditConclusion")
	private String fAuditConclusion;

	@SerializedName("fCaseID")
	private int fCaseID;

	@SerializedName("fSupportingDocumentation")
	private String fSupportingDocumentation;

	/**
	 * Kept as the raw string from the response; no parsing into a date type happens in this class.
	 */
	@SerializedName("fDateCreated")
	private String fDateCreated;

	public void setFInvolvedEntityID(int fInvolvedEntityID){
		this.fInvolvedEntityID = fInvolvedEntityID;
	}

	public int getFInvolvedEntityID(){
		return fInvolvedEntityID;
	}

	public void setFExecustiveSummary(String fExecustiveSummary){
		this.fExecustiveSummary = fExecustiveSummary;
	}

	public String getFExecustiveSummary(){
		return fExecustiveSummary;
	}

	public void setFAuditReportID(int fAuditReportID){
		this.fAuditReportID = fAuditReportID;
	}

	public int getFAuditReportID(){
		return fAuditReportID;
	}

	public void setFAuditParticipants(String fAuditParticipants){
		this.fAuditParticipants = fAuditParticipants;
	}

	public String getFAuditParticipants(){
		return fAuditParticipants;
	}

	public void setFUserID(int fUserID){
		this.fUserID = fUserID;
	}

	public int getFUserID(){
		return fUserID;
	}

	public void setFApproved(Object fApproved){
		this.fApproved = fApproved;
	}

	public Object getFApproved(){
		return fApproved;
	}

	public void setFAuditConclusion(String fAuditConclusion){
		this.fAuditConclusion = fAuditConclusion;
	}

	public String getFAuditConclusion(){
		return fAuditConclusion;
	}

	public void setFCaseID(int fCaseID){
		this.fCaseID = fCaseID;
	}

	public int getFCaseID(){
		return fCaseID;
	}

	public void setFSupportingDocumentation(String fSupportingDocumentation){
		this.fSupportingDocumentation = fSupportingDocumentation;
	}

	public String getFSupportingDocumentation(){
		return fSupportingDocumentation;
	}

	public void setFDateCreated(String fDateCreated){
		this.fDateCreated = fDateCreated;
	}

	public String getFDateCreated(){
		return fDateCreated;
	}

	@Override
 	public String toString(){
		return 
			"AuditReportResponse{" + 
			"fInvolvedEntityID = '" + fInvolvedEntityID + '\'' + 
			",fExecustiveSummary = '" + fExecustiveSummary + '\'' + 
			",fAuditReportID = '" + fAuditReportID + '\'' + 
			",fAuditParticipants = '" + fAuditParticipants + '\'' + 
			",fUserID = '" + fUserID + '\'' + 
			",fApproved = '" + fApproved + '\'' + 
			",fAuditConclusion = '" + fAuditConclusion + '\'' + 
			",fCaseID = '" + fCaseID + '\'' + 
			",fSupportingDocumentation = '" + fSupportingDocumentation + '\'' + 
			",fDateCreated = '" + fDateCreated + '\'' + 
			"}";
		}
}
