/*
 * Holds one case entry mapped from JSON by Gson through the @SerializedName keys. The getters and
 * setters only read and write the fields, with no checks or conversion.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class InvolvedCase {

	@SerializedName("dateCreated")
	private String dateCreated;

	@SerializedName("caseExternalID")
	private String caseExternalID;

	@SerializedName("createdBy")
	private String createdBy;

	@SerializedName("caseHeader")
	private String caseHeader;

	/**
	 * A missing or null caseID key leaves this at 0.
	 */
	@SerializedName("caseID")
	private int caseID;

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

	/**
	 * Prints each field in single quotes, so a caseID of 12 appears as caseID = '12' after the
	 * four string fields.
	 */
	@Override
 	public String toString(){
		return 
			"InvolvedCase{" + 
			"dateCreated = '" + dateCreated + '\'' + 
			",caseExternalID = '" + caseExternalID + '\'' + 
			",createdBy = '" + createdBy + '\'' + 
			",caseHeader = '" + caseHeader + '\'' + 
			",caseID = '" + caseID + '\'' + 
			"}";
		}
}
