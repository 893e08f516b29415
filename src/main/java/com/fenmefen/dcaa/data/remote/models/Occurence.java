/*
 * Holds one occurrence record as a flat bean that Gson fills from a JSON response by matching each
 * annotated field to the key named in its @SerializedName. It extends AppResponse, so an instance
 * also carries whatever that shared response base declares, and it implements Serializable so a
 * filled instance can be written whole by Java serialization. Gson sets the fields reflectively
 * without going through the setters; app code then reads or changes values through plain getters
 * and setters that touch one field each and check nothing. No call order is needed, and toString
 * renders the annotated fields as text for logging.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;
import com.fenmefen.dcaa.helper.AppResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Gson rejects a class in which two fields, inherited ones included, resolve to the same JSON
 * name, so any new annotation value must differ from every name used here and in AppResponse. Java
 * serialization writes the fields of this class only if AppResponse is Serializable or has an
 * accessible no-arg constructor for rebuilding. No serialVersionUID is declared, so the runtime
 * derives one from the class shape, and adding or removing a field makes older serialized copies
 * fail to load with InvalidClassException.
 */
public class Occurence extends AppResponse implements Serializable {

    private String additionalDetails;

    /**
     * Matching is exact and case-sensitive, so the annotation string must equal the server key
     * letter for letter. A JSON key that is missing or null leaves this primitive at its default
     * 0, and a fractional value such as 3.5 makes Gson throw a parse error instead of truncating.
     */
    @SerializedName("fNotifiedByUserId")
    private int fNotifiedByUserId;

    /**
     * Gson never calls this setter when filling the object. Any int is accepted, including 0 and
     * negatives, and nothing is re-sent or recomputed when the value changes.
     */
    public void setFNotifiedByUserId(int fNotifiedByUserId) {
        this.fNotifiedByUserId = fNotifiedByUserId;
    }

    public int getFNotifiedByUserId() {
        return fNotifiedByUserId;
    }

    /**
     * Kept as the raw text the server sends and never parsed here. Compare or format it as text,
     * or parse it at the point of use with a format that matches the server's.
     */
    @SerializedName("fOccuranceTime")
    private String fOccuranceTime;

    public void setFOccuranceTime(String fOccuranceTime) {
        this.fOccuranceTime = fOccuranceTime;
    }

    public String getFOccuranceTime() {
        return fOccuranceTime;
    }

    /**
     * Declared as Object, so Gson picks a type from the JSON token: a string gives String, any
     * number gives Double (7 becomes 7.0), true or false gives Boolean, an object gives a map and
     * an array gives a list. Callers must check the runtime type before casting.
     */
    @SerializedName("fDamageToProperty")
    private Object fDamageToProperty;

    /**
     * Stores any object reference unchecked. When Gson serializes this class later, the value is
     * written back using the runtime type it holds.
     */
    public void setFDamageToProperty(Object fDamageToProperty) {
        this.fDamageToProperty = fDamageToProperty;
    }

    public Object getFDamageToProperty() {
        return fDamageToProperty;
    }

    /**
     * Boxed Integer rather than int, so a key that is missing or null stays null here instead of
     * becoming 0. That is the only way this class tells "not sent" apart from a real 0 for a
     * numeric field.
     */
    @SerializedName("fAircraftNationality")
    private Integer fAircraftNationality;

    public void setFAircraftNationality(Integer fAircraftNationality) {
        this.fAircraftNationality = fAircraftNationality;
    }

    /**
     * May return null. Assigning the result straight to an int unboxes it and throws
     * NullPointerException in that case, so test for null first.
     */
    public Integer getFAircraftNationality() {
        return fAircraftNationality;
    }

    @SerializedName("fFlightDetailsIntendedDestination")
    private String fFlightDetailsIntendedDestination;

    public void setFFlightDetailsIntendedDestination(String fFlightDetailsIntendedDestination) {
        this.fFlightDetailsIntendedDestination = fFlightDetailsIntendedDestination;
    }

    public String getFFlightDetailsIntendedDestination() {
        return fFlightDetailsIntendedDestination;
    }

    /**
     * An Object field, so a date sent as text arrives as a String and a JSON null stays null.
     * Nothing here converts it into a date type.
     */
    @SerializedName("fInvestigatedDate")
    private Object fInvestigatedDate;

    public void setFInvestigatedDate(Object fInvestigatedDate) {
        this.fInvestigatedDate = fInvestigatedDate;
    }

    public Object getFInvestigatedDate() {
        return fInvestigatedDate;
    }

    /**
     * One of three per-group persons-on-board counts, each defaulting to 0 when absent. Nothing in
     * this class relates them to fOccurancePersonsOnBoardTotal.
     */
    @SerializedName("fOccurancePersonsOnBoardPassengers")
    private int fOccurancePersonsOnBoardPassengers;

    public void setFOccurancePersonsOnBoardPassengers(int fOccurancePersonsOnBoardPassengers) {
        this.fOccurancePersonsOnBoardPassengers = fOccurancePersonsOnBoardPassengers;
    }

    public int getFOccurancePersonsOnBoardPassengers() {
        return fOccurancePersonsOnBoardPassengers;
    }

    /**
     * Read as Object, so a plain text email comes back as a String, but callers should still check
     * the type before casting.
     */
    @SerializedName("fPilotInCommandEmail")
    private Object fPilotInCommandEmail;

    public void setFPilotInCommandEmail(Object fPilotInCommandEmail) {
        this.fPilotInCommandEmail = fPilotInCommandEmail;
    }

    public Object getFPilotInCommandEmail() {
        return fPilotInCommandEmail;
    }

    /**
     * Stored as free text, like the intended destination above it. Nothing compares the two
     * destinations or requires both to be set.
     */
    @SerializedName("fFlightDetailsActualDestination")
    private String fFlightDetailsActualDestination;

    public void setFFlightDetailsActualDestination(String fFlightDetailsActualDestination) {
        this.fFlightDetailsActualDestination = fFlightDetailsActualDestination;
    }

    public String getFFlightDetailsActualDestination() {
        return fFlightDetailsActualDestination;
    }

    @SerializedName("fDangerousGoodsOnBoard")
    private Object fDangerousGoodsOnBoard;

    public void setFDangerousGoodsOnBoard(Object fDangerousGoodsOnBoard) {
        this.fDangerousGoodsOnBoard = fDangerousGoodsOnBoard;
    }

    public Object getFDangerousGoodsOnBoard() {
        return fDangerousGoodsOnBoard;
    }

    @SerializedName("fArchiveOccurrenceDate")
    private Object fArchiveOccurrenceDate;

    public void setFArchiveOccurrenceDate(Object fArchiveOccurrenceDate) {
        this.fArchiveOccurrenceDate = fArchiveOccurrenceDate;
    }

    public Object getFArchiveOccurrenceDate() {
        return fArchiveOccurrenceDate;
    }

    @SerializedName("fArchiveOccurrenceByUser")
    private Object fArchiveOccurrenceByUser;

    public void setFArchiveOccurrenceByUser(Object fArchiveOccurrenceByUser) {
        this.fArchiveOccurrenceByUser = fArchiveOccurrenceByUser;
    }

    public Object getFArchiveOccurrenceByUser() {
        return fArchiveOccurrenceByUser;
    }

    @SerializedName("fInstructions")
    private String fInstructions;

    public void setFInstructions(String fInstructions) {
        this.fInstructions = fInstructions;
    }

    public String getFInstructions() {
        return fInstructions;
    }

    /**
     * A missing or null key leaves this false, so "not sent" and false look the same.
     */
    @SerializedName("fFlightDetailsIsArrival")
    private boolean fFlightDetailsIsArrival;

    public void setFFlightDetailsIsArrival(boolean fFlightDetailsIsArrival) {
        this.fFlightDetailsIsArrival = fFlightDetailsIsArrival;
    }

    /**
     * The is-prefix on the getter only follows bean naming for booleans. Gson reads and writes the
     * field directly, so renaming accessors has no effect on JSON; only the annotation value
     * decides the key.
     */
    public boolean isFFlightDetailsIsArrival() {
        return fFlightDetailsIsArrival;
    }

    @SerializedName("fOccurancePersonsOnBoardFlightCrew")
    private int fOccurancePersonsOnBoardFlightCrew;

    public void setFOccurancePersonsOnBoardFlightCrew(int fOccurancePersonsOnBoardFlightCrew) {
        this.fOccurancePersonsOnBoardFlightCrew = fOccurancePersonsOnBoardFlightCrew;
    }

    public int getFOccurancePersonsOnBoardFlightCrew() {
        return fOccurancePersonsOnBoardFlightCrew;
    }

    @SerializedName("fDamageInfoDescription")
    private String fDamageInfoDescription;

    public void setFDamageInfoDescription(String fDamageInfoDescription) {
        this.fDamageInfoDescription = fDamageInfoDescription;
    }

    public String getFDamageInfoDescription() {
        return fDamageInfoDescription;
    }

    /**
     * A separate field and key from fInvestigatorID further down. Neither setter reads or updates
     * the other, so the two ids can hold different values.
     */
    @SerializedName("fCaseInvestigatorID")
    private int fCaseInvestigatorID;

    public void setFCaseInvestigatorID(int fCaseInvestigatorID) {
        this.fCaseInvestigatorID = fCaseInvestigatorID;
    }

    public int getFCaseInvestigatorID() {
        return fCaseInvestigatorID;
    }

    @SerializedName("fOpNameText")
    private Object fOpNameText;

    public void setFOpNameText(Object fOpNameText) {
        this.fOpNameText = fOpNameText;
    }

    public Object getFOpNameText() {
        return fOpNameText;
    }

    @SerializedName("fDangerousGoodsSpillage")
    private Object fDangerousGoodsSpillage;

    public void setFDangerousGoodsSpillage(Object fDangerousGoodsSpillage) {
        this.fDangerousGoodsSpillage = fDangerousGoodsSpillage;
    }

    public Object getFDangerousGoodsSpillage() {
        return fDangerousGoodsSpillage;
    }

    @SerializedName("fDamageToEnvironment")
    private Object fDamageToEnvironment;

    public void setFDamageToEnvironment(Object fDamageToEnvironment) {
        this.fDamageToEnvironment = fDamageToEnvironment;
    }

    public Object getFDamageToEnvironment() {
        return fDamageToEnvironment;
    }

    @SerializedName("fOperatorOrganization")
    private Object fOperatorOrganization;

    public void setFOperatorOrganization(Object fOperatorOrganization) {
        this.fOperatorOrganization = fOperatorOrganization;
    }

    public Object getFOperatorOrganization() {
        return fOperatorOrganization;
    }

    /**
     * Date and time of the occurrence come in two separate string fields. Nothing here joins them
     * or checks that they agree.
     */
    @SerializedName("fOccuranceDate")
    private String fOccuranceDate;

    public void setFOccuranceDate(String fOccuranceDate) {
        this.fOccuranceDate = fOccuranceDate;
    }

    public String getFOccuranceDate() {
        return fOccuranceDate;
    }

    /**
     * The injury counts form a grid of group (passengers, flight crew, cabin crew) by outcome
     * (fatal, serious, minor, none), with one int field per cell. Each cell defaults to 0 when its
     * key is absent.
     */
    @SerializedName("fInjuriesCabinCrewFatal")
    private int fInjuriesCabinCrewFatal;

    public void setFInjuriesCabinCrewFatal(int fInjuriesCabinCrewFatal) {
        this.fInjuriesCabinCrewFatal = fInjuriesCabinCrewFatal;
    }

    public int getFInjuriesCabinCrewFatal() {
        return fInjuriesCabinCrewFatal;
    }

    /**
     * An int id that defaults to 0 when absent. This class gives no meaning to any particular
     * number.
     */
    @SerializedName("fSeverityLevelID")
    private int fSeverityLevelID;

    public void setFSeverityLevelID(int fSeverityLevelID) {
        this.fSeverityLevelID = fSeverityLevelID;
    }

    public int getFSeverityLevelID() {
        return fSeverityLevelID;
    }

    @SerializedName("fFlightDetailsDepartureTime")
    private String fFlightDetailsDepartureTime;

    public void setFFlightDetailsDepartureTime(String fFlightDetailsDepartureTime) {
        this.fFlightDetailsDepartureTime = fFlightDetailsDepartureTime;
    }

    public String getFFlightDetailsDepartureTime() {
        return fFlightDetailsDepartureTime;
    }

    /**
     * Read from JSON like every other boolean. Setting it here changes only this object.
     */
    @SerializedName("fArchiveOccurrence")
    private boolean fArchiveOccurrence;

    public void setFArchiveOccurrence(boolean fArchiveOccurrence) {
        this.fArchiveOccurrence = fArchiveOccurrence;
    }

    public boolean isFArchiveOccurrence() {
        return fArchiveOccurrence;
    }

    @SerializedName("fInjuriesCabinCrewNone")
    private int fInjuriesCabinCrewNone;

    public void setFInjuriesCabinCrewNone(int fInjuriesCabinCrewNone) {
        this.fInjuriesCabinCrewNone = fInjuriesCabinCrewNone;
    }

    public int getFInjuriesCabinCrewNone() {
        return fInjuriesCabinCrewNone;
    }

    @SerializedName("fInjuriesPassengersMinor")
    private int fInjuriesPassengersMinor;

    public void setFInjuriesPassengersMinor(int fInjuriesPassengersMinor) {
        this.fInjuriesPassengersMinor = fInjuriesPassengersMinor;
    }

    public int getFInjuriesPassengersMinor() {
        return fInjuriesPassengersMinor;
    }

    @SerializedName("fInvestigatorID")
    private int fInvestigatorID;

    public void setFInvestigatorID(int fInvestigatorID) {
        this.fInvestigatorID = fInvestigatorID;
    }

    public int getFInvestigatorID() {
        return fInvestigatorID;
    }

    /**
     * Stored as received and never computed here. If the server sends passengers fatal 1, serious
     * 2 and total 5, the getter returns 5, and changing any per-cell count through its setter
     * leaves this total unchanged. Code that edits cells must set the total itself if the two are
     * meant to agree.
     */
    @SerializedName("fInjuriesTotal")
    private int fInjuriesTotal;

    public void setFInjuriesTotal(int fInjuriesTotal) {
        this.fInjuriesTotal = fInjuriesTotal;
    }

    public int getFInjuriesTotal() {
        return fInjuriesTotal;
    }

    @SerializedName("fInjuriesPassengersSerious")
    private int fInjuriesPassengersSerious;

    public void setFInjuriesPassengersSerious(int fInjuriesPassengersSerious) {
        this.fInjuriesPassengersSerious = fInjuriesPassengersSerious;
    }

    public int getFInjuriesPassengersSerious() {
        return fInjuriesPassengersSerious;
    }

    @SerializedName("fInjuriesFlightCrewMinor")
    private int fInjuriesFlightCrewMinor;

    public void setFInjuriesFlightCrewMinor(int fInjuriesFlightCrewMinor) {
        this.fInjuriesFlightCrewMinor = fInjuriesFlightCrewMinor;
    }

    public int getFInjuriesFlightCrewMinor() {
        return fInjuriesFlightCrewMinor;
    }

    @SerializedName("fDangerousGoodsDescription")
    private String fDangerousGoodsDescription;

    public void setFDangerousGoodsDescription(String fDangerousGoodsDescription) {
        this.fDangerousGoodsDescription = fDangerousGoodsDescription;
    }

    public String getFDangerousGoodsDescription() {
        return fDangerousGoodsDescription;
    }

    @SerializedName("fFlightDetailsFlightNumber")
    private String fFlightDetailsFlightNumber;

    public void setFFlightDetailsFlightNumber(String fFlightDetailsFlightNumber) {
        this.fFlightDetailsFlightNumber = fFlightDetailsFlightNumber;
    }

    public String getFFlightDetailsFlightNumber() {
        return fFlightDetailsFlightNumber;
    }

    @SerializedName("fOccuranceType")
    private String fOccuranceType;

    public void setFOccuranceType(String fOccuranceType) {
        this.fOccuranceType = fOccuranceType;
    }

    public String getFOccuranceType() {
        return fOccuranceType;
    }

    /**
     * A text id distinct from the numeric fOccuranceID. A null here does not affect the numeric
     * id.
     */
    @SerializedName("fOccurenceExternalID")
    private String fOccurenceExternalID;

    public void setFOccurenceExternalID(String fOccurenceExternalID) {
        this.fOccurenceExternalID = fOccurenceExternalID;
    }

    public String getFOccurenceExternalID() {
        return fOccurenceExternalID;
    }

    /**
     * A missing key leaves this false, so read false as "not marked" rather than a confirmed
     * value.
     */
    @SerializedName("fReadyForReview")
    private boolean fReadyForReview;

    public void setFReadyForReview(boolean fReadyForReview) {
        this.fReadyForReview = fReadyForReview;
    }

    public boolean isFReadyForReview() {
        return fReadyForReview;
    }

    /**
     * Another Object field: Gson gives Boolean for true or false, Double for a number, and null
     * when absent. Callers must handle each type they expect.
     */
    @SerializedName("fOccuranceSetAsReport")
    private Object fOccuranceSetAsReport;

    public void setFOccuranceSetAsReport(Object fOccuranceSetAsReport) {
        this.fOccuranceSetAsReport = fOccuranceSetAsReport;
    }

    public Object getFOccuranceSetAsReport() {
        return fOccuranceSetAsReport;
    }

    @SerializedName("fProceedToSite")
    private int fProceedToSite;

    public void setFProceedToSite(int fProceedToSite) {
        this.fProceedToSite = fProceedToSite;
    }

    public int getFProceedToSite() {
        return fProceedToSite;
    }

    /**
     * Numeric record id that becomes 0 when the key is missing. A 0 here can mean the server left
     * it out, so code keyed by this id should treat 0 with care.
     */
    @SerializedName("fOccuranceID")
    private int fOccuranceID;

    public void setFOccuranceID(int fOccuranceID) {
        this.fOccuranceID = fOccuranceID;
    }

    public int getFOccuranceID() {
        return fOccuranceID;
    }

    @SerializedName("fInjuriesPassengersNone")
    private int fInjuriesPassengersNone;

    public void setFInjuriesPassengersNone(int fInjuriesPassengersNone) {
        this.fInjuriesPassengersNone = fInjuriesPassengersNone;
    }

    public int getFInjuriesPassengersNone() {
        return fInjuriesPassengersNone;
    }

    @SerializedName("fOccuranceSummaryDescription")
    private String fOccuranceSummaryDescription;

    public void setFOccuranceSummaryDescription(String fOccuranceSummaryDescription) {
        this.fOccuranceSummaryDescription = fOccuranceSummaryDescription;
    }

    public String getFOccuranceSummaryDescription() {
        return fOccuranceSummaryDescription;
    }

    /**
     * Same Object rules as the other damage fields: a numeric 1 from the server reads back as
     * Double 1.0, not Integer 1.
     */
    @SerializedName("fDamageToAirCraft")
    private Object fDamageToAirCraft;

    public void setFDamageToAirCraft(Object fDamageToAirCraft) {
        this.fDamageToAirCraft = fDamageToAirCraft;
    }

    public Object getFDamageToAirCraft() {
        return fDamageToAirCraft;
    }

    @SerializedName("fAircraftRegistration")
    private String fAircraftRegistration;

    public void setFAircraftRegistration(String fAircraftRegistration) {
        this.fAircraftRegistration = fAircraftRegistration;
    }

    public String getFAircraftRegistration() {
        return fAircraftRegistration;
    }

    /**
     * Held as Object, so a numeric id from the server arrives as a Double. For example, 12 arrives
     * as 12.0, and casting to Integer throws ClassCastException; convert through Number instead.
     */
    @SerializedName("fHeadReviewID")
    private Object fHeadReviewID;

    public void setFHeadReviewID(Object fHeadReviewID) {
        this.fHeadReviewID = fHeadReviewID;
    }

    public Object getFHeadReviewID() {
        return fHeadReviewID;
    }

    @SerializedName("fAircraftModel")
    private String fAircraftModel;

    public void setFAircraftModel(String fAircraftModel) {
        this.fAircraftModel = fAircraftModel;
    }

    public String getFAircraftModel() {
        return fAircraftModel;
    }

    @SerializedName("fHeadReviewDate")
    private Object fHeadReviewDate;

    public void setFHeadReviewDate(Object fHeadReviewDate) {
        this.fHeadReviewDate = fHeadReviewDate;
    }

    public Object getFHeadReviewDate() {
        return fHeadReviewDate;
    }

    @SerializedName("fInjuriesCabinCrewSerious")
    private int fInjuriesCabinCrewSerious;

    public void setFInjuriesCabinCrewSerious(int fInjuriesCabinCrewSerious) {
        this.fInjuriesCabinCrewSerious = fInjuriesCabinCrewSerious;
    }

    public int getFInjuriesCabinCrewSerious() {
        return fInjuriesCabinCrewSerious;
    }

    /**
     * Creation time kept as raw server text, separate from the occurrence date and time strings
     * above.
     */
    @SerializedName("fOccuranceDateCreated")
    private String fOccuranceDateCreated;

    public void setFOccuranceDateCreated(String fOccuranceDateCreated) {
        this.fOccuranceDateCreated = fOccuranceDateCreated;
    }

    public String getFOccuranceDateCreated() {
        return fOccuranceDateCreated;
    }

    @SerializedName("fInjuriesFlightCrewSerious")
    private int fInjuriesFlightCrewSerious;

    public void setFInjuriesFlightCrewSerious(int fInjuriesFlightCrewSerious) {
        this.fInjuriesFlightCrewSerious = fInjuriesFlightCrewSerious;
    }

    public int getFInjuriesFlightCrewSerious() {
        return fInjuriesFlightCrewSerious;
    }

    /**
     * This key has no "f" prefix, unlike most keys here. The annotation string, not the field
     * name, decides what Gson matches, so it must stay exactly notifiedByName.
     */
    @SerializedName("notifiedByName")
    private String notifiedByName;

    public void setNotifiedByName(String notifiedByName) {
        this.notifiedByName = notifiedByName;
    }

    public String getNotifiedByName() {
        return notifiedByName;
    }

    @SerializedName("fTransferToCase")
    private boolean fTransferToCase;

    public void setFTransferToCase(boolean fTransferToCase) {
        this.fTransferToCase = fTransferToCase;
    }

    public boolean isFTransferToCase() {
        return fTransferToCase;
    }

    /**
     * An Object status, so its runtime type is whatever the JSON token was. Test with instanceof
     * before use.
     */
    @SerializedName("fGCAAStatus")
    private Object fGCAAStatus;

    public void setFGCAAStatus(Object fGCAAStatus) {
        this.fGCAAStatus = fGCAAStatus;
    }

    public Object getFGCAAStatus() {
        return fGCAAStatus;
    }

    @SerializedName("fOperatorEmail")
    private String fOperatorEmail;

    public void setFOperatorEmail(String fOperatorEmail) {
        this.fOperatorEmail = fOperatorEmail;
    }

    public String getFOperatorEmail() {
        return fOperatorEmail;
    }

    @SerializedName("fTypeOfAlert")
    private String fTypeOfAlert;

    public void setFTypeOfAlert(String fTypeOfAlert) {
        this.fTypeOfAlert = fTypeOfAlert;
    }

    public String getFTypeOfAlert() {
        return fTypeOfAlert;
    }

    /**
     * A free-text location kept apart from fOccuranceLocation and fCoordinates. No method ties the
     * three together.
     */
    @SerializedName("fLocation")
    private String fLocation;

    public void setFLocation(String fLocation) {
        this.fLocation = fLocation;
    }

    public String getFLocation() {
        return fLocation;
    }

    @SerializedName("fOperatorName")
    private String fOperatorName;

    public void setFOperatorName(String fOperatorName) {
        this.fOperatorName = fOperatorName;
    }

    public String getFOperatorName() {
        return fOperatorName;
    }

    @SerializedName("fOnSiteDate")
    private String fOnSiteDate;

    public void setFOnSiteDate(String fOnSiteDate) {
        this.fOnSiteDate = fOnSiteDate;
    }

    public String getFOnSiteDate() {
        return fOnSiteDate;
    }

    @SerializedName("fOccurrenceDesc")
    private String fOccurrenceDesc;

    public void setFOccurrenceDesc(String fOccurrenceDesc) {
        this.fOccurrenceDesc = fOccurrenceDesc;
    }

    public String getFOccurrenceDesc() {
        return fOccurrenceDesc;
    }

    /**
     * Like other Object ids, a number from the server comes back as Double.
     */
    @SerializedName("fGcaaUserID")
    private Object fGcaaUserID;

    public void setFGcaaUserID(Object fGcaaUserID) {
        this.fGcaaUserID = fGcaaUserID;
    }

    public Object getFGcaaUserID() {
        return fGcaaUserID;
    }

    /**
     * Boxed like fAircraftNationality, so null means the key was absent or null. Callers must
     * null-check before unboxing.
     */
    @SerializedName("fAircraftManufacturer")
    private Integer fAircraftManufacturer;

    public void setFAircraftManufacturer(Integer fAircraftManufacturer) {
        this.fAircraftManufacturer = fAircraftManufacturer;
    }

    public Integer getFAircraftManufacturer() {
        return fAircraftManufacturer;
    }

    /**
     * An Object field despite its name, so it may hold a Boolean, another JSON type, or null.
     * Comparing with == true is only valid after checking it is a Boolean.
     */
    @SerializedName("fIsGCAACase")
    private Object fIsGCAACase;

    public void setFIsGCAACase(Object fIsGCAACase) {
        this.fIsGCAACase = fIsGCAACase;
    }

    public Object getFIsGCAACase() {
        return fIsGCAACase;
    }

    /**
     * Third persons-on-board group count. Like the others, it defaults to 0 when the key is
     * absent.
     */
    @SerializedName("fOccurancePersonsOnBoardCabinCrew")
    private int fOccurancePersonsOnBoardCabinCrew;

    public void setFOccurancePersonsOnBoardCabinCrew(int fOccurancePersonsOnBoardCabinCrew) {
        this.fOccurancePersonsOnBoardCabinCrew = fOccurancePersonsOnBoardCabinCrew;
    }

    public int getFOccurancePersonsOnBoardCabinCrew() {
        return fOccurancePersonsOnBoardCabinCrew;
    }

    @SerializedName("fInjuriesFlightCrewNone")
    private int fInjuriesFlightCrewNone;

    public void setFInjuriesFlightCrewNone(int fInjuriesFlightCrewNone) {
        this.fInjuriesFlightCrewNone = fInjuriesFlightCrewNone;
    }

    public int getFInjuriesFlightCrewNone() {
        return fInjuriesFlightCrewNone;
    }

    @SerializedName("fOccuranceLocation")
    private String fOccuranceLocation;

    public void setFOccuranceLocation(String fOccuranceLocation) {
        this.fOccuranceLocation = fOccuranceLocation;
    }

    public String getFOccuranceLocation() {
        return fOccuranceLocation;
    }

    @SerializedName("fInjuriesFlightCrewFatal")
    private int fInjuriesFlightCrewFatal;

    public void setFInjuriesFlightCrewFatal(int fInjuriesFlightCrewFatal) {
        this.fInjuriesFlightCrewFatal = fInjuriesFlightCrewFatal;
    }

    public int getFInjuriesFlightCrewFatal() {
        return fInjuriesFlightCrewFatal;
    }

    @SerializedName("fNotificationID")
    private int fNotificationID;

    public void setFNotificationID(int fNotificationID) {
        this.fNotificationID = fNotificationID;
    }

    public int getFNotificationID() {
        return fNotificationID;
    }

    @SerializedName("fUserID")
    private int fUserID;

    public void setFUserID(int fUserID) {
        this.fUserID = fUserID;
    }

    public int getFUserID() {
        return fUserID;
    }

    /**
     * Key without the "f" prefix, like notifiedByName. Missing means false, and it is stored apart
     * from fTransferToCase.
     */
    @SerializedName("hasCase")
    private boolean hasCase;

    public void setHasCase(boolean hasCase) {
        this.hasCase = hasCase;
    }

    public boolean isHasCase() {
        return hasCase;
    }

    @SerializedName("fOccuranceHeader")
    private String fOccuranceHeader;

    public void setFOccuranceHeader(String fOccuranceHeader) {
        this.fOccuranceHeader = fOccuranceHeader;
    }

    public String getFOccuranceHeader() {
        return fOccuranceHeader;
    }

    /**
     * Defaults to 0 when the key is absent, like the other int ids.
     */
    @SerializedName("fCompagnieID")
    private int fCompagnieID;

    public void setFCompagnieID(int fCompagnieID) {
        this.fCompagnieID = fCompagnieID;
    }

    public int getFCompagnieID() {
        return fCompagnieID;
    }

    @SerializedName("fInjuriesInfoDescription")
    private Object fInjuriesInfoDescription;

    public void setFInjuriesInfoDescription(Object fInjuriesInfoDescription) {
        this.fInjuriesInfoDescription = fInjuriesInfoDescription;
    }

    public Object getFInjuriesInfoDescription() {
        return fInjuriesInfoDescription;
    }

    @SerializedName("fPilotInCommandName")
    private Object fPilotInCommandName;

    public void setFPilotInCommandName(Object fPilotInCommandName) {
        this.fPilotInCommandName = fPilotInCommandName;
    }

    public Object getFPilotInCommandName() {
        return fPilotInCommandName;
    }

    @SerializedName("fPilotInCommandPhoneNumber")
    private Object fPilotInCommandPhoneNumber;

    public void setFPilotInCommandPhoneNumber(Object fPilotInCommandPhoneNumber) {
        this.fPilotInCommandPhoneNumber = fPilotInCommandPhoneNumber;
    }

    public Object getFPilotInCommandPhoneNumber() {
        return fPilotInCommandPhoneNumber;
    }

    /**
     * Stored, not derived. With passengers 150, flight crew 2 and cabin crew 4, this still returns
     * whatever the JSON sent, which may or may not be 156.
     */
    @SerializedName("fOccurancePersonsOnBoardTotal")
    private int fOccurancePersonsOnBoardTotal;

    public void setFOccurancePersonsOnBoardTotal(int fOccurancePersonsOnBoardTotal) {
        this.fOccurancePersonsOnBoardTotal = fOccurancePersonsOnBoardTotal;
    }

    public int getFOccurancePersonsOnBoardTotal() {
        return fOccurancePersonsOnBoardTotal;
    }

    @SerializedName("fInjuriesPassengersFatal")
    private int fInjuriesPassengersFatal;

    public void setFInjuriesPassengersFatal(int fInjuriesPassengersFatal) {
        this.fInjuriesPassengersFatal = fInjuriesPassengersFatal;
    }

    public int getFInjuriesPassengersFatal() {
        return fInjuriesPassengersFatal;
    }

    /**
     * A single unparsed string. Any split into latitude and longitude happens outside this class,
     * and null means the key was absent.
     */
    @SerializedName("fCoordinates")
    private String fCoordinates;

    public void setFCoordinates(String fCoordinates) {
        this.fCoordinates = fCoordinates;
    }

    public String getFCoordinates() {
        return fCoordinates;
    }

    @SerializedName("fInjuriesCabinCrewMinor")
    private int fInjuriesCabinCrewMinor;

    public void setFInjuriesCabinCrewMinor(int fInjuriesCabinCrewMinor) {
        this.fInjuriesCabinCrewMinor = fInjuriesCabinCrewMinor;
    }

    public int getFInjuriesCabinCrewMinor() {
        return fInjuriesCabinCrewMinor;
    }

    @SerializedName("fOperatorPhoneNumber")
    private String fOperatorPhoneNumber;

    public void setFOperatorPhoneNumber(String fOperatorPhoneNumber) {
        this.fOperatorPhoneNumber = fOperatorPhoneNumber;
    }

    public String getFOperatorPhoneNumber() {
        return fOperatorPhoneNumber;
    }

    /**
     * Kept apart from fTransferToCase. Setting one does not change the other.
     */
    @SerializedName("fTransferred")
    private boolean fTransferred;

    public void setFTransferred(boolean fTransferred) {
        this.fTransferred = fTransferred;
    }

    public boolean isFTransferred() {
        return fTransferred;
    }

    @SerializedName("fFlightDetailsDepartureDate")
    private String fFlightDetailsDepartureDate;

    public void setFFlightDetailsDepartureDate(String fFlightDetailsDepartureDate) {
        this.fFlightDetailsDepartureDate = fFlightDetailsDepartureDate;
    }

    public String getFFlightDetailsDepartureDate() {
        return fFlightDetailsDepartureDate;
    }

    @SerializedName("fPilotInCommandLicenseNumber")
    private Object fPilotInCommandLicenseNumber;

    public void setFPilotInCommandLicenseNumber(Object fPilotInCommandLicenseNumber) {
        this.fPilotInCommandLicenseNumber = fPilotInCommandLicenseNumber;
    }

    public Object getFPilotInCommandLicenseNumber() {
        return fPilotInCommandLicenseNumber;
    }

    /**
     * A plain int with default 0. The class gives no meaning to any value.
     */
    @SerializedName("fOwnership")
    private int fOwnership;

    public void setFOwnership(int fOwnership) {
        this.fOwnership = fOwnership;
    }

    public int getFOwnership() {
        return fOwnership;
    }

    @SerializedName("fFlightDetailsDeparture")
    private String fFlightDetailsDeparture;

    public void setFFlightDetailsDeparture(String fFlightDetailsDeparture) {
        this.fFlightDetailsDeparture = fFlightDetailsDeparture;
    }

    public String getFFlightDetailsDeparture() {
        return fFlightDetailsDeparture;
    }

    @SerializedName("fOccurancePostActionsMaintenance")
    private String fOccurancePostActionsMaintenance;

    /**
     * Has no annotation, so Gson binds it only from a key spelled exactly like the field, turning
     * a JSON array of strings into a list. Java serialization of this object throws
     * NotSerializableException if the list's runtime class is not Serializable. It is not printed
     * by toString.
     */
    private List<String> filesToUploadWhenInternetStatusOn;


    /**
     * The accessors for the maintenance field sit after the unannotated list, but they still read
     * and write only fOccurancePostActionsMaintenance.
     */
    public void setFOccurancePostActionsMaintenance(String fOccurancePostActionsMaintenance) {
        this.fOccurancePostActionsMaintenance = fOccurancePostActionsMaintenance;
    }

    public String getFOccurancePostActionsMaintenance() {
        return fOccurancePostActionsMaintenance;
    }

    /**
     * Builds one string from the annotated fields in declaration order. It leaves out
     * additionalDetails, the file list and any state held by AppResponse.
     */
    @Override
    public String toString() {
        // Every value is wrapped in single quotes, numbers and booleans included, so an id of 42
        // prints as '42' and an unset boolean as 'false'. A null prints as 'null', the same as a
        // string holding that word. Object fields print their runtime form, such as 7.0 for a
        // Double or {key=value} for a map.
        return
                "Occurence{" +
                        "fNotifiedByUserId = '" + fNotifiedByUserId + '\'' +
                        ",fOccuranceTime = '" + fOccuranceTime + '\'' +
                        ",fDamageToProperty = '" + fDamageToProperty + '\'' +
                        ",fAircraftNationality = '" + fAircraftNationality + '\'' +
                        ",fFlightDetailsIntendedDestination = '" + fFlightDetailsIntendedDestination + '\'' +
                        ",fInvestigatedDate = '" + fInvestigatedDate + '\'' +
                        ",fOccurancePersonsOnBoardPassengers = '" + fOccurancePersonsOnBoardPassengers + '\'' +
                        ",fPilotInCommandEmail = '" + fPilotInCommandEmail + '\'' +
                        ",fFlightDetailsActualDestination = '" + fFlightDetailsActualDestination + '\'' +
                        ",fDangerousGoodsOnBoard = '" + fDangerousGoodsOnBoard + '\'' +
                        ",fArchiveOccurrenceDate = '" + fArchiveOccurrenceDate + '\'' +
                        ",fArchiveOccurrenceByUser = '" + fArchiveOccurrenceByUser + '\'' +
                        ",fInstructions = '" + fInstructions + '\'' +
                        ",fFlightDetailsIsArrival = '" + fFlightDetailsIsArrival + '\'' +
                        ",fOccurancePersonsOnBoardFlightCrew = '" + fOccurancePersonsOnBoardFlightCrew + '\'' +
                        ",fDamageInfoDescription = '" + fDamageInfoDescription + '\'' +
                        ",fCaseInvestigatorID = '" + fCaseInvestigatorID + '\'' +
                        ",fOpNameText = '" + fOpNameText + '\'' +
                        ",fDangerousGoodsSpillage = '" + fDangerousGoodsSpillage + '\'' +
                        ",fDamageToEnvironment = '" + fDamageToEnvironment + '\'' +
                        ",fOperatorOrganization = '" + fOperatorOrganization + '\'' +
                        ",fOccuranceDate = '" + fOccuranceDate + '\'' +
                        ",fInjuriesCabinCrewFatal = '" + fInjuriesCabinCrewFatal + '\'' +
                        ",fSeverityLevelID = '" + fSeverityLevelID + '\'' +
                        ",fFlightDetailsDepartureTime = '" + fFlightDetailsDepartureTime + '\'' +
                        ",fArchiveOccurrence = '" + fArchiveOccurrence + '\'' +
                        ",fInjuriesCabinCrewNone = '" + fInjuriesCabinCrewNone + '\'' +
                        ",fInjuriesPassengersMinor = '" + fInjuriesPassengersMinor + '\'' +
                        ",fInvestigatorID = '" + fInvestigatorID + '\'' +
                        ",fInjuriesTotal = '" + fInjuriesTotal + '\'' +
                        ",fInjuriesPassengersSerious = '" + fInjuriesPassengersSerious + '\'' +
                        ",fInjuriesFlightCrewMinor = '" + fInjuriesFlightCrewMinor + '\'' +
                        ",fDangerousGoodsDescription = '" + fDangerousGoodsDescription + '\'' +
                        ",fFlightDetailsFlightNumber = '" + fFlightDetailsFlightNumber + '\'' +
                        ",fOccuranceType = '" + fOccuranceType + '\'' +
                        ",fOccurenceExternalID = '" + fOccurenceExternalID + '\'' +
                        ",fReadyForReview = '" + fReadyForReview + '\'' +
                        ",fOccuranceSetAsReport = '" + fOccuranceSetAsReport + '\'' +
                        ",fProceedToSite = '" + fProceedToSite + '\'' +
                        ",fOccuranceID = '" + fOccuranceID + '\'' +
                        ",fInjuriesPassengersNone = '" + fInjuriesPassengersNone + '\'' +
                        ",fOccuranceSummaryDescription = '" + fOccuranceSummaryDescription + '\'' +
                        ",fDamageToAirCraft = '" + fDamageToAirCraft + '\'' +
                        ",fAircraftRegistration = '" + fAircraftRegistration + '\'' +
                        ",fHeadReviewID = '" + fHeadReviewID + '\'' +
                        ",fAircraftModel = '" + fAircraftModel + '\'' +
                        ",fHeadReviewDate = '" + fHeadReviewDate + '\'' +
                        ",fInjuriesCabinCrewSerious = '" + fInjuriesCabinCrewSerious + '\'' +
                        ",fOccuranceDateCreated = '" + fOccuranceDateCreated + '\'' +
                        ",fInjuriesFlightCrewSerious = '" + fInjuriesFlightCrewSerious + '\'' +
                        ",notifiedByName = '" + notifiedByName + '\'' +
                        ",fTransferToCase = '" + fTransferToCase + '\'' +
                        ",fGCAAStatus = '" + fGCAAStatus + '\'' +
                        ",fOperatorEmail = '" + fOperatorEmail + '\'' +
                        ",fTypeOfAlert = '" + fTypeOfAlert + '\'' +
                        ",fLocation = '" + fLocation + '\'' +
                        ",fOperatorName = '" + fOperatorName + '\'' +
                        ",fOnSiteDate = '" + fOnSiteDate + '\'' +
                        ",fOccurrenceDesc = '" + fOccurrenceDesc + '\'' +
                        ",fGcaaUserID = '" + fGcaaUserID + '\'' +
                        ",fAircraftManufacturer = '" + fAircraftManufacturer + '\'' +
                        ",fIsGCAACase = '" + fIsGCAACase + '\'' +
                        ",fOccurancePersonsOnBoardCabinCrew = '" + fOccurancePersonsOnBoardCabinCrew + '\'' +
                        ",fInjuriesFlightCrewNone = '" + fInjuriesFlightCrewNone + '\'' +
                        ",fOccuranceLocation = '" + fOccuranceLocation + '\'' +
                        ",fInjuriesFlightCrewFatal = '" + fInjuriesFlightCrewFatal + '\'' +
                        ",fNotificationID = '" + fNotificationID + '\'' +
                        ",fUserID = '" + fUserID + '\'' +
                        ",hasCase = '" + hasCase + '\'' +
                        ",fOccuranceHeader = '" + fOccuranceHeader + '\'' +
                        ",fCompagnieID = '" + fCompagnieID + '\'' +
                        ",fInjuriesInfoDescription = '" + fInjuriesInfoDescription + '\'' +
                        ",fPilotInCommandName = '" + fPilotInCommandName + '\'' +
                        ",fPilotInCommandPhoneNumber = '" + fPilotInCommandPhoneNumber + '\'' +
                        ",fOccurancePersonsOnBoardTotal = '" + fOccurancePersonsOnBoardTotal + '\'' +
                        ",fInjuriesPassengersFatal = '" + fInjuriesPassengersFatal + '\'' +
                        ",fCoordinates = '" + fCoordinates + '\'' +
                        ",fInjuriesCabinCrewMinor = '" + fInjuriesCabinCrewMinor + '\'' +
                        ",fOperatorPhoneNumber = '" + fOperatorPhoneNumber + '\'' +
                        ",fTransferred = '" + fTransferred + '\'' +
                        ",fFlightDetailsDepartureDate = '" + fFlightDetailsDepartureDate + '\'' +
                        ",fPilotInCommandLicenseNumber = '" + fPilotInCommandLicenseNumber + '\'' +
                        ",fOwnership = '" + fOwnership + '\'' +
                        ",fFlightDetailsDeparture = '" + fFlightDetailsDeparture + '\'' +
                        ",fOccurancePostActionsMaintenance = '" + fOccurancePostActionsMaintenance + '\'' +
                        "}";
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this object and in later Gson or Java serialization. Returns null when nothing was set or
     * sent.
     */
    public List<String> getFilesToUploadWhenInternetStatusOn() {
        return filesToUploadWhenInternetStatusOn;
    }

    /**
     * Stores the caller's reference directly, so the caller and this object share one list. Null
     * is accepted, and any later serialization needs the list's runtime class to be serializable.
     */
    public void setFilesToUploadWhenInternetStatusOn(List<String> filesToUploadWhenInternetStatusOn) {
        this.filesToUploadWhenInternetStatusOn = filesToUploadWhenInternetStatusOn;
    }


}
