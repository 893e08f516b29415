/*
 * Gson model of an operator company: id, name, email, contact and phone. Gson maps the JSON keys
 * through SerializedName, so the f-prefixed field names only need to match the getters. Only the
 * name has a setter.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class Operator {

    @SerializedName("fCompanyID")
    private int fCompanyID;

    @SerializedName("fName")
    private String fName;

    @SerializedName("fEmail")
    private String fEmail;

    @SerializedName("fContact")
    private String fContact;

    @SerializedName("fPhone")
    private String fPhone;

    public int getFCompanyID() {
        return fCompanyID;
    }

    public String getFName() {
        return fName;
    }

    public void setFName(String fName) {
        this.fName = fName;
    }

    public String getFEmail() {
        return fEmail;
    }

    public String getFContact() {
        return fContact;
    }

    public String getFPhone() {
        return fPhone;
    }
}
