/*
 * Holds one rating with its user, category, task and rater ids, each sent under its
 * @SerializedName key.
 */
package com.fenmefen.dcaa.data.remote.request;

import com.google.gson.annotations.SerializedName;

public class UpdateTaskRating {

	@SerializedName("fRating")
	private Float fRating;

	@SerializedName("fUserID")
	private int fUserID;

	@SerializedName("fCategoryID")
	private int fCategoryID;

	@SerializedName("fTaskID")
	private int fTaskID;

	@SerializedName("fRatedBy")
	private int fRatedBy;

	public void setFRating(Float fRating){
		this.fRating = fRating;
	}

	public Float getFRating(){
		return fRating;
	}

	public void setFUserID(int fUserID){
		this.fUserID = fUserID;
	}

	/**
	 * Return type is Object, so the int comes back autoboxed as an Integer that callers must cast;
	 * getFTaskID alone returns a plain int.
	 */
	public Object getFUserID(){
		return fUserID;
	}

	public void setFCategoryID(int fCategoryID){
		this.fCategoryID = fCategoryID;
	}

	public Object getFCategoryID(){
		return fCategoryID;
	}

	public void setFTaskID(int fTaskID){
		this.fTaskID = fTaskID;
	}

	public int getFTaskID(){
		return fTaskID;
	}

	public void setFRatedBy(int fRatedBy){
		this.fRatedBy = fRatedBy;
	}

	public Object getFRatedBy(){
		return fRatedBy;
	}
}
