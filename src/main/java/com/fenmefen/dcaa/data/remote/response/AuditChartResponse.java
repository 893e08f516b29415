/*
 * Receives four lists of audit chart items, one per JSON key, which Gson fills by the
 * @SerializedName values. Each list is independent; nothing here relates their sizes or order.
 */
package com.fenmefen.dcaa.data.remote.response;

import com.google.gson.annotations.SerializedName;
import com.fenmefen.dcaa.data.remote.models.ApYearlyItem;
import com.fenmefen.dcaa.data.remote.models.AuditCatItem;
import com.fenmefen.dcaa.data.remote.models.CompletedAuditsItem;
import com.fenmefen.dcaa.data.remote.models.TotalAuditsItem;

import java.util.List;

public class AuditChartResponse {

	/**
	 * If the JSON lacks this key, Gson leaves the field null rather than an empty list, so callers
	 * must check before iterating; the same holds for the other three lists.
	 */
	@SerializedName("apYearly")
	private List<ApYearlyItem> apYearly;

	@SerializedName("totalAudits")
	private List<TotalAuditsItem> totalAudits;

	@SerializedName("auditCat")
	private List<AuditCatItem> auditCat;

	@SerializedName("completedAudits")
	private List<CompletedAuditsItem> completedAudits;

	/**
	 * Stores the caller's list reference directly without copying, so later changes to that list
	 * show through the getter.
	 */
	public void setApYearly(List<ApYearlyItem> apYearly){
		this.apYearly = apYearly;
	}

	public List<ApYearlyItem> getApYearly(){
		return apYearly;
	}

	public void setTotalAudits(List<TotalAuditsItem> totalAudits){
		this.totalAudits = totalAudits;
	}

	public List<TotalAuditsItem> getTotalAudits(){
		return totalAudits;
	}

	public void setAuditCat(List<AuditCatItem> auditCat){
		this.auditCat = auditCat;
	}

	public List<AuditCatItem> getAuditCat(){
		return auditCat;
	}

	public void setCompletedAudits(List<CompletedAuditsItem> completedAudits){
		this.completedAudits = completedAudits;
	}

	public List<CompletedAuditsItem> getCompletedAudits(){
		return completedAudits;
	}

	@Override
 	public String toString(){
		return 
			"AuditChartResponse{" + 
			"apYearly = '" + apYearly + '\'' + 
			",totalAudits = '" + totalAudits + '\'' + 
			",auditCat = '" + auditCat + '\'' + 
			",completedAudits = '" + completedAudits + '\'' + 
			"}";
		}
}
