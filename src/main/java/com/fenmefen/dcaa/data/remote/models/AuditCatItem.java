/*
 * Carries one row of audit counts keyed by cat and years. Gson reads it from the keys cat, audits
 * and years, each an int that stays 0 when its key is absent. Here cat is an int, whereas
 * AuditCheckList declares its cat as Object.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class AuditCatItem{

	@SerializedName("cat")
	private int cat;

	@SerializedName("audits")
	private int audits;

	@SerializedName("years")
	private int years;

	public void setCat(int cat){
		this.cat = cat;
	}

	public int getCat(){
		return cat;
	}

	public void setAudits(int audits){
		this.audits = audits;
	}

	public int getAudits(){
		return audits;
	}

	public void setYears(int years){
		this.years = years;
	}

	public int getYears(){
		return years;
	}

	@Override
 	public String toString(){
		return 
			"AuditCatItem{" + 
			"cat = '" + cat + '\'' + 
			",audits = '" + audits + '\'' + 
			",years = '" + years + '\'' + 
			"}";
		}
}
