/*
 * One data point pairing an audit count with a year value, filled by Gson from the audits and
 * years keys. Neither value is checked, and a missing key leaves 0.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class CompletedAuditsItem{

	@SerializedName("audits")
	private int audits;

	@SerializedName("years")
	private int years;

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
			"CompletedAuditsItem{" + 
			"audits = '" + audits + '\'' + 
			",years = '" + years + '\'' + 
			"}";
		}
}
