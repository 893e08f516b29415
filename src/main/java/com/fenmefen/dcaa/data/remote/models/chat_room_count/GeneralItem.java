package com.fenmefen.dcaa.data.remote.models.chat_room_count;

import com.google.gson.annotations.SerializedName;

/**
 * Gson sets these fields by reflection, so only getters exist. Missing unRead or ID keys stay 0.
 */
public class GeneralItem{

	@SerializedName("unRead")
	private int unRead;

	@SerializedName("fChatHead")
	private String fChatHead;

	@SerializedName("fChatRoomID")
	private int fChatRoomID;

	@SerializedName("fChatTypeID")
	private int fChatTypeID;

	@SerializedName("fLinkedID")
	private int fLinkedID;

	public int getFChatRoomID(){
		return fChatRoomID;
	}

	public int getUnRead(){
		return unRead;
	}

	public String getFChatHead(){
		return fChatHead;
	}

	public int getFChatTypeID(){
		return fChatTypeID;
	}

	public int getFLinkedID(){
		return fLinkedID;
	}
}
