/*
 * Holds one action plan decoded from a JSON response. Gson matches each key named in a
 * @SerializedName annotation to the field below it and writes that field directly, so the setters
 * serve only code that builds or edits a plan by hand. Because the class is Serializable, a plan
 * can also go through Java object serialization. No serialVersionUID is declared, so the JVM
 * derives one from the class shape, and adding, removing or retyping a field makes older
 * serialized copies unreadable.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionPlan implements Serializable{

	/**
	 * When a key is missing from the JSON, or is JSON null, primitive fields keep their defaults.
	 * Both booleans stay false and all three IDs stay 0, so an ID of 0 cannot be told apart from
	 * an absent one.
	 */
	@SerializedName("auditChecklistCreated")
	private boolean auditChecklistCreated;

	@SerializedName("safetyRecID")
	private int safetyRecID;

	@SerializedName("involvedEntityID")
	private int involvedEntityID;

	/**
	 * Both date fields hold the raw strings sent by the server, and nothing here parses or
	 * validates them.
	 */
	@SerializedName("dateCreated")
	private String dateCreated;

	@SerializedName("actionPlanDesc")
	private String actionPlanDesc;

	@SerializedName("actionPlanID")
	private int actionPlanID;

	@SerializedName("actionPlanApproved")
	private boolean actionPlanApproved;

	@SerializedName("caseID")
	private int caseID;

	@SerializedName("actionPlanDate")
	private String actionPlanDate;

	public void setAuditChecklistCreated(boolean auditChecklistCreated){
		this.auditChecklistCreated = auditChecklistCreated;
	}

	public boolean isAuditChecklistCreated(){
		return auditChecklistCreated;
	}

	public void setSafetyRecID(int safetyRecID){
		this.safetyRecID = safetyRecID;
	}

	public int getSafetyRecID(){
		return safetyRecID;
	}

	public void setInvolvedEntityID(int involvedEntityID){
		this.involvedEntityID = involvedEntityID;
	}

	public int getInvolvedEntityID(){
		return involvedEntityID;
	}

	public void setDateCreated(String dateCreated){
		this.dateCreated = dateCreated;
	}

	public String getDateCreated(){
		return dateCreated;
	}

	public void setActionPlanDesc(String actionPlanDesc){
		this.actionPlanDesc = actionPlanDesc;
	}

	public String getActionPlanDesc(){
		return actionPlanDesc;
	}

	public void setActionPlanID(int actionPlanID){
		this.actionPlanID = actionPlanID;
	}

	public int getActionPlanID(){
		return actionPlanID;
	}

	public void setActionPlanApproved(boolean actionPlanApproved){
		this.actionPlanApproved = actionPlanApproved;
	}

	public boolean isActionPlanApproved(){
		return actionPlanApproved;
	}

	public void setCaseID(int caseID){
		this.caseID = caseID;
	}

	public int getCaseID(){
		return caseID;
	}

	public void setActionPlanDate(String actionPlanDate){
		this.actionPlanDate = actionPlanDate;
	}

	public String getActionPlanDate(){
		return actionPlanDate;
	}

	@Override
 	public String toString(){
		// Every value is quoted, numbers and booleans included, and a missing String prints as
		// null. An empty plan therefore reads auditChecklistCreated = 'false',safetyRecID = '0' …
		// ,dateCreated = 'null'.
		return 
			"ActionPlan{" +
			"auditChecklistCreated = '" + auditChecklistCreated + '\'' + 
			",safetyRecID = '" + safetyRecID + '\'' + 
			",involvedEntityID = '" + involvedEntityID + '\'' + 
			",dateCreated = '" + dateCreated + '\'' + 
			",actionPlanDesc = '" + actionPlanDesc + '\'' + 
			",actionPlanID = '" + actionPlanID + '\'' + 
			",actionPlanApproved = '" + actionPlanApproved + '\'' + 
			",caseID = '" + caseID + '\'' + 
			",actionPlanDate = '" + actionPlanDate + '\'' + 
			"}";
		}
}
