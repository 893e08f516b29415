/*
 * Holds a case count and five finding counts (natural, human, other, technical, operational) read
 * from JSON under matching keys. All six are primitive ints, so a key missing from the response
 * reads back as 0. The class does not check any sum between the finding counts and cases.
 */
package com.fenmefen.dcaa.data.remote.response;

import com.google.gson.annotations.SerializedName;

public class CaseFindingsResponse {

	@SerializedName("naturalFindings")
	private int naturalFindings;

	@SerializedName("cases")
	private int cases;

	@SerializedName("humanFindings")
	private int humanFindings;

	@SerializedName("otherFindings")
	private int otherFindings;

	@SerializedName("technicalFindings")
	private int technicalFindings;

	@SerializedName("operationalFindings")
	private int operationalFindings;

	/**
	 * Setters overwrite the stored count with no range check, so a negative value is kept as
	 * given.
	 */
	public void setNaturalFindings(int naturalFindings){
		this.naturalFindings = naturalFindings;
	}

	public int getNaturalFindings(){
		return naturalFindings;
	}

	public void setCases(int cases){
		this.cases = cases;
	}

	public int getCases(){
		return cases;
	}

	public void setHumanFindings(int humanFindings){
		this.humanFindings = humanFindings;
	}

	public int getHumanFindings(){
		return humanFindings;
	}

	public void setOtherFindings(int otherFindings){
		this.otherFindings = otherFindings;
	}

	public int getOtherFindings(){
		return otherFindings;
	}

	public void setTechnicalFindings(int technicalFindings){
		this.technicalFindings = technicalFindings;
	}

	public int getTechnicalFindings(){
		return technicalFindings;
	}

	public void setOperationalFindings(int operationalFindings){
		this.operationalFindings = operationalFindings;
	}

	public int getOperationalFindings(){
		return operationalFindings;
	}

	@Override
 	public String toString(){
		// Quotes each number, so cases set to 3 prints as cases = '3'.
		return 
			"CaseFindingsResponse{" + 
			"naturalFindings = '" + naturalFindings + '\'' + 
			",cases = '" + cases + '\'' + 
			",humanFindings = '" + humanFindings + '\'' + 
			",otherFindings = '" + otherFindings + '\'' + 
			",technicalFindings = '" + technicalFindings + '\'' + 
			",operationalFindings = '" + operationalFindings + '\'' + 
			"}";
		}
}
