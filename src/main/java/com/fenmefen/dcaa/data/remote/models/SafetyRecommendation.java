/*
 * Holds one safety recommendation as Gson maps it from JSON, with each field bound to the key in
 * its @SerializedName annotation and filled directly by Gson rather than through the setters. It
 * implements Serializable, so a record can pass through Java serialization as long as companyID
 * holds a serializable value.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SafetyRecommendation implements Serializable {

	@SerializedName("safetyRecommendation")
	private String safetyRecommendation;

	/**
	 * Boxed Boolean, so a missing or null key stays null; unboxing it straight into a boolean
	 * would then throw a NullPointerException.
	 */
	@SerializedName("actionPlanCreated")
	private Boolean actionPlanCreated;

	/**
	 * Object-typed: a numeric JSON id comes back from Gson as a Double, not an Integer, so casting
	 * it to Integer fails.
	 */
	@SerializedName("companyID")
	private Object companyID;

	@SerializedName("dateCreated")
	private String dateCreated;

	/**
	 * A missing key leaves 0 in this and the other int ids.
	 */
	@SerializedName("involvedEntityID")
	private int involvedEntityID;

	@SerializedName("safetyRecommendationsID")
	private int safetyRecommendationsID;

	@SerializedName("caseID")
	private int caseID;

	@SerializedName("userID")
	private int userID;

	public void setSafetyRecommendation(String safetyRecommendation){
		this.safetyRecommendation = safetyRecommendation;
	}

	public String getSafetyRecommendation(){
		return safetyRecommendation;
	}

	public void setActionPlanCreated(Boolean actionPlanCreated){
		this.actionPlanCreated = actionPlanCreated;
	}

	public Boolean getActionPlanCreated(){
		return actionPlanCreated;
	}

	public void setCompanyID(Object companyID){
		this.companyID = companyID;
	}

	public Object getCompanyID(){
		return companyID;
	}

	public void setDateCreated(String dateCreated){
		this.dateCreated = dateCreated;
	}

	public String getDateCreated(){
		return dateCreated;
	}

	public void setInvolvedEntityID(int involvedEntityID){
		this.involvedEntityID = involvedEntityID;
	}

	public int getInvolvedEntityID(){
		return involvedEntityID;
	}

	public void setSafetyRecommendationsID(int safetyRecommendationsID){
		this.safetyRecommendationsID = safetyRecommendationsID;
	}

	public int getSafetyRecommendationsID(){
		return safetyRecommendationsID;
	}

	public void setCaseID(int caseID){
		this.caseID = caseID;
	}

	public int getCaseID(){
		return caseID;
	}

	public void setUserID(int userID){
		this.userID = userID;
	}

	public int getUserID(){
		return userID;
	}

	@Override
 	public String toString(){
		// Quotes each value, so caseID 3 prints as ",caseID = '3'" and a null actionPlanCreated
		// prints as 'null'.
		return 
			"SafetyRecommendation{" + 
			"safetyRecommendation = '" + safetyRecommendation + '\'' + 
			",actionPlanCreated = '" + actionPlanCreated + '\'' + 
			",companyID = '" + companyID + '\'' + 
			",dateCreated = '" + dateCreated + '\'' + 
			",involvedEntityID = '" + involvedEntityID + '\'' + 
			",safetyRecommendationsID = '" + safetyRecommendationsID + '\'' + 
			",caseID = '" + caseID + '\'' + 
			",userID = '" + userID + '\'' + 
			"}";
		}
}
