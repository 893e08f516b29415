/*
 * Holds one notification record decoded from JSON by Gson, with each property bound to its JSON
 * key through @SerializedName on the backing field. The class has only data: flight details, the
 * aircraft and operator, injury counts by group and outcome, and review or acknowledgement fields.
 * It extends AppResponse and implements Serializable, so an instance can go through Java
 * serialization. Properties typed Any? take whatever JSON shape arrives: Gson gives a Double for a
 * number, a String, a Boolean, a List or a Map. Code that reads them must check the type before
 * casting.
 */
package com.fenmefen.dcaa.data.remote.response

import com.google.gson.annotations.SerializedName
import com.fenmefen.dcaa.helper.AppResponse
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson calls that constructor, so a key missing from the JSON keeps its default. Most properties
 * default to null, investigatedBy defaults to -1 and flightDetailsIsArrival defaults to false. A
 * key that is present with an explicit JSON null still sets the property to null. The key strings
 * must match the server exactly, including "notifcationID". A property can be renamed without
 * changing the mapping, but editing a key string breaks decoding for that field. As a data class
 * with mutable vars, equals and hashCode cover every property, so changing a property changes the
 * hash.
 */
data class NotificationResponse(

	@field:SerializedName("notificationLevelID")
	var notificationLevelID: Int? = null,

	@field:SerializedName("acknowledgedBy")
	var acknowledgedBy: Int? = null,

	@field:SerializedName("archiveNotifByUser")
	var archiveNotifByUser: Any? = null,

	@field:SerializedName("userID")
	var userID: Int? = null,

	@field:SerializedName("investigatedDate")
	var investigatedDate: Any? = null,

	@field:SerializedName("opNameText")
	var opNameText: Any? = null,

	@field:SerializedName("injuriesCabinCrewFatal")
	var injuriesCabinCrewFatal: Int? = null,

	@field:SerializedName("operatorEmail")
	var operatorEmail: String? = null,

	@field:SerializedName("aircraftNationality")
	var aircraftNationality: Int? = null,

	@field:SerializedName("notificationExternalID")
	var notificationExternalID: String? = null,

	@field:SerializedName("pilotInCommandName")
	var pilotInCommandName: Any? = null,

	@field:SerializedName("acknowledgedDate")
	var acknowledgedDate: Any? = null,

	@field:SerializedName("justAdded")
	var justAdded: Any? = null,

	@field:SerializedName("aircraftModel")
	var aircraftModel: String? = null,

	@field:SerializedName("operatorPhoneNumber")
	var operatorPhoneNumber: String? = null,

	@field:SerializedName("pilotInCommandEmail")
	var pilotInCommandEmail: Any? = null,

	@field:SerializedName("aircraftManufacturer")
	var aircraftManufacturer: Int? = null,

	@field:SerializedName("imageIds")
	var imageIds: Any? = null,

	@field:SerializedName("archiveNotif")
	var archiveNotif: Any? = null,

	@field:SerializedName("injuriesPassengersNone")
	var injuriesPassengersNone: Int? = null,

	@field:SerializedName("archiveNotifDate")
	var archiveNotifDate: Any? = null,

	@field:SerializedName("notifcationID")
	var notifcationID: Int? = null,

	@field:SerializedName("flightDetailsDepartureDate")
	var flightDetailsDepartureDate: String? = null,

	@field:SerializedName("flightDetailsIntendedDestination")
	var flightDetailsIntendedDestination: String? = null,

	@field:SerializedName("reAssignInvestigator")
	var reAssignInvestigator: Any? = null,

	@field:SerializedName("injuriesCabinCrewNone")
	var injuriesCabinCrewNone: Int? = null,

	@field:SerializedName("flightDetailsIsArrival")
	var flightDetailsIsArrival: Boolean? = false,

	@field:SerializedName("notifiedBy")
	var notifiedBy: String? = null,

	@field:SerializedName("notificationDescription")
	var notificationDescription: String? = null,

	@field:SerializedName("fHeadReviewID")
	var fHeadReviewID: Any? = null,

	@field:SerializedName("injuriesPassengersFatal")
	var injuriesPassengersFatal: Int? = null,

	@field:SerializedName("fHeadReviewDate")
	var fHeadReviewDate: Any? = null,

	@field:SerializedName("isGCAACase")
	var isGCAACase: Any? = null,

	@field:SerializedName("injuriesCabinCrewSerious")
	var injuriesCabinCrewSerious: Int? = null,

	@field:SerializedName("notificationDateCreated")
	var notificationDateCreated: String? = null,

	@field:SerializedName("gcaaStatus")
	var gcaaStatus: Any? = null,

	@field:SerializedName("operatorName")
	var operatorName: String? = null,

	@field:SerializedName("notificationCreatedBy")
	var notificationCreatedBy: Int? = null,

	@field:SerializedName("pilotInCommandLicenseNumber")
	var pilotInCommandLicenseNumber: Any? = null,

	@field:SerializedName("typeOfAlert")
	var typeOfAlert: String? = null,

	@field:SerializedName("pilotInCommandPhoneNumber")
	var pilotInCommandPhoneNumber: Any? = null,

	@field:SerializedName("operatorOrganization")
	var operatorOrganization: Any? = null,

	@field:SerializedName("gcaaUserID")
	var gcaaUserID: Any? = null,

	@field:SerializedName("flightDetailsDeparture")
	var flightDetailsDeparture: String? = null,

	@field:SerializedName("injuriesCabinCrewMinor")
	var injuriesCabinCrewMinor: Int? = null,

	@field:SerializedName("notificationHeading")
	var notificationHeading: String? = null,

	@field:SerializedName("coordinates")
	var coordinates: String? = null,

	@field:SerializedName("flightDetailsDepartureTime")
	var flightDetailsDepartureTime: String? = null,

	@field:SerializedName("investigatedBy")
	var investigatedBy: Int? = -1,

	@field:SerializedName("flightDetailsFlightNumber")
	var flightDetailsFlightNumber: String? = null,

	@field:SerializedName("aircraftRegistration")
	var aircraftRegistration: String? = null,

	@field:SerializedName("acknowledge")
	var acknowledge: Any? = null,

	@field:SerializedName("totalSOB")
	var totalSOB: Int? = null,

	@field:SerializedName("location")
	var location: String? = null,

	@field:SerializedName("flightDetailsActualDestination")
	var flightDetailsActualDestination: String? = null,

	@field:SerializedName("injuriesPassengersSerious")
	var injuriesPassengersSerious: Int? = null,

	@field:SerializedName("injuriesPassengersMinor")
	var injuriesPassengersMinor: Int? = null,

	@field:SerializedName("notificationOccuredDateTime")
	var notificationOccuredDateTime: String? = null,

	@field:SerializedName("injuriesTotal")
	var injuriesTotal: Int? = null,

	@field:SerializedName("injuriesFlightCrewFatal")
	var injuriesFlightCrewFatal: Int? = null,

	@field:SerializedName("injuriesFlightCrewSerious")
	var injuriesFlightCrewSerious: Int? = null,

	@field:SerializedName("injuriesFlightCrewMinor")
	var injuriesFlightCrewMinor: Int? = null,

	@field:SerializedName("injuriesFlightCrewNone")
	var injuriesFlightCrewNone: Int? = null
) : AppResponse(), Serializable
