/*
 * Holds one staff entry as Gson maps it from JSON, with each field bound to the key in its
 * @SerializedName annotation and written directly by Gson. All ten fields are strings or ints,
 * with no Object or boxed types, so a missing key yields null for a string and 0 for an int.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class Staff{

	@SerializedName("fParam2")
	private String fParam2;

	@SerializedName("fParam1")
	private String fParam1;

	/**
	 * Stored as an int, so a JSON true or false in this key makes Gson throw a JsonSyntaxException
	 * instead of parsing; callers compare it against numbers.
	 */
	@SerializedName("fOnline")
	private int fOnline;

	@SerializedName("fUsername")
	private String fUsername;

	@SerializedName("fUsersID")
	private int fUsersID;

	/**
	 * Also an int, with the same parsing rule and a 0 default when the key is missing.
	 */
	@SerializedName("fIsDutyInvestigator")
	private int fIsDutyInvestigator;

	@SerializedName("userType")
	private String userType;

	/**
	 * Kept as raw text, like fDutyFrom; any date or time parsing is up to the caller.
	 */
	@SerializedName("fLastAction")
	private String fLastAction;

	@SerializedName("casesAssigned")
	private int casesAssigned;

	@SerializedName("fDutyFrom")
	private String fDutyFrom;

	public void setFParam2(String fParam2){
		this.fParam2 = fParam2;
	}

	public String getFParam2(){
		return fParam2;
	}

	public void setFParam1(String fParam1){
		this.fParam1 = fParam1;
	}

	public String getFParam1(){
		return fParam1;
	}

	public void setFOnline(int fOnline){
		this.fOnline = fOnline;
	}

	public int getFOnline(){
		return fOnline;
	}

	public void setFUsername(String fUsername){
		this.fUsername = fUsername;
	}

	public String getFUsername(){
		return fUsername;
	}

	public void setFUsersID(int fUsersID){
		this.fUsersID = fUsersID;
	}

	public int getFUsersID(){
		return fUsersID;
	}

	public void setFIsDutyInvestigator(int fIsDutyInvestigator){
		this.fIsDutyInvestigator = fIsDutyInvestigator;
	}

	public int getFIsDutyInvestigator(){
		return fIsDutyInvestigator;
	}

	public void setUserType(String userType){
		this.userType = userType;
	}

	public String getUserType(){
		return userType;
	}

	public void setFLastAction(String fLastAction){
		this.fLastAction = fLastAction;
	}

	public String getFLastAction(){
		return fLastAction;
	}

	public void setCasesAssigned(int casesAssigned){
		this.casesAssigned = casesAssigned;
	}

	public int getCasesAssigned(){
		return casesAssigned;
	}

	public void setFDutyFrom(String fDutyFrom){
		this.fDutyFrom = fDutyFrom;
	}

	public String getFDutyFrom(){
		return fDutyFrom;
	}

	@Override
 	public String toString(){
		// Wraps each value in single quotes; fUsersID 4 prints as ",fUsersID = '4'".
		return 
			"Staff{" + 
			"fParam2 = '" + fParam2 + '\'' + 
			",fParam1 = '" + fParam1 + '\'' + 
			",fOnline = '" + fOnline + '\'' + 
			",fUsername = '" + fUsername + '\'' + 
			",fUsersID = '" + fUsersID + '\'' + 
			",fIsDutyInvestigator = '" + fIsDutyInvestigator + '\'' + 
			",userType = '" + userType + '\'' + 
			",fLastAction = '" + fLastAction + '\'' + 
			",casesAssigned = '" + casesAssigned + '\'' + 
			",fDutyFrom = '" + fDutyFrom + '\'' + 
			"}";
		}
}
