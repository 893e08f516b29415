/*
 * Holds four nullable counts that Gson fills from matching JSON keys, each left null when its key
 * is missing; implementing Serializable lets Java serialization write the object.
 */
package com.fenmefen.dcaa.helper

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UpdateNotificationTotalSoulCount(
    @SerializedName("totalSoulFlightCrew") var totalSoulFlightCrew: Int? = null,
    @SerializedName("totalSoulFlightCabin") var totalSoulFlightCabin: Int? = null,
    @SerializedName("totalSoulPassengers") var totalSoulPassengers: Int? = null,
    @SerializedName("totalSoulCount") var totalSoulCount: Int? = null
) : Serializable
