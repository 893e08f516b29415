/*
 * Holds a month's name, its numeric ID and a notifications count, filled by Gson from the matching
 * JSON keys.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class NMonthlyItem {

	@SerializedName("month")
	private String month;

	/**
	 * An int, so Gson reads a numeric monthID directly and a missing one as 0.
	 */
	@SerializedName("monthID")
	private int monthID;

	@SerializedName("notifications")
	private int notifications;

	public void setMonth(String month){
		this.month = month;
	}

	public String getMonth(){
		return month;
	}

	public void setMonthID(int monthID){
		this.monthID = monthID;
	}

	public int getMonthID(){
		return monthID;
	}

	public void setNotifications(int notifications){
		this.notifications = notifications;
	}

	public int getNotifications(){
		return notifications;
	}

	/**
	 * For month "May", monthID 5 and 3 notifications this returns NMonthlyItem{month =
	 * 'May',monthID = '5',notifications = '3'}.
	 */
	@Override
 	public String toString(){
		return 
			"NMonthlyItem{" + 
			"month = '" + month + '\'' + 
			",monthID = '" + monthID + '\'' + 
			",notifications = '" + notifications + '\'' + 
			"}";
		}
}
