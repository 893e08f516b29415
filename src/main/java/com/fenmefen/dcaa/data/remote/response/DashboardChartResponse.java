/*
 * Carries four series of CaseChartItem for a dashboard chart, one list per JSON key. The lists
 * share one item type but are filled independently, so their lengths can differ, and an absent key
 * leaves its list null.
 */
package com.fenmefen.dcaa.data.remote.response;

import com.google.gson.annotations.SerializedName;
import com.fenmefen.dcaa.data.remote.models.CaseChartItem;

import java.util.List;

public class DashboardChartResponse {

	@SerializedName("inProgress")
	private List<CaseChartItem> inProgress;

	@SerializedName("unSolved")
	private List<CaseChartItem> unSolved;

	@SerializedName("reported")
	private List<CaseChartItem> reported;

	@SerializedName("solved")
	private List<CaseChartItem> solved;

	/**
	 * Keeps the list reference as passed, so later changes to that list are visible through
	 * getInProgress; the other setters behave the same way.
	 */
	public void setInProgress(List<CaseChartItem> inProgress){
		this.inProgress = inProgress;
	}

	public List<CaseChartItem> getInProgress(){
		return inProgress;
	}

	public void setUnSolved(List<CaseChartItem> unSolved){
		this.unSolved = unSolved;
	}

	public List<CaseChartItem> getUnSolved(){
		return unSolved;
	}

	public void setReported(List<CaseChartItem> reported){
		this.reported = reported;
	}

	public List<CaseChartItem> getReported(){
		return reported;
	}

	public void setSolved(List<CaseChartItem> solved){
		this.solved = solved;
	}

	public List<CaseChartItem> getSolved(){
		return solved;
	}

	@Override
 	public String toString(){
		return 
			"DashboardChartResponse{" + 
			"inProgress = '" + inProgress + '\'' + 
			",unSolved = '" + unSolved + '\'' + 
			",reported = '" + reported + '\'' + 
			",solved = '" + solved + '\'' + 
			"}";
		}
}
