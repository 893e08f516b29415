package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class UsersToApprove {

	@SerializedName("fParam2")
	private String fParam2;

	@SerializedName("fParam1")
	private String fParam1;

	@SerializedName("fGroupDesc")
	private String fGroupDesc;

	@SerializedName("fUsername")
	private String fUsername;

	/**
	 * The ID, type and inviter ints stay 0 when their key is missing or null. A parsed 0 therefore
	 * looks the same as an absent value.
	 */
	@SerializedName("fUsersID")
	private int fUsersID;

	@SerializedName("fUserType")
	private int fUserType;

	@SerializedName("fPassword")
	private String fPassword;

	@SerializedName("fInviteDateCreated")
	private String fInviteDateCreated;

	@SerializedName("fInvitedBy")
	private int fInvitedBy;

	/**
	 * Defaults to false when the key is absent.
	 */
	@SerializedName("fIsLocked")
	private boolean fIsLocked;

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

	public void setFGroupDesc(String fGroupDesc){
		this.fGroupDesc = fGroupDesc;
	}

	public String getFGroupDesc(){
		return fGroupDesc;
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

	public void setFUserType(int fUserType){
		this.fUserType = fUserType;
	}

	public int getFUserType(){
		return fUserType;
	}

	public void setFPassword(String fPassword){
		this.fPassword = fPassword;
	}

	public String getFPassword(){
		return fPassword;
	}

	public void setFInviteDateCreated(String fInviteDateCreated){
		this.fInviteDateCreated = fInviteDateCreated;
	}

	public String getFInviteDateCreated(){
		return fInviteDateCreated;
	}

	public void setFInvitedBy(int fInvitedBy){
		this.fInvitedBy = fInvitedBy;
	}

	public int getFInvitedBy(){
		return fInvitedBy;
	}

	public void setFIsLocked(boolean fIsLocked){
		this.fIsLocked = fIsLocked;
	}

	public boolean isFIsLocked(){
		return fIsLocked;
	}

	@Override
 	public String toString(){
		// Every value is wrapped in single quotes, ints and booleans included, e.g. fUsersID =
		// '0'.
		return 
			"UsersToApprove{" + 
			"fParam2 = '" + fParam2 + '\'' + 
			",fParam1 = '" + fParam1 + '\'' + 
			",fGroupDesc = '" + fGroupDesc + '\'' + 
			",fUsername = '" + fUsername + '\'' + 
			",fUsersID = '" + fUsersID + '\'' + 
			",fUserType = '" + fUserType + '\'' + 
			",fPassword = '" + fPassword + '\'' + 
			",fInviteDateCreated = '" + fInviteDateCreated + '\'' + 
			",fInvitedBy = '" + fInvitedBy + '\'' + 
			",fIsLocked = '" + fIsLocked + '\'' + 
			"}";
		}
}
