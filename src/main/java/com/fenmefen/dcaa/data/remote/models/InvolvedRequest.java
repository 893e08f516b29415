/*
 * Holds one request entry read from JSON by Gson, with each field filled from the key named in its
 * @SerializedName. The status and dateCreated values stay as raw strings.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class InvolvedRequest  {

	@SerializedName("request")
	private String request;

	@SerializedName("requestedBy")
	private String requestedBy;

	@SerializedName("dateCreated")
	private String dateCreated;

	/**
	 * Primitive int, so an absent or null requestID reads as 0.
	 */
	@SerializedName("requestID")
	private int requestID;

	@SerializedName("status")
	private String status;

	public void setRequest(String request){
		this.request = request;
	}

	public String getRequest(){
		return request;
	}

	public void setRequestedBy(String requestedBy){
		this.requestedBy = requestedBy;
	}

	public String getRequestedBy(){
		return requestedBy;
	}

	public void setDateCreated(String dateCreated){
		this.dateCreated = dateCreated;
	}

	public String getDateCreated(){
		return dateCreated;
	}

	public void setRequestID(int requestID){
		this.requestID = requestID;
	}

	public int getRequestID(){
		return requestID;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Builds a one-line dump; for example, request "x" with requestID 4 gives
	 * InvolvedRequest{request = 'x',...,requestID = '4',...}.
	 */
	@Override
 	public String toString(){
		return 
			"InvolvedRequest{" + 
			"request = '" + request + '\'' + 
			",requestedBy = '" + requestedBy + '\'' + 
			",dateCreated = '" + dateCreated + '\'' + 
			",requestID = '" + requestID + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
