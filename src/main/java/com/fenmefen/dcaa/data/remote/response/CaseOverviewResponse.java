/*
 * Holds five case counts from one JSON response: total, inProgress, unSolved, monthly and solved.
 * Each is a primitive int, so an absent key leaves 0, and nothing here makes the parts add up to
 * total.
 */
package com.fenmefen.dcaa.data.remote.response;

import com.google.gson.annotations.SerializedName;

public class CaseOverviewResponse {

	@SerializedName("total")
	private int total;

	@SerializedName("inProgress")
	private int inProgress;

	@SerializedName("unSolved")
	private int unSolved;

	@SerializedName("monthly")
	private int monthly;

	@SerializedName("solved")
	private int solved;

	public void setTotal(int total){
		this.total = total;
	}

	public int getTotal(){
		return total;
	}

	public void setInProgress(int inProgress){
		this.inProgress = inProgress;
	}

	public int getInProgress(){
		return inProgress;
	}

	public void setUnSolved(int unSolved){
		this.unSolved = unSolved;
	}

	public int getUnSolved(){
		return unSolved;
	}

	public void setMonthly(int monthly){
		this.monthly = monthly;
	}

	public int getMonthly(){
		return monthly;
	}

	public void setSolved(int solved){
		this.solved = solved;
	}

	public int getSolved(){
		return solved;
	}

	@Override
 	public String toString(){
		// Prints every count quoted, so total 12 and solved 5 give "total = '12'" and ",solved =
		// '5'".
		return 
			"CaseOverviewResponse{" + 
			"total = '" + total + '\'' + 
			",inProgress = '" + inProgress + '\'' + 
			",unSolved = '" + unSolved + '\'' + 
			",monthly = '" + monthly + '\'' + 
			",solved = '" + solved + '\'' + 
			"}";
		}
}
