/*
 * Holds one user's profile as read from JSON by Gson, with each field filled from the key in its
 * annotation. The accessors expose those fields without conversion. Several values are primitive
 * ints that read as 0 when absent, and fDutyFrom is left as an untyped Object.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class Profile {

	@SerializedName("fParam2")
	private String fParam2;

	@SerializedName("fParam1")
	private String fParam1;

	/**
	 * Stored as an int, not a boolean, so callers compare the number themselves. Gson gives 0 when
	 * the key is absent or null.
	 */
	@SerializedName("fOnline")
	private int fOnline;

	@SerializedName("fUsername")
	private String fUsername;

	@SerializedName("fUsersID")
	private int fUsersID;

	/**
	 * Same int handling as fOnline.
	 */
	@SerializedName("fIsDutyInvestigator")
	private int fIsDutyInvestigator;

	@SerializedName("userType")
	private String userType;

	/**
	 * A raw string from the JSON; no date or time parsing happens here.
	 */
	@SerializedName("fLastAction")
	private String fLastAction;

	@SerializedName("casesAssigned")
	private int casesAssigned;

	/**
	 * An Object, so its runtime type follows the JSON: text becomes a String, a number a Double,
	 * and null stays null. Cast only after an instanceof check.
	 */
	@SerializedName("fDutyFrom")
	private Object fDutyFrom;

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

	public void setFDutyFrom(Object fDutyFrom){
		this.fDutyFrom = fDutyFrom;
	}

	public Object getFDutyFrom(){
		return fDutyFrom;
	}

	/**
	 * An fOnline of 1 and a casesAssigned of 3 appear as fOnline = '1' and casesAssigned = '3'.
	 * The fDutyFrom value prints through its own toString.
	 */
	@Override
 	public String toString(){
		return 
			"Profile{" + 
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
