/*
 * Holds one request record as Gson reads it from JSON and writes it back, with each field bound to
 * the JSON key named in its @SerializedName annotation. Gson fills the private fields directly
 * through the implicit no-argument constructor, so the getters and setters are for the app's own
 * code and never change the wire format. Because each key is pinned by its annotation, a Java
 * field or accessor can be renamed without breaking parsing. The class implements Serializable so
 * a whole record can go through Java serialization; that only succeeds if each Object-typed field
 * holds a serializable value at that moment.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Request implements Serializable{

	/**
	 * Typed Object, so Gson picks the runtime type from the JSON token: a string gives String, a
	 * number gives Double, an object gives a map, an array gives a list and null gives null;
	 * callers must check the type before casting. reqLinkedId, fileAttached and ieDateAnswered
	 * behave the same way.
	 */
	@SerializedName("signatureOfUser")
	private Object signatureOfUser;

	@SerializedName("requestInfoTo")
	private String requestInfoTo;

	@SerializedName("reqLinkedId")
	private Object reqLinkedId;

	/**
	 * Primitive int: if the key is missing or null in the JSON, Gson leaves the default 0, so a 0
	 * here cannot be told apart from an absent value. The same holds for the other int fields
	 * below.
	 */
	@SerializedName("requestTypeID")
	private int requestTypeID;

	@SerializedName("requestInfoToEmail")
	private String requestInfoToEmail;

	@SerializedName("requestDetailsDescription")
	private String requestDetailsDescription;

	@SerializedName("fileAttached")
	private Object fileAttached;

	@SerializedName("userID")
	private int userID;

	@SerializedName("requestInfoToPhone")
	private String requestInfoToPhone;

	/**
	 * Kept as text even though reqOccID is an int; the two are stored and serialized independently
	 * and nothing in the class keeps them in step.
	 */
	@SerializedName("occuranceID")
	private String occuranceID;

	@SerializedName("ieAnswerRequest")
	private String ieAnswerRequest;

	@SerializedName("requestID")
	private int requestID;

	@SerializedName("requestHeading")
	private String requestHeading;

	@SerializedName("requestAssociatedSection")
	private int requestAssociatedSection;

	@SerializedName("reqOccID")
	private int reqOccID;

	@SerializedName("requestExternalID")
	private String requestExternalID;

	@SerializedName("ieDateAnswered")
	private Object ieDateAnswered;

	@SerializedName("requestInfoDescription")
	private String requestInfoDescription;

	/**
	 * Primitive boolean, so a missing or null key reads as false rather than null.
	 */
	@SerializedName("requestStatus")
	private boolean requestStatus;

	@SerializedName("requestInfoToID")
	private int requestInfoToID;

	/**
	 * The server's date text is stored as-is; no parsing or time-zone handling happens in the
	 * class.
	 */
	@SerializedName("requestDateCreated")
	private String requestDateCreated;

	public void setSignatureOfUser(Object signatureOfUser){
		this.signatureOfUser = signatureOfUser;
	}

	public Object getSignatureOfUser(){
		return signatureOfUser;
	}

	public void setRequestInfoTo(String requestInfoTo){
		this.requestInfoTo = requestInfoTo;
	}

	public String getRequestInfoTo(){
		return requestInfoTo;
	}

	public void setReqLinkedId(Object reqLinkedId){
		this.reqLinkedId = reqLinkedId;
	}

	public Object getReqLinkedId(){
		return reqLinkedId;
	}

	public void setRequestTypeID(int requestTypeID){
		this.requestTypeID = requestTypeID;
	}

	public int getRequestTypeID(){
		return requestTypeID;
	}

	public void setRequestInfoToEmail(String requestInfoToEmail){
		this.requestInfoToEmail = requestInfoToEmail;
	}

	public String getRequestInfoToEmail(){
		return requestInfoToEmail;
	}

	public void setRequestDetailsDescription(String requestDetailsDescription){
		this.requestDetailsDescription = requestDetailsDescription;
	}

	public String getRequestDetailsDescription(){
		return requestDetailsDescription;
	}

	public void setFileAttached(Object fileAttached){
		this.fileAttached = fileAttached;
	}

	public Object getFileAttached(){
		return fileAttached;
	}

	public void setUserID(int userID){
		this.userID = userID;
	}

	public int getUserID(){
		return userID;
	}

	public void setRequestInfoToPhone(String requestInfoToPhone){
		this.requestInfoToPhone = requestInfoToPhone;
	}

	public String getRequestInfoToPhone(){
		return requestInfoToPhone;
	}

	public void setOccuranceID(String occuranceID){
		this.occuranceID = occuranceID;
	}

	public String getOccuranceID(){
		return occuranceID;
	}

	public void setIeAnswerRequest(String ieAnswerRequest){
		this.ieAnswerRequest = ieAnswerRequest;
	}

	public String getIeAnswerRequest(){
		return ieAnswerRequest;
	}

	public void setRequestID(int requestID){
		this.requestID = requestID;
	}

	public int getRequestID(){
		return requestID;
	}

	public void setRequestHeading(String requestHeading){
		this.requestHeading = requestHeading;
	}

	public String getRequestHeading(){
		return requestHeading;
	}

	public void setRequestAssociatedSection(int requestAssociatedSection){
		this.requestAssociatedSection = requestAssociatedSection;
	}

	public int getRequestAssociatedSection(){
		return requestAssociatedSection;
	}

	public void setReqOccID(int reqOccID){
		this.reqOccID = reqOccID;
	}

	public int getReqOccID(){
		return reqOccID;
	}

	public void setRequestExternalID(String requestExternalID){
		this.requestExternalID = requestExternalID;
	}

	public String getRequestExternalID(){
		return requestExternalID;
	}

	/**
	 * Stores whatever value it is given as an Object, like the Gson-filled field, so later readers
	 * still have to check its type.
	 */
	public void setIeDateAnswered(Object ieDateAnswerAnswered){
		this.ieDateAnswered = ieDateAnswerAnswered;
	}

	public Object getIeDateAnswered(){
		return ieDateAnswered;
	}

	public void setRequestInfoDescription(String requestInfoDescription){
		this.requestInfoDescription = requestInfoDescription;
	}

	public String getRequestInfoDescription(){
		return requestInfoDescription;
	}

	public void setRequestStatus(boolean requestStatus){
		this.requestStatus = requestStatus;
	}

	/**
	 * Uses the is-prefix convention for a primitive boolean; Gson ignores accessors, so the method
	 * name has no effect on the JSON key.
	 */
	public boolean isRequestStatus(){
		return requestStatus;
	}

	public void setRequestInfoToID(int requestInfoToID){
		this.requestInfoToID = requestInfoToID;
	}

	public int getRequestInfoToID(){
		return requestInfoToID;
	}

	public void setRequestDateCreated(String requestDateCreated){
		this.requestDateCreated = requestDateCreated;
	}

	public String getRequestDateCreated(){
		return requestDateCreated;
	}

	@Override
 	public String toString(){
		// Builds a debug string that puts single quotes around every value, numbers included, and
		// prints null references as 'null'; for example, requestID 12 with a null requestHeading
		// gives ",requestID = '12'" followed by ",requestHeading = 'null'". The output is not JSON
		// and should not be parsed back.
		return 
			"Request{" + 
			"signatureOfUser = '" + signatureOfUser + '\'' + 
			",requestInfoTo = '" + requestInfoTo + '\'' + 
			",reqLinkedId = '" + reqLinkedId + '\'' + 
			",requestTypeID = '" + requestTypeID + '\'' + 
			",requestInfoToEmail = '" + requestInfoToEmail + '\'' + 
			",requestDetailsDescription = '" + requestDetailsDescription + '\'' + 
			",fileAttached = '" + fileAttached + '\'' + 
			",userID = '" + userID + '\'' + 
			",requestInfoToPhone = '" + requestInfoToPhone + '\'' + 
			",occuranceID = '" + occuranceID + '\'' + 
			",ieAnswerRequest = '" + ieAnswerRequest + '\'' + 
			",requestID = '" + requestID + '\'' + 
			",requestHeading = '" + requestHeading + '\'' + 
			",requestAssociatedSection = '" + requestAssociatedSection + '\'' + 
			",reqOccID = '" + reqOccID + '\'' + 
			",requestExternalID = '" + requestExternalID + '\'' + 
			",ieDateAnswered = '" + ieDateAnswered + '\'' + 
			",requestInfoDescription = '" + requestInfoDescription + '\'' + 
			",requestStatus = '" + requestStatus + '\'' + 
			",requestInfoToID = '" + requestInfoToID + '\'' + 
			",requestDateCreated = '" + requestDateCreated + '\'' + 
			"}";
		}
}
