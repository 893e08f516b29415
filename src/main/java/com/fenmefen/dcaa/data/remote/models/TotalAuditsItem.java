/*
 * Maps one JSON entry holding an int audits count and an int years through Gson @SerializedName
 * bindings, with each missing key left at 0.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class TotalAuditsItem {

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
		// Prints quoted values, so 12 audits in 2021 give "audits = '12'" and ",years = '2021'".
		return 
			"TotalAuditsItem{" + 
			"audits = '" + audits + '\'' + 
			",years = '" + years + '\'' + 
			"}";
		}
}
