/*
 * Gson model of one named rating; rate is a boxed Double, so it stays null when the JSON has no
 * rate.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class UserRatingItem {

    @SerializedName("name")
    private String name;

    @SerializedName("rate")
    private Double rate;

    public String getName() {
        return name;
    }

    public Double getRate() {
        return rate;
    }
}
