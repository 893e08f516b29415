/*
 * Holds one case count for a company in a given year, decoded by Gson from the keys cases,
 * companyName and years. The company is identified only by its name, with no numeric ID. Setters
 * support manual construction, and toString formats the three values for logging.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class CasesEntitiesIncidents{

	@SerializedName("cases")
	private int cases;

	@SerializedName("companyName")
	private String companyName;

	@SerializedName("years")
	private int years;

	public void setCases(int cases){
		this.cases = cases;
	}

	public int getCases(){
		return cases;
	}

	public void setCompanyName(String companyName){
		this.companyName = companyName;
	}

	public String getCompanyName(){
		return companyName;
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
			"CasesEntitiesIncidents{" + 
			"cases = '" + cases + '\'' + 
			",companyName = '" + companyName + '\'' + 
			",years = '" + years + '\'' + 
			"}";
		}
}
