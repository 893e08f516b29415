package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared. Adding or removing fields changes the computed ID and breaks
 * reading copies serialized before the change.
 */
public class WreckagePinMap implements Serializable{

	@SerializedName("wreckageMapID")
	private int wreckageMapID;

	@SerializedName("occID")
	private int occID;

	@SerializedName("userID")
	private int userID;

	/**
	 * attachmentIDs and coordinates arrive as single strings. Nothing here splits or parses them,
	 * and they are null when absent.
	 */
	@SerializedName("attachmentIDs")
	private String attachmentIDs;

	@SerializedName("coordinates")
	private String coordinates;

	@SerializedName("pinLabel")
	private String pinLabel;

	@SerializedName("pinIcon")
	private String pinIcon;

	public void setOccID(int occID){
		this.occID = occID;
	}

	public int getOccID(){
		return occID;
	}

	public void setCoordinates(String coordinates){
		this.coordinates = coordinates;
	}

	public String getCoordinates(){
		return coordinates;
	}

	public void setPinIcon(String pinIcon){
		this.pinIcon = pinIcon;
	}

	public String getPinIcon(){
		return pinIcon;
	}

	public void setAttachmentIDs(String attachmentIDs){
		this.attachmentIDs = attachmentIDs;
	}

	public String getAttachmentIDs(){
		return attachmentIDs;
	}

	public void setPinLabel(String pinLabel){
		this.pinLabel = pinLabel;
	}

	public String getPinLabel(){
		return pinLabel;
	}

	public void setWreckageMapID(int wreckageMapID){
		this.wreckageMapID = wreckageMapID;
	}

	public int getWreckageMapID(){
		return wreckageMapID;
	}

	public void setUserID(int userID){
		this.userID = userID;
	}

	public int getUserID(){
		return userID;
	}
}
