/*
 * Holds one user record as Gson reads it from, or writes it to, JSON. Each property is bound to
 * the JSON key of the same spelling through SerializedName. Every property is nullable and
 * defaults to null, so any key absent from the payload leaves its property null. Only authToken
 * and deviceFCMToken are var, so those two can be set on an existing instance without copying it.
 */
package com.fenmefen.dcaa.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each key by the declared Kotlin type. A JSON true or false under the Int flags, such
 * as isOnline, fails to parse, while isLocked expects a boolean. companyName is Any?, so it takes
 * whatever JSON type arrives, for example a String, a Double or a map.
 */
data class User(
        @SerializedName("lastLogin") val lastLogin: String? = null,
        @SerializedName("lastName") val lastName: String? = null,
        @SerializedName("invitedByID") val invitedByID: Int? = null,
        @SerializedName("inviteID") val inviteID: String? = null,
        @SerializedName("companyName") val companyName: Any? = null,
        @SerializedName("authToken") var authToken: String? = null,
        @SerializedName("deviceFCMToken") var deviceFCMToken: String? = null,
        @SerializedName("externalID") val externalID: Int? = null,
        @SerializedName("isOnline") val isOnline: Int? = null,
        @SerializedName("userID") val userID: Int? = null,
        @SerializedName("inviteDateCreated") val inviteDateCreated: String? = null,
        @SerializedName("platform") val platform: Int? = null,
        @SerializedName("password") val password: String? = null,
        @SerializedName("companyID") val companyID: Int? = null,
        @SerializedName("dateCreated") val dateCreated: String? = null,
        @SerializedName("isLocked") val isLocked: Boolean? = null,
        @SerializedName("lockoutCtr") val lockoutCtr: Int? = null,
        @SerializedName("resetToken") val resetToken: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("fIsDutyInvestigator") val fIsDutyInvestigator: Int? = null,
        @SerializedName("fDutyFrom") val fDutyFrom: String? = null,
        @SerializedName("firstName") val firstName: String? = null,
        @SerializedName("lockoutMessage") val lockoutMessage: String? = null,
        @SerializedName("phoneNumber") val phoneNumber: String? = null,
        @SerializedName("lockoutDatetime") val lockoutDatetime: String? = null,
        @SerializedName("forCaseID") val forCaseID: Int? = null,
        @SerializedName("userType") val userType: Int? = null,
        @SerializedName("lastActionDateTime") val lastActionDateTime: String? = null
)
