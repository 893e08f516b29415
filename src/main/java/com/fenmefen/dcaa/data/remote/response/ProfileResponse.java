/*
 * Combines one profile response: a Cases object, a Profile object, and lists of objectives and
 * user ratings, each read under its @SerializedName key and passed through plain getters and
 * setters.
 */
package com.fenmefen.dcaa.data.remote.response;

import com.google.gson.annotations.SerializedName;
import com.fenmefen.dcaa.data.remote.models.Cases;
import com.fenmefen.dcaa.data.remote.models.ObjectivesItem;
import com.fenmefen.dcaa.data.remote.models.Profile;
import com.fenmefen.dcaa.data.remote.models.ProfileUserRatingItem;

import java.util.List;

public class ProfileResponse {

	@SerializedName("cases")
	private Cases cases;

	/**
	 * The two single objects and the two lists are independent; a missing key leaves that field
	 * null without affecting the others.
	 */
	@SerializedName("profile")
	private Profile profile;

	@SerializedName("objectives")
	private List<ObjectivesItem> objectives;

	@SerializedName("userRating")
	private List<ProfileUserRatingItem> userRating;

	public void setCases(Cases cases){
		this.cases = cases;
	}

	public Cases getCases(){
		return cases;
	}

	public void setProfile(Profile profile){
		this.profile = profile;
	}

	public Profile getProfile(){
		return profile;
	}

	public void setObjectives(List<ObjectivesItem> objectives){
		this.objectives = objectives;
	}

	public List<ObjectivesItem> getObjectives(){
		return objectives;
	}

	public void setUserRating(List<ProfileUserRatingItem> userRating){
		this.userRating = userRating;
	}

	public List<ProfileUserRatingItem> getUserRating(){
		return userRating;
	}

	@Override
 	public String toString(){
		// Nested objects print through their own toString, so how deep the output goes depends on
		// those models.
		return 
			"ProfileResponse{" + 
			"cases = '" + cases + '\'' + 
			",profile = '" + profile + '\'' + 
			",objectives = '" + objectives + '\'' + 
			",userRating = '" + userRating + '\'' + 
			"}";
		}
}
