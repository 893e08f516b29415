/*
 * Holds the header data of one case as Gson decodes it: identifiers, header text, creator,
 * creation date, a numeric caseLevel and a textual status. Setters allow manual construction, and
 * toString prints all seven fields.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class CaseHead{

	@SerializedName("dateCreated")
	private String dateCreated;

	@SerializedName("caseExternalID")
	private String caseExternalID;

	@SerializedName("createdBy")
	private String createdBy;

	@SerializedName("caseHeader")
	private String caseHeader;

	@SerializedName("caseID")
	private int caseID;

	/**
	 * caseLevel is an int, so an absent key gives 0. No range of levels is defined or checked
	 * here.
	 */
	@SerializedName("caseLevel")
	private int caseLevel;

	/**
	 * status is free text with no fixed set of values enforced here. Comparisons only match when
	 * they use the server's exact spelling and letter case.
	 */
	@SerializedName("status")
	private String status;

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

	public void setCaseLevel(int caseLevel){
		this.caseLevel = caseLevel;
	}

	public int getCaseLevel(){
		return caseLevel;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		// Values are quoted, so an empty header shows caseID = '0',caseLevel = '0',status =
		// 'null'.
		return 
			"CaseHead{" + 
			"dateCreated = '" + dateCreated + '\'' + 
			",caseExternalID = '" + caseExternalID + '\'' + 
			",createdBy = '" + createdBy + '\'' + 
			",caseHeader = '" + caseHeader + '\'' + 
			",caseID = '" + caseID + '\'' + 
			",caseLevel = '" + caseLevel + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
