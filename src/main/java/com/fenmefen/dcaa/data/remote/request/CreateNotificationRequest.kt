/*
 * Holds one notification report as a flat set of nullable, mutable properties, which Gson turns
 * into JSON and which Java serialization can also write because the class implements Serializable.
 * Each @SerializedName fixes the JSON key to the string given, so a property can be renamed in
 * Kotlin without changing the key sent. Fields typed Any? carry no declared shape, so Gson writes
 * whatever value a caller assigns, using that value's runtime type.
 */
package com.fenmefen.dcaa.data.remote.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also provides a no-argument constructor: a
 * caller, or Gson, can create an empty instance and set fields one at a time. The defaults are not
 * uniform. totalSOB and the fatal, serious and minor injury counts for crew, cabin crew and
 * passengers start at 0. The three "None" counts and injuriesTotal start at null. With Gson's
 * default settings, null properties are left out of the JSON while zeros are written, so an
 * untouched instance still sends those zero counts. Nothing in this class computes injuriesTotal
 * from the per-group counts. For example, setting injuriesPassengersFatal to 1 and
 * injuriesPassengersMinor to 2 leaves injuriesTotal null until it is set separately. As a data
 * class, equals, hashCode and copy cover all fields, and because the fields are vars, these
 * results change when a field is reassigned.
 */
data class CreateNotificationRequest (
    @SerializedName("notificationLevelID")
    var notificationLevelID: Int? = null,
    @SerializedName("acknowledgedBy")
    var acknowledgedBy: Any? = null,
    @SerializedName("archiveNotifByUser")
    var archiveNotifByUser: Any? = null,
    @SerializedName("userID")
    var userID: Int? = null,
    @SerializedName("investigatedDate")
    var investigatedDate: Any? = null,
    @SerializedName("opNameText")
    var opNameText: Any? = null,
    @SerializedName("injuriesCabinCrewFatal")
    var injuriesCabinCrewFatal: Int? = 0,
    @SerializedName("operatorEmail")
    var operatorEmail: String? = null,
    @SerializedName("aircraftNationality")
    var aircraftNationality: Int? = null,
    @SerializedName("injuriesFlightCrewFatal")
    var injuriesFlightCrewFatal: Int? = 0,
    @SerializedName("notificationExternalID")
    var notificationExternalID: String? = null,
    @SerializedName("pilotInCommandName")
    var pilotInCommandName: Any? = null,
    @SerializedName("acknowledgedDate")
    var acknowledgedDate: Any? = null,
    @SerializedName("justAdded")
    var justAdded: Any? = null,
    @SerializedName("aircraftModel")
    var aircraftModel: String? = null,
    @SerializedName("operatorPhoneNumber")
    var operatorPhoneNumber: String? = null,
    @SerializedName("pilotInCommandEmail")
    var pilotInCommandEmail: Any? = null,
    @SerializedName("injuriesFlightCrewSerious")
    var injuriesFlightCrewSerious: Int? = 0,
    @SerializedName("aircraftManufacturer")
    var aircraftManufacturer: Int? = null,
    @SerializedName("imageIds")
    var imageIds: Any? = null,
    @SerializedName("archiveNotif")
    var archiveNotif: Any? = null,
    @SerializedName("injuriesPassengersNone")
    var injuriesPassengersNone: Int? = null,
    @SerializedName("injuriesFlightCrewNone")
    var injuriesFlightCrewNone: Int? = null,
    @SerializedName("archiveNotifDate")
    var archiveNotifDate: Any? = null,
    @SerializedName("flightDetailsDepartureDate")
    var flightDetailsDepartureDate: Any? = null,
    @SerializedName("flightDetailsIntendedDestination")
    var flightDetailsIntendedDestination: String? = null,
    @SerializedName("reAssignInvestigator")
    var reAssignInvestigator: Any? = null,
    @SerializedName("injuriesCabinCrewNone")
    var injuriesCabinCrewNone: Int? = null,
    @SerializedName("flightDetailsIsArrival")
    var flightDetailsIsArrival: Boolean? = null,
    @SerializedName("notifiedBy")
    var notifiedBy: String? = null,
    @SerializedName("notificationDescription")
    var notificationDescription: String? = null,
    @SerializedName("fHeadReviewID")
    var fHeadReviewID: Any? = null,
    @SerializedName("injuriesPassengersFatal")
    var injuriesPassengersFatal: Int? = 0,
    @SerializedName("fHeadReviewDate")
    var fHeadReviewDate: Any? = null,
    @SerializedName("isGCAACase")
    var isGCAACase: Any? = null,
    @SerializedName("injuriesCabinCrewSerious")
    var injuriesCabinCrewSerious: Int? = 0,
    @SerializedName("notificationDateCreated")
    var notificationDateCreated: String? = null,
    @SerializedName("gcaaStatus")
    var gcaaStatus: Any? = null,
    @SerializedName("operatorName")
    var operatorName: String? = null,
    @SerializedName("notificationCreatedBy")
    var notificationCreatedBy: Int? = null,
    @SerializedName("pilotInCommandLicenseNumber")
    var pilotInCommandLicenseNumber: Any? = null,
    @SerializedName("typeOfAlert")
    var typeOfAlert: String? = null,
    @SerializedName("pilotInCommandPhoneNumber")
    var pilotInCommandPhoneNumber: Any? = null,
    @SerializedName("operatorOrganization")
    var operatorOrganization: Any? = null,
    @SerializedName("gcaaUserID")
    var gcaaUserID: Any? = null,
    @SerializedName("flightDetailsDeparture")
    var flightDetailsDeparture: String? = null,
    @SerializedName("injuriesCabinCrewMinor")
    var injuriesCabinCrewMinor: Int? = 0,
    @SerializedName("notificationHeading")
    var notificationHeading: String? = null,
    @SerializedName("coordinates")
    var coordinates: String? = null,
    @SerializedName("flightDetailsDepartureTime")
    var flightDetailsDepartureTime: Any? = null,
    @SerializedName("investigatedBy")
    var investigatedBy: Int? = null,
    @SerializedName("flightDetailsFlightNumber")
    var flightDetailsFlightNumber: String? = null,
    @SerializedName("aircraftRegistration")
    var aircraftRegistration: String? = null,
    @SerializedName("acknowledge")
    var acknowledge: Any? = null,
    @SerializedName("totalSOB")
    var totalSOB: Int? = 0,
    @SerializedName("injuriesFlightCrewMinor")
    var injuriesFlightCrewMinor: Int? = 0,
    @SerializedName("location")
    var location: String? = null,
    @SerializedName("flightDetailsActualDestination")
    var flightDetailsActualDestination: String? = null,
    @SerializedName("injuriesPassengersSerious")
    var injuriesPassengersSerious: Int? = 0,
    @SerializedName("injuriesPassengersMinor")
    var injuriesPassengersMinor: Int? = 0,
    @SerializedName("notificationOccuredDateTime")
    var notificationOccuredDateTime: String? = null,
    @SerializedName("injuriesTotal")
    var injuriesTotal: Int? = null
) : Serializable
