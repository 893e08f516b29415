/*
 * Carries one row of yearly audit figures, decoded by Gson from the keys audits, years and yearID,
 * with setters for manual construction and toString for logging. yearID is a String while years is
 * an int, and nothing here keeps the two in step.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class ApYearlyItem{

	@SerializedName("audits")
	private int audits;

	@SerializedName("years")
	private int years;

	@SerializedName("yearID")
	private String yearID;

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

	public void setYearID(String yearID){
		this.yearID = yearID;
	}

	public String getYearID(){
		return yearID;
	}

	@Override
 	public String toString(){
		return 
			"ApYearlyItem{" +
			"audits = '" + audits + '\'' + 
			",years = '" + years + '\'' + 
			",yearID = '" + yearID + '\'' + 
			"}";
		}
}
