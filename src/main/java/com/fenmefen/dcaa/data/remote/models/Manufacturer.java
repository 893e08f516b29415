/*
 * Gson model of one manufacturer, read from manufacturerID and manufacturerName; it is the element
 * type that ManufacturerListItemsContainer holds, and its setters allow entries built by hand.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class Manufacturer {

    @SerializedName("manufacturerID")
    private int manufacturerID;

    @SerializedName("manufacturerName")
    private String manufacturerName;

    public int getManufacturerID() {
        return manufacturerID;
    }

    public void setManufacturerID(int manufacturerID) {
        this.manufacturerID = manufacturerID;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }
}
