package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class UserType{

	/**
	 * Date values stay as the raw server strings. Nothing here parses them, and they are null when
	 * the key is missing.
	 */
	@SerializedName("createdDate")
	private String createdDate;

	@SerializedName("userTypeDesc")
	private String userTypeDesc;

	@SerializedName("userTypeName")
	private String userTypeName;

	/**
	 * Stays false when the key is absent. Gson reads the field itself, not the isIsDisabled
	 * getter, so the getter's name has no effect on parsing.
	 */
	@SerializedName("isDisabled")
	private boolean isDisabled;

	@SerializedName("lastEditedBy")
	private int lastEditedBy;

	@SerializedName("lastModifiedDateTime")
	private String lastModifiedDateTime;

	@SerializedName("userTypeID")
	private int userTypeID;

	@SerializedName("createdBy")
	private int createdBy;

	public void setUserTypeID(int userTypeID){
		this.userTypeID = userTypeID;
	}

	public int getUserTypeID(){
		return userTypeID;
	}

	public void setCreatedDate(String createdDate){
		this.createdDate = createdDate;
	}

	public String getCreatedDate(){
		return createdDate;
	}

	public void setLastModifiedDateTime(String lastModifiedDateTime){
		this.lastModifiedDateTime = lastModifiedDateTime;
	}

	public String getLastModifiedDateTime(){
		return lastModifiedDateTime;
	}

	public void setUserTypeDesc(String userTypeDesc){
		this.userTypeDesc = userTypeDesc;
	}

	public String getUserTypeDesc(){
		return userTypeDesc;
	}

	public void setCreatedBy(int createdBy){
		this.createdBy = createdBy;
	}

	public int getCreatedBy(){
		return createdBy;
	}

	public void setUserTypeName(String userTypeName){
		this.userTypeName = userTypeName;
	}

	public String getUserTypeName(){
		return userTypeName;
	}

	public void setIsDisabled(boolean isDisabled){
		this.isDisabled = isDisabled;
	}

	public boolean isIsDisabled(){
		return isDisabled;
	}

	public void setLastEditedBy(int lastEditedBy){
		this.lastEditedBy = lastEditedBy;
	}

	public int getLastEditedBy(){
		return lastEditedBy;
	}

	@Override
 	public String toString(){
		return 
			"UserType{" + 
			"userTypeID = '" + userTypeID + '\'' + 
			",createdDate = '" + createdDate + '\'' + 
			",lastModifiedDateTime = '" + lastModifiedDateTime + '\'' + 
			",userTypeDesc = '" + userTypeDesc + '\'' + 
			",createdBy = '" + createdBy + '\'' + 
			",userTypeName = '" + userTypeName + '\'' + 
			",isDisabled = '" + isDisabled + '\'' + 
			",lastEditedBy = '" + lastEditedBy + '\'' + 
			"}";
		}
}
