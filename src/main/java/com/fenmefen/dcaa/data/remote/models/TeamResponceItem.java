/*
 * Maps one JSON entry holding a double rate and an int years through Gson @SerializedName
 * bindings, with missing keys left at 0.0 and 0.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class TeamResponceItem{

	@SerializedName("rate")
	private double rate;

	@SerializedName("years")
	private int years;

	public void setRate(double rate){
		this.rate = rate;
	}

	public double getRate(){
		return rate;
	}

	public void setYears(int years){
		this.years = years;
	}

	public int getYears(){
		return years;
	}

	@Override
 	public String toString(){
		// Prints quoted values, so a rate of 0.5 and years 2020 give "rate = '0.5'" and ",years =
		// '2020'".
		return 
			"TeamResponceItem{" + 
			"rate = '" + rate + '\'' + 
			",years = '" + years + '\'' + 
			"}";
		}
}
