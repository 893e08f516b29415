/*
 * Holds aggregate case counts decoded by Gson from the keys total, inProgress, unSolved, monthly
 * and solved. Each is an int that stays 0 when its key is absent.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class Cases{

	/**
	 * The counts are stored independently. Nothing here checks that solved, inProgress and
	 * unSolved add up to total, so a sum computed on the client can differ from total.
	 */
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
		return 
			"Cases{" + 
			"total = '" + total + '\'' + 
			",inProgress = '" + inProgress + '\'' + 
			",unSolved = '" + unSolved + '\'' + 
			",monthly = '" + monthly + '\'' + 
			",solved = '" + solved + '\'' + 
			"}";
		}
}
