/*
 * Holds a month entry with an alert string, a month ID and a notifications count, filled by Gson
 * from the keys in the annotations.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class NaMonthlyItem {

	@SerializedName("month")
	private String month;

	@SerializedName("alert")
	private String alert;

	/**
	 * Unlike NMonthlyItem, which stores monthID as an int, this class keeps it as a String. A
	 * numeric value arrives as text such as "5" and must be parsed before any numeric comparison.
	 */
	@SerializedName("monthID")
	private String monthID;

	/**
	 * A missing or null count leaves 0.
	 */
	@SerializedName("notifications")
	private int notifications;

	public void setMonth(String month){
		this.month = month;
	}

	public String getMonth(){
		return month;
	}

	public void setAlert(String alert){
		this.alert = alert;
	}

	public String getAlert(){
		return alert;
	}

	public void setMonthID(String monthID){
		this.monthID = monthID;
	}

	public String getMonthID(){
		return monthID;
	}

	public void setNotifications(int notifications){
		this.notifications = notifications;
	}

	public int getNotifications(){
		return notifications;
	}

	@Override
 	public String toString(){
		return 
			"NaMonthlyItem{" + 
			"month = '" + month + '\'' + 
			",alert = '" + alert + '\'' + 
			",monthID = '" + monthID + '\'' + 
			",notifications = '" + notifications + '\'' + 
			"}";
		}
}
