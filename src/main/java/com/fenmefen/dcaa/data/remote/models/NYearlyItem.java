/*
 * Pairs a years value with a notifications count. Both are ints filled by Gson from the JSON keys
 * of the same names, and absent keys leave 0.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class NYearlyItem {

	@SerializedName("years")
	private int years;

	@SerializedName("notifications")
	private int notifications;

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
	 * With years 1 and notifications 5 this gives NYearlyItem{years = '1',notifications = '5'}.
	 */
	@Override
 	public String toString(){
		return 
			"NYearlyItem{" + 
			"years = '" + years + '\'' + 
			",notifications = '" + notifications + '\'' + 
			"}";
		}
}
