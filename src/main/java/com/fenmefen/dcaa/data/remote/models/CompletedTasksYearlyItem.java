/*
 * Pairs a task count with a year, both ints read by Gson from the tasks and years keys. Unlike the
 * monthly item, the period here is numeric, and missing keys leave 0.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class CompletedTasksYearlyItem{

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
			"CompletedTasksYearlyItem{" + 
			"years = '" + years + '\'' + 
			",tasks = '" + tasks + '\'' + 
			"}";
		}
}
