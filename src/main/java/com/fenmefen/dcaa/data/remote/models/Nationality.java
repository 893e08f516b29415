/*
 * Gson model of one nationality, read from nationalityID and nationalityName; it is the element
 * type that NationalitiesListItemsContainer holds, with setters for entries built by hand.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class Nationality {

    @SerializedName("nationalityID")
    private int nationalityID;

    @SerializedName("nationalityName")
    private String nationalityName;

    public int getNationalityID() {
        return nationalityID;
    }

    public void setNationalityID(int nationalityID) {
        this.nationalityID = nationalityID;
    }

    public String getNationalityName() {
        return nationalityName;
    }

    public void setNationalityName(String nationalityName) {
        this.nationalityName = nationalityName;
    }
}
