/*
 * Holds a short audit summary that Gson decodes from the keys auditOrgName, companyID, caseID and
 * auditor. AuditCheckList reads the same four keys alongside the full checklist. companyID and
 * caseID stay 0 when their keys are absent.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class Audit{

	@SerializedName("auditOrgName")
	private String auditOrgName;

	@SerializedName("companyID")
	private int companyID;

	@SerializedName("caseID")
	private int caseID;

	@SerializedName("auditor")
	private String auditor;

	public void setAuditOrgName(String auditOrgName){
		this.auditOrgName = auditOrgName;
	}

	public String getAuditOrgName(){
		return auditOrgName;
	}

	public void setCompanyID(int companyID){
		this.companyID = companyID;
	}

	public int getCompanyID(){
		return companyID;
	}

	public void setCaseID(int caseID){
		this.caseID = caseID;
	}

	public int getCaseID(){
		return caseID;
	}

	public void setAuditor(String auditor){
		this.auditor = auditor;
	}

	public String getAuditor(){
		return auditor;
	}

	@Override
 	public String toString(){
		// Each value is quoted, so an empty Audit prints auditOrgName = 'null',companyID = '0'.
		return 
			"Audit{" + 
			"auditOrgName = '" + auditOrgName + '\'' + 
			",companyID = '" + companyID + '\'' + 
			",caseID = '" + caseID + '\'' + 
			",auditor = '" + auditor + '\'' + 
			"}";
		}
}
