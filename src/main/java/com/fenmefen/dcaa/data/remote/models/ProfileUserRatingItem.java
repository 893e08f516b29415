/*
 * Holds one rating for a category: its title text, an int category ID and a Float rating, filled
 * by Gson from the annotated keys.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class ProfileUserRatingItem {

	@SerializedName("fCategoryTitle")
	private String fCategoryTitle;

	/**
	 * A boxed Float, so an absent or null rating stays null, and auto-unboxing it into a float
	 * then throws NullPointerException.
	 */
	@SerializedName("fRating")
	private Float fRating;

	@SerializedName("fRatingCategoryID")
	private int fRatingCategoryID;

	public void setFCategoryTitle(String fCategoryTitle){
		this.fCategoryTitle = fCategoryTitle;
	}

	public String getFCategoryTitle(){
		return fCategoryTitle;
	}

	public void setFRating(Float fRating){
		this.fRating = fRating;
	}

	public Float getFRating(){
		return fRating;
	}

	public void setFRatingCategoryID(int fRatingCategoryID){
		this.fRatingCategoryID = fRatingCategoryID;
	}

	public int getFRatingCategoryID(){
		return fRatingCategoryID;
	}

	/**
	 * A rating of 4.5 prints as fRating = '4.5' and a null one as fRating = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"ProfileUserRatingItem{" + 
			"fCategoryTitle = '" + fCategoryTitle + '\'' + 
			",fRating = '" + fRating + '\'' + 
			",fRatingCategoryID = '" + fRatingCategoryID + '\'' + 
			"}";
		}
}
