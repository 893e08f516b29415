/*
 * Holds one case record decoded from JSON by Gson. Each field carries a @SerializedName key, and
 * Gson reads and writes the fields directly by reflection under those keys, so the setters and
 * getters play no part in decoding. Keys missing from the JSON leave Java defaults: 0 for int,
 * false for boolean, and null for String, Boolean and Object. Fields typed Object take whatever
 * Gson's generic decoding produces for the JSON value, so callers must check the runtime type
 * before casting. toString renders every field for logging, and isFinal() is the only accessor
 * that returns something other than the stored value.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

/**
 * Silences unused-member warnings for the whole class, so an accessor with no caller raises none;
 * Gson reaches the fields through reflection, which such checks do not see.
 */
@SuppressWarnings("unused")
public class Case {

    @SerializedName("naturalFindings")
    private Object naturalFindings;

    @SerializedName("dateLastEdited")
    private String dateLastEdited;

    @SerializedName("aircraftInfoManufacturer")
    private Object aircraftInfoManufacturer;

    /**
     * Unlike dateCreated, this date is typed Object: a JSON string still comes back as an unparsed
     * String, but a number would come back as Double. Check the type before treating it as text.
     */
    @SerializedName("investigatedDate")
    private Object investigatedDate;

    @SerializedName("aircraftInfoType")
    private Object aircraftInfoType;

    @SerializedName("objective")
    private Object objective;

    @SerializedName("operationalFindings")
    private Object operationalFindings;

    @SerializedName("actionPlanCreated")
    private Object actionPlanCreated;

    @SerializedName("closingComments")
    private Object closingComments;

    @SerializedName("additionalInfo")
    private Object additionalInfo;

    @SerializedName("fire")
    private Object fire;

    @SerializedName("reportsRecommendationFollowUpDate")
    private Object reportsRecommendationFollowUpDate;

    /**
     * One of the few fields typed String rather than Object, so callers can use it as text without
     * a cast, but it is still null when the key is absent.
     */
    @SerializedName("aircraftOperator")
    private String aircraftOperator;

    /**
     * Primitive int: a missing key or a JSON null leaves 0, so 0 cannot be told apart from an
     * absent value. A non-integer number such as 2.5 makes Gson fail the whole decode with a
     * syntax exception rather than truncating it.
     */
    @SerializedName("fSeverityLevelID")
    private int fSeverityLevelID;

    @SerializedName("reportsRecommendationFollowUpByID")
    private Object reportsRecommendationFollowUpByID;

    /**
     * A date typed Object, like investigatedDate; whatever JSON type arrives is kept as is, and a
     * missing key leaves null rather than any default date.
     */
    @SerializedName("archiveCaseDate")
    private Object archiveCaseDate;

    @SerializedName("auditorAssigned")
    private Object auditorAssigned;

    @SerializedName("historyOfFlight")
    private Object historyOfFlight;

    @SerializedName("conclusionFindingCategoryID")
    private Object conclusionFindingCategoryID;

    @SerializedName("organizationalAndManagement")
    private Object organizationalAndManagement;

    @SerializedName("reportsRecommendationDateCreated")
    private Object reportsRecommendationDateCreated;

    @SerializedName("visibility")
    private Object visibility;

    /**
     * Same int rules as fSeverityLevelID: absent or null in the JSON reads as 0.
     */
    @SerializedName("occuranceInjuriesID")
    private int occuranceInjuriesID;

    @SerializedName("otherFindings")
    private Object otherFindings;

    @SerializedName("technicalFindings")
    private Object technicalFindings;

    @SerializedName("analysis")
    private Object analysis;

    /**
     * Decodes as int with a default of 0, so a payload without this key is indistinguishable from
     * one carrying version 0.
     */
    @SerializedName("version")
    private int version;

    @SerializedName("incidentPhoto")
    private Object incidentPhoto;

    /**
     * Same int rules as fSeverityLevelID, so a value of 0 may mean the key was missing.
     */
    @SerializedName("occuranceID")
    private int occuranceID;

    @SerializedName("rvr")
    private Object rvr;

    /**
     * Boxed Boolean, unlike externalDraft, so it keeps three states and holds null when the key is
     * missing or null. Unboxing it directly, for example in an if condition, throws
     * NullPointerException on such a record.
     */
    @SerializedName("auditChecklistCreated")
    private Boolean auditChecklistCreated;

    @SerializedName("otherDamage")
    private Object otherDamage;

    /**
     * An id held as Object, so a numeric JSON value becomes Double: 4 is stored as 4.0. Use
     * Number.intValue() after an instanceof check rather than a cast to Integer.
     */
    @SerializedName("weatherID")
    private Object weatherID;

    @SerializedName("testAndResearch")
    private Object testAndResearch;

    @SerializedName("survivalAspects")
    private Object survivalAspects;

    @SerializedName("caseHeader")
    private String caseHeader;

    /**
     * Decoded as int, so a case without this key reports id 0. Code that looks cases up by id
     * should treat 0 as unset, since nothing here rejects it.
     */
    @SerializedName("caseID")
    private int caseID;

    @SerializedName("surfaceWind")
    private Object surfaceWind;

    /**
     * final is a Java keyword and cannot name a field, so the field is isFinal while the
     * annotation keeps the JSON key "final". It is boxed so absence stays null here; the isFinal()
     * getter turns that null into false.
     */
    @SerializedName("final")
    private Boolean isFinal;

    @SerializedName("humanFindings")
    private Object humanFindings;

    @SerializedName("cancelled")
    private Object cancelled;

    @SerializedName("appendicies")
    private Object appendicies;

    @SerializedName("aircraftCofRDateOfIssue")
    private Object aircraftCofRDateOfIssue;

    @SerializedName("archiveCaseByUser")
    private Object archiveCaseByUser;

    @SerializedName("damageScale")
    private Object damageScale;

    @SerializedName("caseExternalReferenceID")
    private String caseExternalReferenceID;

    @SerializedName("fHeadReviewID")
    private Object fHeadReviewID;

    @SerializedName("fHeadReviewDate")
    private Object fHeadReviewDate;

    @SerializedName("conclusionContributoryFactorsCategoryID")
    private Object conclusionContributoryFactorsCategoryID;

    @SerializedName("personelInformation")
    private Object personelInformation;

    @SerializedName("apron")
    private Object apron;

    @SerializedName("meteorologicalInformation")
    private Object meteorologicalInformation;

    @SerializedName("aidsToNavigation")
    private Object aidsToNavigation;

    @SerializedName("clouds")
    private Object clouds;

    /**
     * Primitive boolean: a missing key, a JSON null and an explicit false all end up as false.
     */
    @SerializedName("externalDraft")
    private boolean externalDraft;

    @SerializedName("communications")
    private Object communications;

    /**
     * Raw JSON text, not parsed, like dateLastEdited; it is null when the key is missing.
     */
    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("archiveCase")
    private Object archiveCase;

    @SerializedName("injuriesToPerson")
    private Object injuriesToPerson;

    @SerializedName("temperature")
    private Object temperature;

    @SerializedName("aircraftCofADateOfIssue")
    private Object aircraftCofADateOfIssue;

    @SerializedName("aircraftInfoRegistrationNo")
    private Object aircraftInfoRegistrationNo;

    /**
     * Held as Object, so a numeric id comes back as Double, for example 12 as 12.0; only the
     * int-typed fields such as userId decode straight to an integer.
     */
    @SerializedName("fGcaaUserID")
    private Object fGcaaUserID;

    @SerializedName("fIsGCAACase")
    private Object fIsGCAACase;

    @SerializedName("compagnieId")
    private Object compagnieId;

    @SerializedName("otherObservations")
    private Object otherObservations;

    @SerializedName("summary")
    private Object summary;

    @SerializedName("conclusionProbableCauseCategoryID")
    private Object conclusionProbableCauseCategoryID;

    @SerializedName("flightRecorders")
    private Object flightRecorders;

    /**
     * Typed Object, so a numeric reading arrives as Double and a quoted one as String. Arithmetic
     * on it needs a type check and conversion first.
     */
    @SerializedName("qnh")
    private Object qnh;

    @SerializedName("wreckageAndImpactInformation")
    private Object wreckageAndImpactInformation;

    @SerializedName("abbreviation")
    private Object abbreviation;

    @SerializedName("dewPoint")
    private Object dewPoint;

    /**
     * Primitive int like caseID: defaults to 0 when absent, and a non-integer JSON number fails
     * the decode.
     */
    @SerializedName("userId")
    private int userId;

    @SerializedName("conclusionFinding")
    private Object conclusionFinding;

    @SerializedName("conclusionContributoryFactors")
    private Object conclusionContributoryFactors;

    /**
     * Primitive int with the same defaults as userId; 0 also stands for a missing key.
     */
    @SerializedName("lastViewedBy")
    private int lastViewedBy;

    @SerializedName("medicalAndPathologicalInformation")
    private Object medicalAndPathologicalInformation;

    /**
     * Primitive int; a missing key reads as 0, and nothing here limits it to any range.
     */
    @SerializedName("ownership")
    private int ownership;

    @SerializedName("aerodromeInfo")
    private Object aerodromeInfo;

    @SerializedName("reportsRecommendationFollowUp")
    private Object reportsRecommendationFollowUp;

    @SerializedName("damageToAircraft")
    private Object damageToAircraft;

    @SerializedName("safetyRecommendationCreated")
    private Object safetyRecommendationCreated;

    @SerializedName("aircraftInfoStateOfRegistry")
    private Object aircraftInfoStateOfRegistry;

    /**
     * When Gson serializes a Case, by default it omits every field whose value is null, so a round
     * trip drops null-valued keys, while int and boolean fields are always written, as 0 or false
     * if unset.
     */
    @SerializedName("conclusionProbableCause")
    private Object conclusionProbableCause;

    /**
     * Setters store the given reference with no check or copy. Null is accepted for every
     * reference-typed field, and Gson bypasses these methods when decoding, so logic added to a
     * setter would not run on decoded data.
     */
    public void setNaturalFindings(Object naturalFindings){
        this.naturalFindings = naturalFindings;
    }

    /**
     * Getters hand back the stored object itself. If Gson decoded a JSON object here, the result
     * is a Map shared with this case, and mutating it changes the case too.
     */
    public Object getNaturalFindings(){
        return naturalFindings;
    }

    /**
     * Stores the text as given with no format check, so a value that is not a date is accepted.
     */
    public void setDateLastEdited(String dateLastEdited){
        this.dateLastEdited = dateLastEdited;
    }

    public String getDateLastEdited(){
        return dateLastEdited;
    }

    /**
     * Takes any Object, so a caller may store a type Gson itself would never produce; later
     * readers must not assume only JSON-derived types.
     */
    public void setAircraftInfoManufacturer(Object aircraftInfoManufacturer){
        this.aircraftInfoManufacturer = aircraftInfoManufacturer;
    }

    public Object getAircraftInfoManufacturer(){
        return aircraftInfoManufacturer;
    }

    public void setInvestigatedDate(Object investigatedDate){
        this.investigatedDate = investigatedDate;
    }

    public Object getInvestigatedDate(){
        return investigatedDate;
    }

    public void setAircraftInfoType(Object aircraftInfoType){
        this.aircraftInfoType = aircraftInfoType;
    }

    public Object getAircraftInfoType(){
        return aircraftInfoType;
    }

    public void setObjective(Object objective){
        this.objective = objective;
    }

    public Object getObjective(){
        return objective;
    }

    public void setOperationalFindings(Object operationalFindings){
        this.operationalFindings = operationalFindings;
    }

    public Object getOperationalFindings(){
        return operationalFindings;
    }

    public void setActionPlanCreated(Object actionPlanCreated){
        this.actionPlanCreated = actionPlanCreated;
    }

    public Object getActionPlanCreated(){
        return actionPlanCreated;
    }

    public void setClosingComments(Object closingComments){
        this.closingComments = closingComments;
    }

    public Object getClosingComments(){
        return closingComments;
    }

    public void setAdditionalInfo(Object additionalInfo){
        this.additionalInfo = additionalInfo;
    }

    public Object getAdditionalInfo(){
        return additionalInfo;
    }

    public void setFire(Object fire){
        this.fire = fire;
    }

    public Object getFire(){
        return fire;
    }

    /**
     * Accepts any Object; nothing ties this value to reportsRecommendationFollowUp or its other
     * related fields, so callers keep them consistent themselves.
     */
    public void setReportsRecommendationFollowUpDate(Object reportsRecommendationFollowUpDate){
        this.reportsRecommendationFollowUpDate = reportsRecommendationFollowUpDate;
    }

    public Object getReportsRecommendationFollowUpDate(){
        return reportsRecommendationFollowUpDate;
    }

    public void setAircraftOperator(String aircraftOperator){
        this.aircraftOperator = aircraftOperator;
    }

    public String getAircraftOperator(){
        return aircraftOperator;
    }

    /**
     * Accessor names capitalise the leading f (setFSeverityLevelID) while the field and key keep a
     * lowercase f. Only the annotation ties the field to JSON, so these method names can change
     * without affecting decoding.
     */
    public void setFSeverityLevelID(int fSeverityLevelID){
        this.fSeverityLevelID = fSeverityLevelID;
    }

    /**
     * Returns 0 for a case decoded without this key, since the field is a primitive int.
     */
    public int getFSeverityLevelID(){
        return fSeverityLevelID;
    }

    public void setReportsRecommendationFollowUpByID(Object reportsRecommendationFollowUpByID){
        this.reportsRecommendationFollowUpByID = reportsRecommendationFollowUpByID;
    }

    public Object getReportsRecommendationFollowUpByID(){
        return reportsRecommendationFollowUpByID;
    }

    public void setArchiveCaseDate(Object archiveCaseDate){
        this.archiveCaseDate = archiveCaseDate;
    }

    public Object getArchiveCaseDate(){
        return archiveCaseDate;
    }

    public void setAuditorAssigned(Object auditorAssigned){
        this.auditorAssigned = auditorAssigned;
    }

    public Object getAuditorAssigned(){
        return auditorAssigned;
    }

    public void setHistoryOfFlight(Object historyOfFlight){
        this.historyOfFlight = historyOfFlight;
    }

    public Object getHistoryOfFlight(){
        return historyOfFlight;
    }

    public void setConclusionFindingCategoryID(Object conclusionFindingCategoryID){
        this.conclusionFindingCategoryID = conclusionFindingCategoryID;
    }

    public Object getConclusionFindingCategoryID(){
        return conclusionFindingCategoryID;
    }

    public void setOrganizationalAndManagement(Object organizationalAndManagement){
        this.organizationalAndManagement = organizationalAndManagement;
    }

    public Object getOrganizationalAndManagement(){
        return organizationalAndManagement;
    }

    public void setReportsRecommendationDateCreated(Object reportsRecommendationDateCreated){
        this.reportsRecommendationDateCreated = reportsRecommendationDateCreated;
    }

    public Object getReportsRecommendationDateCreated(){
        return reportsRecommendationDateCreated;
    }

    public void setVisibility(Object visibility){
        this.visibility = visibility;
    }

    public Object getVisibility(){
        return visibility;
    }

    /**
     * Any int is accepted, negatives included; no range is enforced here.
     */
    public void setOccuranceInjuriesID(int occuranceInjuriesID){
        this.occuranceInjuriesID = occuranceInjuriesID;
    }

    public int getOccuranceInjuriesID(){
        return occuranceInjuriesID;
    }

    public void setOtherFindings(Object otherFindings){
        this.otherFindings = otherFindings;
    }

    public Object getOtherFindings(){
        return otherFindings;
    }

    public void setTechnicalFindings(Object technicalFindings){
        this.technicalFindings = technicalFindings;
    }

    public Object getTechnicalFindings(){
        return technicalFindings;
    }

    public void setAnalysis(Object analysis){
        this.analysis = analysis;
    }

    public Object getAnalysis(){
        return analysis;
    }

    /**
     * Stores the number as given; nothing here increments or compares versions.
     */
    public void setVersion(int version){
        this.version = version;
    }

    public int getVersion(){
        return version;
    }

    public void setIncidentPhoto(Object incidentPhoto){
        this.incidentPhoto = incidentPhoto;
    }

    public Object getIncidentPhoto(){
        return incidentPhoto;
    }

    public void setOccuranceID(int occuranceID){
        this.occuranceID = occuranceID;
    }

    public int getOccuranceID(){
        return occuranceID;
    }

    public void setRvr(Object rvr){
        this.rvr = rvr;
    }

    public Object getRvr(){
        return rvr;
    }

    /**
     * Accepts null, which restores the same three-state value Gson leaves for a missing key.
     */
    public void setAuditChecklistCreated(Boolean auditChecklistCreated){
        this.auditChecklistCreated = auditChecklistCreated;
    }

    /**
     * May return null, so use Boolean.TRUE.equals(...) or a null check rather than unboxing the
     * result directly.
     */
    public Boolean getAuditChecklistCreated(){
        return auditChecklistCreated;
    }

    public void setOtherDamage(Object otherDamage){
        this.otherDamage = otherDamage;
    }

    public Object getOtherDamage(){
        return otherDamage;
    }

    public void setWeatherID(Object weatherID){
        this.weatherID = weatherID;
    }

    public Object getWeatherID(){
        return weatherID;
    }

    public void setTestAndResearch(Object testAndResearch){
        this.testAndResearch = testAndResearch;
    }

    public Object getTestAndResearch(){
        return testAndResearch;
    }

    public void setSurvivalAspects(Object survivalAspects){
        this.survivalAspects = survivalAspects;
    }

    public Object getSurvivalAspects(){
        return survivalAspects;
    }

    public void setCaseHeader(String caseHeader){
        this.caseHeader = caseHeader;
    }

    public String getCaseHeader(){
        return caseHeader;
    }

    /**
     * Any int is accepted, including 0, which is also the default when the key is missing.
     */
    public void setCaseID(int caseID){
        this.caseID = caseID;
    }

    public int getCaseID(){
        return caseID;
    }

    public void setSurfaceWind(Object surfaceWind){
        this.surfaceWind = surfaceWind;
    }

    public Object getSurfaceWind(){
        return surfaceWind;
    }

    /**
     * Accepts null, which isFinal() later reports as false; toString still prints the raw null.
     */
    public void setIsFinal(Boolean isFinal){
        this.isFinal = isFinal;
    }

    /**
     * Returns false when the stored value is null and the stored value otherwise, so callers can
     * unbox the result without a null check: null gives false and Boolean.TRUE gives true. The
     * declared type stays Boolean although the result is never null, because the conditional
     * yields a primitive that Java boxes again on return.
     */
    public Boolean isFinal(){
        return isFinal == null ? false : isFinal;
    }

    public void setHumanFindings(Object humanFindings){
        this.humanFindings = humanFindings;
    }

    public Object getHumanFindings(){
        return humanFindings;
    }

    /**
     * Typed Object, so a JSON true arrives as Boolean but a quoted "true" arrives as String. Check
     * the type before using it as a flag.
     */
    public void setCancelled(Object cancelled){
        this.cancelled = cancelled;
    }

    public Object getCancelled(){
        return cancelled;
    }

    public void setAppendicies(Object appendicies){
        this.appendicies = appendicies;
    }

    public Object getAppendicies(){
        return appendicies;
    }

    public void setAircraftCofRDateOfIssue(Object aircraftCofRDateOfIssue){
        this.aircraftCofRDateOfIssue = aircraftCofRDateOfIssue;
    }

    public Object getAircraftCofRDateOfIssue(){
        return aircraftCofRDateOfIssue;
    }

    public void setArchiveCaseByUser(Object archiveCaseByUser){
        this.archiveCaseByUser = archiveCaseByUser;
    }

    public Object getArchiveCaseByUser(){
        return archiveCaseByUser;
    }

    /**
     * Takes any Object; when Gson fills this field, a numeric scale arrives as Double.
     */
    public void setDamageScale(Object damageScale){
        this.damageScale = damageScale;
    }

    public Object getDamageScale(){
        return damageScale;
    }

    public void setCaseExternalReferenceID(String caseExternalReferenceID){
        this.caseExternalReferenceID = caseExternalReferenceID;
    }

    public String getCaseExternalReferenceID(){
        return caseExternalReferenceID;
    }

    public void setFHeadReviewID(Object fHeadReviewID){
        this.fHeadReviewID = fHeadReviewID;
    }

    public Object getFHeadReviewID(){
        return fHeadReviewID;
    }

    public void setFHeadReviewDate(Object fHeadReviewDate){
        this.fHeadReviewDate = fHeadReviewDate;
    }

    public Object getFHeadReviewDate(){
        return fHeadReviewDate;
    }

    public void setConclusionContributoryFactorsCategoryID(Object conclusionContributoryFactorsCategoryID){
        this.conclusionContributoryFactorsCategoryID = conclusionContributoryFactorsCategoryID;
    }

    public Object getConclusionContributoryFactorsCategoryID(){
        return conclusionContributoryFactorsCategoryID;
    }

    public void setPersonelInformation(Object personelInformation){
        this.personelInformation = personelInformation;
    }

    public Object getPersonelInformation(){
        return personelInformation;
    }

    public void setApron(Object apron){
        this.apron = apron;
    }

    public Object getApron(){
        return apron;
    }

    public void setMeteorologicalInformation(Object meteorologicalInformation){
        this.meteorologicalInformation = meteorologicalInformation;
    }

    public Object getMeteorologicalInformation(){
        return meteorologicalInformation;
    }

    public void setAidsToNavigation(Object aidsToNavigation){
        this.aidsToNavigation = aidsToNavigation;
    }

    public Object getAidsToNavigation(){
        return aidsToNavigation;
    }

    public void setClouds(Object clouds){
        this.clouds = clouds;
    }

    public Object getClouds(){
        return clouds;
    }

    public void setExternalDraft(boolean externalDraft){
        this.externalDraft = externalDraft;
    }

    /**
     * Never returns null because the field is primitive, but false also covers a key that was
     * missing from the JSON.
     */
    public boolean isExternalDraft(){
        return externalDraft;
    }

    public void setCommunications(Object communications){
        this.communications = communications;
    }

    public Object getCommunications(){
        return communications;
    }

    public void setDateCreated(String dateCreated){
        this.dateCreated = dateCreated;
    }

    /**
     * Returns the unparsed text or null; callers that need a date must parse it themselves.
     */
    public String getDateCreated(){
        return dateCreated;
    }

    public void setArchiveCase(Object archiveCase){
        this.archiveCase = archiveCase;
    }

    public Object getArchiveCase(){
        return archiveCase;
    }

    public void setInjuriesToPerson(Object injuriesToPerson){
        this.injuriesToPerson = injuriesToPerson;
    }

    public Object getInjuriesToPerson(){
        return injuriesToPerson;
    }

    public void setTemperature(Object temperature){
        this.temperature = temperature;
    }

    public Object getTemperature(){
        return temperature;
    }

    public void setAircraftCofADateOfIssue(Object aircraftCofADateOfIssue){
        this.aircraftCofADateOfIssue = aircraftCofADateOfIssue;
    }

    public Object getAircraftCofADateOfIssue(){
        return aircraftCofADateOfIssue;
    }

    public void setAircraftInfoRegistrationNo(Object aircraftInfoRegistrationNo){
        this.aircraftInfoRegistrationNo = aircraftInfoRegistrationNo;
    }

    public Object getAircraftInfoRegistrationNo(){
        return aircraftInfoRegistrationNo;
    }

    public void setFGcaaUserID(Object fGcaaUserID){
        this.fGcaaUserID = fGcaaUserID;
    }

    /**
     * Returns Object. A numeric id decoded by Gson is a Double, so 12 comes back as 12.0, and a
     * cast to Integer fails.
     */
    public Object getFGcaaUserID(){
        return fGcaaUserID;
    }

    public void setFIsGCAACase(Object fIsGCAACase){
        this.fIsGCAACase = fIsGCAACase;
    }

    /**
     * Returns whatever JSON type arrived: Boolean for true or false, Double for a number, String
     * for quoted text, or null when absent.
     */
    public Object getFIsGCAACase(){
        return fIsGCAACase;
    }

    public void setCompagnieId(Object compagnieId){
        this.compagnieId = compagnieId;
    }

    public Object getCompagnieId(){
        return compagnieId;
    }

    public void setOtherObservations(Object otherObservations){
        this.otherObservations = otherObservations;
    }

    public Object getOtherObservations(){
        return otherObservations;
    }

    public void setSummary(Object summary){
        this.summary = summary;
    }

    public Object getSummary(){
        return summary;
    }

    public void setConclusionProbableCauseCategoryID(Object conclusionProbableCauseCategoryID){
        this.conclusionProbableCauseCategoryID = conclusionProbableCauseCategoryID;
    }

    public Object getConclusionProbableCauseCategoryID(){
        return conclusionProbableCauseCategoryID;
    }

    public void setFlightRecorders(Object flightRecorders){
        this.flightRecorders = flightRecorders;
    }

    public Object getFlightRecorders(){
        return flightRecorders;
    }

    public void setQnh(Object qnh){
        this.qnh = qnh;
    }

    public Object getQnh(){
        return qnh;
    }

    public void setWreckageAndImpactInformation(Object wreckageAndImpactInformation){
        this.wreckageAndImpactInformation = wreckageAndImpactInformation;
    }

    public Object getWreckageAndImpactInformation(){
        return wreckageAndImpactInformation;
    }

    public void setAbbreviation(Object abbreviation){
        this.abbreviation = abbreviation;
    }

    public Object getAbbreviation(){
        return abbreviation;
    }

    public void setDewPoint(Object dewPoint){
        this.dewPoint = dewPoint;
    }

    public Object getDewPoint(){
        return dewPoint;
    }

    public void setUserId(int userId){
        this.userId = userId;
    }

    /**
     * Returns an int directly, unlike the Object-typed id getters, with 0 when the key was
     * missing.
     */
    public int getUserId(){
        return userId;
    }

    public void setConclusionFinding(Object conclusionFinding){
        this.conclusionFinding = conclusionFinding;
    }

    public Object getConclusionFinding(){
        return conclusionFinding;
    }

    public void setConclusionContributoryFactors(Object conclusionContributoryFactors){
        this.conclusionContributoryFactors = conclusionContributoryFactors;
    }

    public Object getConclusionContributoryFactors(){
        return conclusionContributoryFactors;
    }

    public void setLastViewedBy(int lastViewedBy){
        this.lastViewedBy = lastViewedBy;
    }

    public int getLastViewedBy(){
        return lastViewedBy;
    }

    public void setMedicalAndPathologicalInformation(Object medicalAndPathologicalInformation){
        this.medicalAndPathologicalInformation = medicalAndPathologicalInformation;
    }

    public Object getMedicalAndPathologicalInformation(){
        return medicalAndPathologicalInformation;
    }

    public void setOwnership(int ownership){
        this.ownership = ownership;
    }

    /**
     * Returns the stored int, 0 if the JSON lacked this key.
     */
    public int getOwnership(){
        return ownership;
    }

    public void setAerodromeInfo(Object aerodromeInfo){
        this.aerodromeInfo = aerodromeInfo;
    }

    public Object getAerodromeInfo(){
        return aerodromeInfo;
    }

    public void setReportsRecommendationFollowUp(Object reportsRecommendationFollowUp){
        this.reportsRecommendationFollowUp = reportsRecommendationFollowUp;
    }

    public Object getReportsRecommendationFollowUp(){
        return reportsRecommendationFollowUp;
    }

    public void setDamageToAircraft(Object damageToAircraft){
        this.damageToAircraft = damageToAircraft;
    }

    public Object getDamageToAircraft(){
        return damageToAircraft;
    }

    public void setSafetyRecommendationCreated(Object safetyRecommendationCreated){
        this.safetyRecommendationCreated = safetyRecommendationCreated;
    }

    public Object getSafetyRecommendationCreated(){
        return safetyRecommendationCreated;
    }

    public void setAircraftInfoStateOfRegistry(Object aircraftInfoStateOfRegistry){
        this.aircraftInfoStateOfRegistry = aircraftInfoStateOfRegistry;
    }

    public Object getAircraftInfoStateOfRegistry(){
        return aircraftInfoStateOfRegistry;
    }

    public void setConclusionProbableCause(Object conclusionProbableCause){
        this.conclusionProbableCause = conclusionProbableCause;
    }

    /**
     * Returns the stored reference as is, null when absent, with the same runtime-type caveats as
     * every Object-typed getter.
     */
    public Object getConclusionProbableCause(){
        return conclusionProbableCause;
    }

    /**
     * Builds one line that names every field with its value in single quotes, in declaration
     * order, with a comma directly before each name after the first. New fields must be added here
     * by hand or they will be missing from the output.
     */
    @Override
    public String toString() {
        // Null references print as 'null', ints as digits and Maps in their own form such as
        // '{a=1.0}'. A case decoded from {"caseID":7} starts Case{naturalFindings =
        // 'null',dateLastEdited = 'null', and contains caseID = '7' and externalDraft = 'false'.
        // isFinal is printed raw under the label final, so it can show 'null' where isFinal()
        // returns false, and long text fields make the result long.
        return "Case{" +
                "naturalFindings = '" + naturalFindings + '\'' +
                ",dateLastEdited = '" + dateLastEdited + '\'' +
                ",aircraftInfoManufacturer = '" + aircraftInfoManufacturer + '\'' +
                ",investigatedDate = '" + investigatedDate + '\'' +
                ",aircraftInfoType = '" + aircraftInfoType + '\'' +
                ",objective = '" + objective + '\'' +
                ",operationalFindings = '" + operationalFindings + '\'' +
                ",actionPlanCreated = '" + actionPlanCreated + '\'' +
                ",closingComments = '" + closingComments + '\'' +
                ",additionalInfo = '" + additionalInfo + '\'' +
                ",fire = '" + fire + '\'' +
                ",reportsRecommendationFollowUpDate = '" + reportsRecommendationFollowUpDate + '\'' +
                ",aircraftOperator = '" + aircraftOperator + '\'' +
                ",fSeverityLevelID = '" + fSeverityLevelID + '\'' +
                ",reportsRecommendationFollowUpByID = '" + reportsRecommendationFollowUpByID + '\'' +
                ",archiveCaseDate = '" + archiveCaseDate + '\'' +
                ",auditorAssigned = '" + auditorAssigned + '\'' +
                ",historyOfFlight = '" + historyOfFlight + '\'' +
                ",conclusionFindingCategoryID = '" + conclusionFindingCategoryID + '\'' +
                ",organizationalAndManagement = '" + organizationalAndManagement + '\'' +
                ",reportsRecommendationDateCreated = '" + reportsRecommendationDateCreated + '\'' +
                ",visibility = '" + visibility + '\'' +
                ",occuranceInjuriesID = '" + occuranceInjuriesID + '\'' +
                ",otherFindings = '" + otherFindings + '\'' +
                ",technicalFindings = '" + technicalFindings + '\'' +
                ",analysis = '" + analysis + '\'' +
                ",version = '" + version + '\'' +
                ",incidentPhoto = '" + incidentPhoto + '\'' +
                ",occuranceID = '" + occuranceID + '\'' +
                ",rvr = '" + rvr + '\'' +
                ",auditChecklistCreated = '" + auditChecklistCreated + '\'' +
                ",otherDamage = '" + otherDamage + '\'' +
                ",weatherID = '" + weatherID + '\'' +
                ",testAndResearch = '" + testAndResearch + '\'' +
                ",survivalAspects = '" + survivalAspects + '\'' +
                ",caseHeader = '" + caseHeader + '\'' +
                ",caseID = '" + caseID + '\'' +
                ",surfaceWind = '" + surfaceWind + '\'' +
                ",final = '" + isFinal + '\'' +
                ",humanFindings = '" + humanFindings + '\'' +
                ",cancelled = '" + cancelled + '\'' +
                ",appendicies = '" + appendicies + '\'' +
                ",aircraftCofRDateOfIssue = '" + aircraftCofRDateOfIssue + '\'' +
                ",archiveCaseByUser = '" + archiveCaseByUser + '\'' +
                ",damageScale = '" + damageScale + '\'' +
                ",caseExternalReferenceID = '" + caseExternalReferenceID + '\'' +
                ",fHeadReviewID = '" + fHeadReviewID + '\'' +
                ",fHeadReviewDate = '" + fHeadReviewDate + '\'' +
                ",conclusionContributoryFactorsCategoryID = '" + conclusionContributoryFactorsCategoryID + '\'' +
                ",personelInformation = '" + personelInformation + '\'' +
                ",apron = '" + apron + '\'' +
                ",meteorologicalInformation = '" + meteorologicalInformation + '\'' +
                ",aidsToNavigation = '" + aidsToNavigation + '\'' +
                ",clouds = '" + clouds + '\'' +
                ",externalDraft = '" + externalDraft + '\'' +
                ",communications = '" + communications + '\'' +
                ",dateCreated = '" + dateCreated + '\'' +
                ",archiveCase = '" + archiveCase + '\'' +
                ",injuriesToPerson = '" + injuriesToPerson + '\'' +
                ",temperature = '" + temperature + '\'' +
                ",aircraftCofADateOfIssue = '" + aircraftCofADateOfIssue + '\'' +
                ",aircraftInfoRegistrationNo = '" + aircraftInfoRegistrationNo + '\'' +
                ",fGcaaUserID = '" + fGcaaUserID + '\'' +
                ",fIsGCAACase = '" + fIsGCAACase + '\'' +
                ",compagnieId = '" + compagnieId + '\'' +
                ",otherObservations = '" + otherObservations + '\'' +
                ",summary = '" + summary + '\'' +
                ",conclusionProbableCauseCategoryID = '" + conclusionProbableCauseCategoryID + '\'' +
                ",flightRecorders = '" + flightRecorders + '\'' +
                ",qnh = '" + qnh + '\'' +
                ",wreckageAndImpactInformation = '" + wreckageAndImpactInformation + '\'' +
                ",abbreviation = '" + abbreviation + '\'' +
                ",dewPoint = '" + dewPoint + '\'' +
                ",userId = '" + userId + '\'' +
                ",conclusionFinding = '" + conclusionFinding + '\'' +
                ",conclusionContributoryFactors = '" + conclusionContributoryFactors + '\'' +
                ",lastViewedBy = '" + lastViewedBy + '\'' +
                ",medicalAndPathologicalInformation = '" + medicalAndPathologicalInformation + '\'' +
                ",ownership = '" + ownership + '\'' +
                ",aerodromeInfo = '" + aerodromeInfo + '\'' +
                ",reportsRecommendationFollowUp = '" + reportsRecommendationFollowUp + '\'' +
                ",damageToAircraft = '" + damageToAircraft + '\'' +
                ",safetyRecommendationCreated = '" + safetyRecommendationCreated + '\'' +
                ",aircraftInfoStateOfRegistry = '" + aircraftInfoStateOfRegistry + '\'' +
                ",conclusionProbableCause = '" + conclusionProbableCause + '\'' +
                "}";
    }
}
