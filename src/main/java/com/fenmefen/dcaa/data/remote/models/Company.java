/*
 * Holds a company record that Gson maps from JSON keys that all start with f, and exposes each
 * value through a getter and setter pair with no validation.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Company implements Serializable {

	@SerializedName("fName")
	private String fName;

	@SerializedName("fAddress")
	private String fAddress;

	@SerializedName("fEmail")
	private String fEmail;

	/**
	 * A boxed Integer rather than an int, so a missing or null ID stays null instead of becoming
	 * 0. Callers that unbox it into an int must check for null first or get a
	 * NullPointerException.
	 */
	@SerializedName("fCompanyID")
	private Integer fCompanyID;

	@SerializedName("fContact")
	private String fContact;

	@SerializedName("fPhone")
	private String fPhone;

	public void setFName(String fName){
		this.fName = fName;
	}

	public String getFName(){
		return fName;
	}

	public void setFAddress(String fAddress){
		this.fAddress = fAddress;
	}

	public String getFAddress(){
		return fAddress;
	}

	public void setFEmail(String fEmail){
		this.fEmail = fEmail;
	}

	public String getFEmail(){
		return fEmail;
	}

	public void setFCompanyID(Integer fCompanyID){
		this.fCompanyID = fCompanyID;
	}

	public Integer getFCompanyID(){
		return fCompanyID;
	}

	public void setFContact(String fContact){
		this.fContact = fContact;
	}

	public String getFContact(){
		return fContact;
	}

	public void setFPhone(String fPhone){
		this.fPhone = fPhone;
	}

	public String getFPhone(){
		return fPhone;
	}

	@Override
 	public String toString(){
		// A null fCompanyID prints as fCompanyID = 'null', whereas int IDs in the other models
		// print as '0'.
		return 
			"Company{" + 
			"fName = '" + fName + '\'' + 
			",fAddress = '" + fAddress + '\'' + 
			",fEmail = '" + fEmail + '\'' + 
			",fCompanyID = '" + fCompanyID + '\'' + 
			",fContact = '" + fContact + '\'' + 
			",fPhone = '" + fPhone + '\'' + 
			"}";
		}
}
