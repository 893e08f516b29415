package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these fields from the JSON keys below. A missing or null key leaves the int at 0.
 */
public class TotalTasksYearlyItem{

	@SerializedName("years")
	private int years;

	@SerializedName("tasks")
	private int tasks;

	public void setYears(int years){
		this.years = years;
	}

	public int getYears(){
		return years;
	}

	public void setTasks(int tasks){
		this.tasks = tasks;
	}

	public int getTasks(){
		return tasks;
	}

	@Override
 	public String toString(){
		return 
			"TotalTasksYearlyItem{" + 
			"years = '" + years + '\'' + 
			",tasks = '" + tasks + '\'' + 
			"}";
		}
}
