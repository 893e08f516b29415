/*
 * Pairs an int years value with an int notifications count, filled by Gson. Fields with no
 * matching key stay at 0.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class OYearlyItem {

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
	 * For years 3 and notifications 0 this yields OYearlyItem{years = '3',notifications = '0'}.
	 */
	@Override
 	public String toString(){
		return 
			"OYearlyItem{" + 
			"years = '" + years + '\'' + 
			",notifications = '" + notifications + '\'' + 
			"}";
		}
}
