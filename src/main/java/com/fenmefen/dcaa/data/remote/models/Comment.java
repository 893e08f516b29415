/*
 * Carries one comment record parsed by Gson from JSON, with each field bound to the key in its
 * annotation and plain getters and setters around them. It implements Serializable, so an instance
 * can be passed on as one value.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comment implements Serializable {

	/**
	 * Kept as an int rather than a boolean, so whatever number the JSON carries is stored as is;
	 * an absent or null key leaves 0.
	 */
	@SerializedName("archived")
	private int archived;

	@SerializedName("commentGuid")
	private String commentGuid;

	@SerializedName("commentBy")
	private String commentBy;

	@SerializedName("commentDate")
	private String commentDate;

	/**
	 * A missing key reads as 0 here, which a caller cannot tell apart from a real type value of 0.
	 */
	@SerializedName("commentType")
	private int commentType;

	@SerializedName("commentID")
	private int commentID;

	@SerializedName("commentText")
	private String commentText;

	public void setArchived(int archived){
		this.archived = archived;
	}

	public int getArchived(){
		return archived;
	}

	public void setCommentGuid(String commentGuid){
		this.commentGuid = commentGuid;
	}

	public String getCommentGuid(){
		return commentGuid;
	}

	public void setCommentBy(String commentBy){
		this.commentBy = commentBy;
	}

	public String getCommentBy(){
		return commentBy;
	}

	public void setCommentDate(String commentDate){
		this.commentDate = commentDate;
	}

	public String getCommentDate(){
		return commentDate;
	}

	public void setCommentType(int commentType){
		this.commentType = commentType;
	}

	public int getCommentType(){
		return commentType;
	}

	public void setCommentID(int commentID){
		this.commentID = commentID;
	}

	public int getCommentID(){
		return commentID;
	}

	public void setCommentText(String commentText){
		this.commentText = commentText;
	}

	public String getCommentText(){
		return commentText;
	}

	@Override
 	public String toString(){
		// Wraps each value in single quotes, ints included, so commentID 7 prints as commentID =
		// '7' and a null commentText as commentText = 'null'.
		return 
			"Comment{" + 
			"archived = '" + archived + '\'' + 
			",commentGuid = '" + commentGuid + '\'' + 
			",commentBy = '" + commentBy + '\'' + 
			",commentDate = '" + commentDate + '\'' + 
			",commentType = '" + commentType + '\'' + 
			",commentID = '" + commentID + '\'' + 
			",commentText = '" + commentText + '\'' + 
			"}";
		}
}
