/*
 * One data point of a task count against a month, read by Gson from the month and tasks keys.
 * Month stays the raw String from the JSON, and tasks falls back to 0 when absent.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class CompletedTasksMonthlyItem{

	@SerializedName("month")
	private String month;

	@SerializedName("tasks")
	private int tasks;

	public void setMonth(String month){
		this.month = month;
	}

	public String getMonth(){
		return month;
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
			"CompletedTasksMonthlyItem{" + 
			"month = '" + month + '\'' + 
			",tasks = '" + tasks + '\'' + 
			"}";
		}
}
