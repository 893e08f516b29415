/*
 * Holds one reminder record that Gson reads from remote JSON, with each property tied to its JSON
 * key by @SerializedName.
 */
package com.fenmefen.dcaa.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so Kotlin emits a no-argument constructor Gson
 * can use, and absent keys stay null. fReminderDone and fReminderClass are Any?, so Gson fills
 * them with whatever JSON type arrives, such as Double for numbers.
 */
data class Reminder(
    @SerializedName("severity")
    val severity: String? = null,
    @SerializedName("fStartTime")
    val fStartTime: String? = null,
    @SerializedName("fHeader")
    val fHeader: String? = null,
    @SerializedName("fReminderDone")
    val fReminderDone: Any? = null,
    @SerializedName("timediff")
    val timediff: String? = null,
    @SerializedName("fSecurityTypeID")
    val fSecurityTypeID: Int? = null,
    @SerializedName("fReminderClass")
    val fReminderClass: Any? = null,
    @SerializedName("fReminderID")
    val fReminderID: Int? = null,
    @SerializedName("fAction")
    val fAction: String? = null,
    @SerializedName("fController")
    val fController: String? = null,
    @SerializedName("fLinkedID")
    val fLinkedID: Int? = null,
    @SerializedName("fInstructions")
    val fInstructions: String? = null,
    @SerializedName("fProceedToSite")
    val fProceedToSite: Int? = null,
    @SerializedName("fReminderType")
    val fReminderType: String? = null,
    @SerializedName("fReminderTypeID")
    val fReminderTypeID: Int? = null,
    @SerializedName("fNote")
    val fNote: String? = null,
    @SerializedName("location")
    val location: String? = null
)
