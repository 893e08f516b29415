/*
 * Describes one custody item record as Gson reads it from JSON keys prefixed with f. It covers
 * part name, part and serial numbers, company and contact details, a description, several date
 * strings and numeric IDs. Getters and setters move values in and out with no checks, and
 * Serializable lets an instance be handed on whole. Dates are kept as the raw Strings from the
 * JSON, so any parsing or formatting happens in callers.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustodyItem implements Serializable {

	/**
	 * A null here means the JSON had no value for this key, since no default is set. Callers
	 * displaying it must handle null.
	 */
	@SerializedName("fDateReturned")
	private String fDateReturned;

	@SerializedName("fCompanyName")
	private String fCompanyName;

	/**
	 * The int IDs for user, type, case and custody item all read 0 when their keys are missing or
	 * null.
	 */
	@SerializedName("fUserID")
	private int fUserID;

	@SerializedName("fPartName")
	private String fPartName;

	@SerializedName("fTypeID")
	private int fTypeID;

	@SerializedName("fCaseID")
	private int fCaseID;

	@SerializedName("fContactPersonName")
	private String fContactPersonName;

	/**
	 * The annotation, getter and setter all use the spelling fDateRecieved. The annotation text
	 * must match the JSON key exactly, or the field stays null.
	 */
	@SerializedName("fDateRecieved")
	private String fDateRecieved;

	@SerializedName("fCompanyEmail")
	private String fCompanyEmail;

	@SerializedName("fDateCreated")
	private String fDateCreated;

	@SerializedName("fDescription")
	private String fDescription;

	@SerializedName("fCustodyItemsID")
	private int fCustodyItemsID;

	@SerializedName("fPartNumber")
	private String fPartNumber;

	@SerializedName("fSerialNumber")
	private String fSerialNumber;

	public void setFDateReturned(String fDateReturned){
		this.fDateReturned = fDateReturned;
	}

	public String getFDateReturned(){
		return fDateReturned;
	}

	public void setFCompanyName(String fCompanyName){
		this.fCompanyName = fCompanyName;
	}

	public String getFCompanyName(){
		return fCompanyName;
	}

	public void setFUserID(int fUserID){
		this.fUserID = fUserID;
	}

	public int getFUserID(){
		return fUserID;
	}

	public void setFPartName(String fPartName){
		this.fPartName = fPartName;
	}

	public String getFPartName(){
		return fPartName;
	}

	public void setFTypeID(int fTypeID){
		this.fTypeID = fTypeID;
	}

	public int getFTypeID(){
		return fTypeID;
	}

	public void setFCaseID(int fCaseID){
		this.fCaseID = fCaseID;
	}

	public int getFCaseID(){
		return fCaseID;
	}

	public void setFContactPersonName(String fContactPersonName){
		this.fContactPersonName = fContactPersonName;
	}

	public String getFContactPersonName(){
		return fContactPersonName;
	}

	public void setFDateRecieved(String fDateRecieved){
		this.fDateRecieved = fDateRecieved;
	}

	public String getFDateRecieved(){
		return fDateRecieved;
	}

	public void setFCompanyEmail(String fCompanyEmail){
		this.fCompanyEmail = fCompanyEmail;
	}

	public String getFCompanyEmail(){
		return fCompanyEmail;
	}

	public void setFDateCreated(String fDateCreated){
		this.fDateCreated = fDateCreated;
	}

	public String getFDateCreated(){
		return fDateCreated;
	}

	public void setFDescription(String fDescription){
		this.fDescription = fDescription;
	}

	public String getFDescription(){
		return fDescription;
	}

	public void setFCustodyItemsID(int fCustodyItemsID){
		this.fCustodyItemsID = fCustodyItemsID;
	}

	public int getFCustodyItemsID(){
		return fCustodyItemsID;
	}

	public void setFPartNumber(String fPartNumber){
		this.fPartNumber = fPartNumber;
	}

	public String getFPartNumber(){
		return fPartNumber;
	}

	public void setFSerialNumber(String fSerialNumber){
		this.fSerialNumber = fSerialNumber;
	}

	public String getFSerialNumber(){
		return fSerialNumber;
	}

	@Override
 	public String toString(){
		// Lists all fourteen fields in declaration order, each in single quotes, so a null date
		// prints as fDateReturned = 'null'.
		return 
			"CustodyItem{" + 
			"fDateReturned = '" + fDateReturned + '\'' + 
			",fCompanyName = '" + fCompanyName + '\'' + 
			",fUserID = '" + fUserID + '\'' + 
			",fPartName = '" + fPartName + '\'' + 
			",fTypeID = '" + fTypeID + '\'' + 
			",fCaseID = '" + fCaseID + '\'' + 
			",fContactPersonName = '" + fContactPersonName + '\'' + 
			",fDateRecieved = '" + fDateRecieved + '\'' + 
			",fCompanyEmail = '" + fCompanyEmail + '\'' + 
			",fDateCreated = '" + fDateCreated + '\'' + 
			",fDescription = '" + fDescription + '\'' + 
			",fCustodyItemsID = '" + fCustodyItemsID + '\'' + 
			",fPartNumber = '" + fPartNumber + '\'' + 
			",fSerialNumber = '" + fSerialNumber + '\'' + 
			"}";
		}
}
