/*
 * Holds a yearly entry with an alert string, a string id, a years value and a notifications count,
 * each filled by Gson from its annotated key.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class NaYearlyItem {

	@SerializedName("alert")
	private String alert;

	/**
	 * Kept as a String even though years and notifications are ints, so a numeric id arrives as
	 * its text.
	 */
	@SerializedName("id")
	private String id;

	@SerializedName("years")
	private int years;

	@SerializedName("notifications")
	private int notifications;

	public void setAlert(String alert){
		this.alert = alert;
	}

	public String getAlert(){
		return alert;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setYears(int years){
		this.years = years;
	}

	public int getYears(){
		return years;
	}

	public void setNotifications(int notifications){
		this.notifications = notifications;
	}

	public int getNotifications(){
		return notifications;
	}

	/**
	 * Quotes every value, so years 1 and notifications 2 print as years = '1',notifications = '2'.
	 */
	@Override
 	public String toString(){
		return 
			"NaYearlyItem{" + 
			"alert = '" + alert + '\'' + 
			",id = '" + id + '\'' + 
			",years = '" + years + '\'' + 
			",notifications = '" + notifications + '\'' + 
			"}";
		}
}
