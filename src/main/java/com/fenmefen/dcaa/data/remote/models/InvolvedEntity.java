/*
 * Gson model of a user involved in an item: id, names, phone and company. The int ids stay 0 when
 * their JSON keys are absent.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class InvolvedEntity {

    @SerializedName("usersID")
    private int usersID;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("userName")
    private String userName;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("companyID")
    private int companyID;

    @SerializedName("companyName")
    private String companyName;

    public int getUsersID() {
        return usersID;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getCompanyID() {
        return companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Local selection state of the announcement list; not part of the JSON.
     */
    private transient boolean selected;

    /**
     * Gson skips transient fields in both directions, so this is false after every parse and is
     * never sent to the server.
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Set by the list when a row is picked; the flag lives only as long as this object, so a fresh
     * fetch starts every entry unselected.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
