/*
 * Carries five company detail strings, each mapped by Gson's @SerializedName to a JSON key
 * identical to the field name. It implements Serializable so instances can pass through Java
 * serialization.
 */
package com.fenmefen.dcaa.data.remote.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddCompanyRequest implements Serializable {

	/**
	 * The annotation value is the wire key, so renaming the field alone leaves the JSON key
	 * unchanged.
	 */
	@SerializedName("fName")
	private String fName;

	@SerializedName("fAddress")
	private String fAddress;

	@SerializedName("fEmail")
	private String fEmail;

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
		// Labels the output "Company" and wraps each value in single quotes; a null field prints
		// as 'null'.
		return "Company{" + 
			"fName = '" + fName + '\'' + 
			",fAddress = '" + fAddress + '\'' + 
			",fEmail = '" + fEmail + '\'' + 
			",fContact = '" + fContact + '\'' + 
			",fPhone = '" + fPhone + '\'' + 
			"}";
		}
}
