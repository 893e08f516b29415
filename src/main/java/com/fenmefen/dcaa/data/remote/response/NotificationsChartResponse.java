/*
 * Receives seven chart series from one JSON response, each a list of its own item model under its
 * @SerializedName key. Gson fills the fields by key, so a field's position or accessor name has no
 * effect on the JSON, and a missing key leaves its list null. Setters and getters only store and
 * return list references.
 */
package com.fenmefen.dcaa.data.remote.response;

import com.google.gson.annotations.SerializedName;
import com.fenmefen.dcaa.data.remote.models.NMonthlyItem;
import com.fenmefen.dcaa.data.remote.models.NYearlyItem;
import com.fenmefen.dcaa.data.remote.models.NaMonthlyItem;
import com.fenmefen.dcaa.data.remote.models.NaYearlyItem;
import com.fenmefen.dcaa.data.remote.models.NeiItem;
import com.fenmefen.dcaa.data.remote.models.OMonthlyItem;
import com.fenmefen.dcaa.data.remote.models.OYearlyItem;

import java.util.List;

public class NotificationsChartResponse {

	@SerializedName("nMonthly")
	private List<NMonthlyItem> nMonthly;

	@SerializedName("nYearly")
	private List<NYearlyItem> nYearly;

	@SerializedName("nei")
	private List<NeiItem> nei;

	@SerializedName("naYearly")
	private List<NaYearlyItem> naYearly;

	@SerializedName("oYearly")
	private List<OYearlyItem> oYearly;

	@SerializedName("naMonthly")
	private List<NaMonthlyItem> naMonthly;

	@SerializedName("oMonthly")
	private List<OMonthlyItem> oMonthly;

	/**
	 * Accessor names capitalise the field's first letter, giving setNMonthly and getNMonthly for
	 * nMonthly; Gson reads the annotated fields, so these names do not affect the JSON.
	 */
	public void setNMonthly(List<NMonthlyItem> nMonthly){
		this.nMonthly = nMonthly;
	}

	public List<NMonthlyItem> getNMonthly(){
		return nMonthly;
	}

	public void setNYearly(List<NYearlyItem> nYearly){
		this.nYearly = nYearly;
	}

	public List<NYearlyItem> getNYearly(){
		return nYearly;
	}

	public void setNei(List<NeiItem> nei){
		this.nei = nei;
	}

	public List<NeiItem> getNei(){
		return nei;
	}

	public void setNaYearly(List<NaYearlyItem> naYearly){
		this.naYearly = naYearly;
	}

	public List<NaYearlyItem> getNaYearly(){
		return naYearly;
	}

	public void setOYearly(List<OYearlyItem> oYearly){
		this.oYearly = oYearly;
	}

	public List<OYearlyItem> getOYearly(){
		return oYearly;
	}

	public void setNaMonthly(List<NaMonthlyItem> naMonthly){
		this.naMonthly = naMonthly;
	}

	public List<NaMonthlyItem> getNaMonthly(){
		return naMonthly;
	}

	public void setOMonthly(List<OMonthlyItem> oMonthly){
		this.oMonthly = oMonthly;
	}

	public List<OMonthlyItem> getOMonthly(){
		return oMonthly;
	}

	@Override
 	public String toString(){
		// Prints the lists in declaration order, not grouped by monthly or yearly, and each list
		// shows its elements through their own toString.
		return 
			"NotificationsChartResponse{" + 
			"nMonthly = '" + nMonthly + '\'' + 
			",nYearly = '" + nYearly + '\'' + 
			",nei = '" + nei + '\'' + 
			",naYearly = '" + naYearly + '\'' + 
			",oYearly = '" + oYearly + '\'' + 
			",naMonthly = '" + naMonthly + '\'' + 
			",oMonthly = '" + oMonthly + '\'' + 
			"}";
		}
}
