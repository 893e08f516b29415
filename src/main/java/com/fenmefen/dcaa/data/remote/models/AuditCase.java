/*
 * Holds one audit case as decoded by Gson: case header, identifiers, creator, assigned auditor and
 * creation date. It shares caseID, caseExternalID, caseHeader, createdBy and dateCreated with
 * CaseHead. Where CaseHead has caseLevel and status, this class has auditorAssigned instead.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class AuditCase{

	@SerializedName("auditorAssigned")
	private String auditorAssigned;

	@SerializedName("dateCreated")
	private String dateCreated;

	/**
	 * caseExternalID is text and caseID is an int. They are separate values, and neither is
	 * derived from the other here.
	 */
	@SerializedName("caseExternalID")
	private String caseExternalID;

	@SerializedName("createdBy")
	private String createdBy;

	@SerializedName("caseHeader")
	private String caseHeader;

	@SerializedName("caseID")
	private int caseID;

	public void setAuditorAssigned(String auditorAssigned){
		this.auditorAssigned = auditorAssigned;
	}

	public String getAuditorAssigned(){
		return auditorAssigned;
	}

	public void setDateCreated(String dateCreated){
		this.dateCreated = dateCreated;
	}

	public String getDateCreated(){
		return dateCreated;
	}

	public void setCaseExternalID(String caseExternalID){
		this.caseExternalID = caseExternalID;
	}

	public String getCaseExternalID(){
		return caseExternalID;
	}

	public void setCreatedBy(String createdBy){
		this.createdBy = createdBy;
	}

	public String getCreatedBy(){
		return createdBy;
	}

	public void setCaseHeader(String caseHeader){
		this.caseHeader = caseHeader;
	}

	public String getCaseHeader(){
		return caseHeader;
	}

	public void setCaseID(int caseID){
		this.caseID = caseID;
	}

	public int getCaseID(){
		return caseID;
	}

	@Override
 	public String toString(){
		// A missing caseID prints as '0' and missing strings print as 'null'.
		return 
			"AuditCase{" +
			"auditorAssigned = '" + auditorAssigned + '\'' + 
			",dateCreated = '" + dateCreated + '\'' + 
			",caseExternalID = '" + caseExternalID + '\'' + 
			",createdBy = '" + createdBy + '\'' + 
			",caseHeader = '" + caseHeader + '\'' + 
			",caseID = '" + caseID + '\'' + 
			"}";
		}
}
