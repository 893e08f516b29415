/*
 * Holds one objective's ID, category text, task count and total rate, mapped from JSON by Gson
 * through the annotated keys.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class ObjectivesItem {

	@SerializedName("objectiveTaskCount")
	private int objectiveTaskCount;

	/**
	 * A boxed Float, so a missing or null rate stays null instead of 0. Unboxing it into a float
	 * or using it in arithmetic then throws NullPointerException, so check for null first.
	 */
	@SerializedName("objectiveTotalRate")
	private Float objectiveTotalRate;

	@SerializedName("objectiveID")
	private int objectiveID;

	@SerializedName("category")
	private String category;

	public void setObjectiveTaskCount(int objectiveTaskCount){
		this.objectiveTaskCount = objectiveTaskCount;
	}

	public int getObjectiveTaskCount(){
		return objectiveTaskCount;
	}

	public void setObjectiveTotalRate(Float objectiveTotalRate){
		this.objectiveTotalRate = objectiveTotalRate;
	}

	public Float getObjectiveTotalRate(){
		return objectiveTotalRate;
	}

	public void setObjectiveID(int objectiveID){
		this.objectiveID = objectiveID;
	}

	public int getObjectiveID(){
		return objectiveID;
	}

	public void setCategory(String category){
		this.category = category;
	}

	public String getCategory(){
		return category;
	}

	/**
	 * A null rate prints as 'null' and a rate of 0.5 as '0.5'.
	 */
	@Override
 	public String toString(){
		return 
			"ObjectivesItem{" + 
			"objectiveTaskCount = '" + objectiveTaskCount + '\'' + 
			",objectiveTotalRate = '" + objectiveTotalRate + '\'' + 
			",objectiveID = '" + objectiveID + '\'' + 
			",category = '" + category + '\'' + 
			"}";
		}
}
