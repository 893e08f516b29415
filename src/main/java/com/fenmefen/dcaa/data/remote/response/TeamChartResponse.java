/*
 * Gson fills this class from a team chart JSON reply, one list per @SerializedName key. It holds
 * monthly and yearly totals, monthly and yearly completed counts, a team list and user ratings.
 * Gson writes the private fields directly, so the setters are not needed for parsing.
 */
package com.fenmefen.dcaa.data.remote.response;

import com.google.gson.annotations.SerializedName;
import com.fenmefen.dcaa.data.remote.models.CompletedTasksMonthlyItem;
import com.fenmefen.dcaa.data.remote.models.CompletedTasksYearlyItem;
import com.fenmefen.dcaa.data.remote.models.TeamResponceItem;
import com.fenmefen.dcaa.data.remote.models.TotalTasksMonthlyItem;
import com.fenmefen.dcaa.data.remote.models.TotalTasksYearlyItem;
import com.fenmefen.dcaa.data.remote.models.UserRatingItem;

import java.util.List;

public class TeamChartResponse{

	@SerializedName("totalTasksMonthly")
	private List<TotalTasksMonthlyItem> totalTasksMonthly;

	@SerializedName("totalTasksYearly")
	private List<TotalTasksYearlyItem> totalTasksYearly;

	/**
	 * The key is matched exactly as spelled, so renaming it to a correct spelling would leave this
	 * list null unless the server's key changes too.
	 */
	@SerializedName("responce")
	private List<TeamResponceItem> responce;

	@SerializedName("completedTasksMonthly")
	private List<CompletedTasksMonthlyItem> completedTasksMonthly;

	@SerializedName("completedTasksYearly")
	private List<CompletedTasksYearlyItem> completedTasksYearly;

	/**
	 * Any key absent from the reply leaves its list null rather than empty, so callers must check
	 * before iterating.
	 */
	@SerializedName("userRating")
	private List<UserRatingItem> userRating;

	public void setTotalTasksMonthly(List<TotalTasksMonthlyItem> totalTasksMonthly){
		this.totalTasksMonthly = totalTasksMonthly;
	}

	public List<TotalTasksMonthlyItem> getTotalTasksMonthly(){
		return totalTasksMonthly;
	}

	public void setTotalTasksYearly(List<TotalTasksYearlyItem> totalTasksYearly){
		this.totalTasksYearly = totalTasksYearly;
	}

	public List<TotalTasksYearlyItem> getTotalTasksYearly(){
		return totalTasksYearly;
	}

	public void setResponce(List<TeamResponceItem> responce){
		this.responce = responce;
	}

	public List<TeamResponceItem> getResponce(){
		return responce;
	}

	public void setCompletedTasksMonthly(List<CompletedTasksMonthlyItem> completedTasksMonthly){
		this.completedTasksMonthly = completedTasksMonthly;
	}

	public List<CompletedTasksMonthlyItem> getCompletedTasksMonthly(){
		return completedTasksMonthly;
	}

	public void setCompletedTasksYearly(List<CompletedTasksYearlyItem> completedTasksYearly){
		this.completedTasksYearly = completedTasksYearly;
	}

	public List<CompletedTasksYearlyItem> getCompletedTasksYearly(){
		return completedTasksYearly;
	}

	public void setUserRating(List<UserRatingItem> userRating){
		this.userRating = userRating;
	}

	public List<UserRatingItem> getUserRating(){
		return userRating;
	}

	@Override
 	public String toString(){
		// Each list is printed through its own toString inside quotes, and a null list shows as
		// 'null'.
		return 
			"TeamChartResponse{" + 
			"totalTasksMonthly = '" + totalTasksMonthly + '\'' + 
			",totalTasksYearly = '" + totalTasksYearly + '\'' + 
			",responce = '" + responce + '\'' + 
			",completedTasksMonthly = '" + completedTasksMonthly + '\'' + 
			",completedTasksYearly = '" + completedTasksYearly + '\'' + 
			",userRating = '" + userRating + '\'' + 
			"}";
		}
}
