/*
 * Body of an invite: the email to invite, the inviting user's id and the user type to grant.
 * invitedByID is an Integer, so Gson leaves it out of the JSON while it is null; userType is an
 * int and is always sent, 0 if never set.
 */
package com.fenmefen.dcaa.data.remote.request;

import com.google.gson.annotations.SerializedName;

public class InviteUserRequest {

    @SerializedName("email")
    private String email;

    @SerializedName("invitedByID")
    private Integer invitedByID;

    @SerializedName("userType")
    private int userType;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getInvitedByID() {
        return invitedByID;
    }

    public void setInvitedByID(Integer invitedByID) {
        this.invitedByID = invitedByID;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
