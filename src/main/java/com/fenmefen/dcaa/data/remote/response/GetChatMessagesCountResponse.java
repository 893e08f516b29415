/*
 * Receives six lists of chat room count items, one per JSON key, filled by Gson through the
 * @SerializedName values. Only getters exist, since Gson writes the fields directly by reflection.
 * There is no toString override, so printing an instance shows the default Object form.
 */
package com.fenmefen.dcaa.data.remote.response;

import com.google.gson.annotations.SerializedName;
import com.fenmefen.dcaa.data.remote.models.chat_room_count.AssignedCaseItem;
import com.fenmefen.dcaa.data.remote.models.chat_room_count.AssignedNotifierItem;
import com.fenmefen.dcaa.data.remote.models.chat_room_count.AssignedOccurrenceItem;
import com.fenmefen.dcaa.data.remote.models.chat_room_count.GeneralItem;
import com.fenmefen.dcaa.data.remote.models.chat_room_count.InvitedCaseItem;

import java.util.List;

public class GetChatMessagesCountResponse {

	@SerializedName("assignedCase")
	private List<AssignedCaseItem> assignedCase;

	@SerializedName("assignedNotifier")
	private List<AssignedNotifierItem> assignedNotifier;

	@SerializedName("invitedCase")
	private List<InvitedCaseItem> invitedCase;

	/**
	 * Uses InvitedCaseItem as its element type, the same as invitedCase, so both lists carry items
	 * of one shape.
	 */
	@SerializedName("invitedOccurrence")
	private List<InvitedCaseItem> invitedOccurrence;

	@SerializedName("assignedOccurrence")
	private List<AssignedOccurrenceItem> assignedOccurrence;

	@SerializedName("general")
	private List<GeneralItem> general;

	public List<GeneralItem> getGeneral(){
		return general;
	}

	public List<AssignedCaseItem> getAssignedCase(){
		return assignedCase;
	}

	public List<AssignedOccurrenceItem> getAssignedOccurrence() {
		return assignedOccurrence;
	}

	public List<InvitedCaseItem> getInvitedCase() {
		return invitedCase;
	}

	public List<AssignedNotifierItem> getAssignedNotifier() {
		return assignedNotifier;
	}

	/**
	 * Returns null, not an empty list, when the response omitted invitedOccurrence.
	 */
	public List<InvitedCaseItem> getInvitedOccurrence() {return invitedOccurrence;}
}
