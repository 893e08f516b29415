/*
 * Holds one notification's data as Gson reads it from JSON: a heading, creation date, creator and
 * notification IDs, a location name and a coordinates value. Coordinates are kept as one raw
 * String, so any splitting or conversion to numbers happens outside this class.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class HeatMapItem {

	/**
	 * Typed Object, so Gson leaves the JSON value here in generic form, for example a Boolean for
	 * true or a Double for 1, and null when absent. Check the runtime type before use.
	 */
	@SerializedName("archiveNotif")
	private Object archiveNotif;

	/**
	 * notificationCreatedBy and notificationID are ints that read 0 when their key is missing or
	 * null.
	 */
	@SerializedName("notificationCreatedBy")
	private int notificationCreatedBy;

	@SerializedName("notificationHeading")
	private String notificationHeading;

	/**
	 * A raw String copied from the JSON with no format check. Code that parses it must handle null
	 * and malformed text itself.
	 */
	@SerializedName("coordinates")
	private String coordinates;

	@SerializedName("notificationDateCreated")
	private String notificationDateCreated;

	@SerializedName("notificationID")
	private int notificationID;

	@SerializedName("location")
	private String location;

	public void setArchiveNotif(Object archiveNotif){
		this.archiveNotif = archiveNotif;
	}

	public Object getArchiveNotif(){
		return archiveNotif;
	}

	public void setNotificationCreatedBy(int notificationCreatedBy){
		this.notificationCreatedBy = notificationCreatedBy;
	}

	public int getNotificationCreatedBy(){
		return notificationCreatedBy;
	}

	public void setNotificationHeading(String notificationHeading){
		this.notificationHeading = notificationHeading;
	}

	public String getNotificationHeading(){
		return notificationHeading;
	}

	public void setCoordinates(String coordinates){
		this.coordinates = coordinates;
	}

	public String getCoordinates(){
		return coordinates;
	}

	public void setNotificationDateCreated(String notificationDateCreated){
		this.notificationDateCreated = notificationDateCreated;
	}

	public String getNotificationDateCreated(){
		return notificationDateCreated;
	}

	public void setNotificationID(int notificationID){
		this.notificationID = notificationID;
	}

	public int getNotificationID(){
		return notificationID;
	}

	public void setLocation(String location){
		this.location = location;
	}

	public String getLocation(){
		return location;
	}

	@Override
 	public String toString(){
		// A null heading prints as notificationHeading = 'null', and archiveNotif prints through
		// its own toString, for example 'true' or '1.0'.
		return 
			"HeatMapItem{" + 
			"archiveNotif = '" + archiveNotif + '\'' + 
			",notificationCreatedBy = '" + notificationCreatedBy + '\'' + 
			",notificationHeading = '" + notificationHeading + '\'' + 
			",coordinates = '" + coordinates + '\'' + 
			",notificationDateCreated = '" + notificationDateCreated + '\'' + 
			",notificationID = '" + notificationID + '\'' + 
			",location = '" + location + '\'' + 
			"}";
		}
}
