/*
 * Holds a status pair from JSON in which statusID is a String and status is an int.
 */
package com.fenmefen.dcaa.data.remote.response;

import com.google.gson.annotations.SerializedName;

public class FinalStatusReportResponse {

	@SerializedName("statusID")
	private String statusID;

	/**
	 * Primitive, so an absent or null status reads back as 0.
	 */
	@SerializedName("status")
	private int status;

	public void setStatusID(String statusID){
		this.statusID = statusID;
	}

	public String getStatusID(){
		return statusID;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"FinalStatusReportResponse{" + 
			"statusID = '" + statusID + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
