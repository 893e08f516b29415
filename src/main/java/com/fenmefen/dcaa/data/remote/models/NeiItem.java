/*
 * Holds a count of cases for one company name and a years value, read by Gson from the annotated
 * JSON keys.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class NeiItem {

	/**
	 * Both counts are primitive ints, so missing keys read as 0 rather than null.
	 */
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

	/**
	 * For example, cases 4, companyName "A" and years 2 print as NeiItem{cases = '4',companyName =
	 * 'A',years = '2'}.
	 */
	@Override
 	public String toString(){
		return 
			"NeiItem{" + 
			"cases = '" + cases + '\'' + 
			",companyName = '" + companyName + '\'' + 
			",years = '" + years + '\'' + 
			"}";
		}
}
