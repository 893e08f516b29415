/*
 * Holds the values for one new comment, filled through setters and read back through getters with
 * no checks or conversion. Every int field starts at 0, and each String and the Integer
 * commentType start at null until a setter runs.
 */
package com.fenmefen.dcaa.data.remote.request;

public  class AddCommentRequest {
    
	private int archived;
	private String commentGuid;
	private String commentBy;
	/**
	 * Kept as a String; no date parsing or format check happens here.
	 */
	private String commentDate;
	/**
	 * Boxed Integer, unlike the other numeric fields, so it stays null when no type is set instead
	 * of defaulting to 0.
	 */
	private Integer commentType;
	private String commentText;
	private String field;
	private int linkedId;
	private int linkedTyped;
    private int userID;
    private int commentAudience;

	public int getArchived() {
		return archived;
	}

	public void setArchived(int archived) {
		this.archived = archived;
	}

	public String getCommentGuid() {
		return commentGuid;
	}

	public void setCommentGuid(String commentGuid) {
		this.commentGuid = commentGuid;
	}

	public String getCommentBy() {
		return commentBy;
	}

	public void setCommentBy(String commentBy) {
		this.commentBy = commentBy;
	}

	public String getCommentDate() {
		return commentDate;
	}

	public void setCommentDate(String commentDate) {
		this.commentDate = commentDate;
	}

	public Integer getCommentType() {
		return commentType;
	}

	public void setCommentType(Integer commentType) {
		this.commentType = commentType;
	}

	public String getCommentText() {
		return commentText;
	}

	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public int getLinkedId() {
		return linkedId;
	}

	public void setLinkedId(int linkedId) {
		this.linkedId = linkedId;
	}

	public int getLinkedTyped() {
		return linkedTyped;
	}

	public void setLinkedTyped(int linkedTyped) {
		this.linkedTyped = linkedTyped;
	}

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    /**
     * This setter and getter pair comes in reverse order to the other pairs; it still only stores
     * and returns the int.
     */
    public void setCommentAudience(int commentAudience) {
        this.commentAudience = commentAudience;
    }

    public int getCommentAudience() {
        return commentAudience;
    }
}
