/*
 * Holds one audit checklist decoded by Gson. It carries IDs that link it to a case, a company, a
 * user, an action plan and safety recommendations, along with audit dates, the people involved and
 * free-text findings, observations, comments and recommendation. Most fields are int or String,
 * but occuranceID, cat and notificationID are Object, so their runtime type follows the JSON value
 * rather than the declaration. Setters let code build a checklist by hand, and toString prints
 * every field for logging.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class AuditCheckList {

    /**
     * Gson fills fields by reflection using the annotation string as the JSON key. Changing that
     * string changes which key is read, while renaming the Java field alone does not.
     */
    @SerializedName("postAccidentAuditChecklistID")
    private int postAccidentAuditChecklistID;

    /**
     * actionPlan is text and actionPlanID further down is a numeric ID. They come from separate
     * keys, and nothing here checks that they describe the same plan.
     */
    @SerializedName("actionPlan")
    private String actionPlan;

    /**
     * Staff numbers are held as Strings, so they are kept as the received text.
     */
    @SerializedName("auditorStaffNum")
    private String auditorStaffNum;

    @SerializedName("auditorComments")
    private String auditorComments;

    @SerializedName("aifNumber")
    private String aifNumber;

    @SerializedName("repName")
    private String repName;

    @SerializedName("findings")
    private String findings;

    @SerializedName("auditor")
    private String auditor;

    @SerializedName("repStaffNum")
    private String repStaffNum;

    /**
     * userID, companyID, actionPlanID, caseID and safetyRecommendationsID are primitive ints. A
     * missing key or a JSON null leaves them at 0.
     */
    @SerializedName("userID")
    private int userID;

    /**
     * With default Gson settings, an Object field gets null for JSON null, a String for text, a
     * Double for any number and a map for a JSON object. An occuranceID of 12 therefore reads back
     * as 12.0, and a cast to Integer throws ClassCastException. Reading it through
     * Number.intValue() works for either numeric form.
     */
    @SerializedName("occuranceID")
    private Object occuranceID;

    @SerializedName("auditOrgName")
    private String auditOrgName;

    /**
     * nextAuditDate, dateOfAudit and dateCreated are the server's raw strings. Nothing here parses
     * them or checks that the next audit date falls after the audit date.
     */
    @SerializedName("nextAuditDate")
    private String nextAuditDate;

    @SerializedName("dateOfAudit")
    private String dateOfAudit;

    @SerializedName("companyID")
    private int companyID;

    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("checklistRecommendation")
    private String checklistRecommendation;

    @SerializedName("actionPlanID")
    private int actionPlanID;

    @SerializedName("caseID")
    private int caseID;

    /**
     * cat is Object here but int in AuditCatItem, so values from the two classes need conversion
     * before comparing. A numeric cat of 3 arrives here as 3.0.
     */
    @SerializedName("cat")
    private Object cat;

    @SerializedName("observations")
    private String observations;

    @SerializedName("safetyRecommendationsID")
    private int safetyRecommendationsID;

    /**
     * notificationID follows the same Object rules as occuranceID, and stays null when its key is
     * absent.
     */
    @SerializedName("notificationID")
    private Object notificationID;

    @SerializedName("position")
    private String position;

    public void setPostAccidentAuditChecklistID(int postAccidentAuditChecklistID) {
        this.postAccidentAuditChecklistID = postAccidentAuditChecklistID;
    }

    public int getPostAccidentAuditChecklistID() {
        return postAccidentAuditChecklistID;
    }

    public void setActionPlan(String actionPlan) {
        this.actionPlan = actionPlan;
    }

    public String getActionPlan() {
        return actionPlan;
    }

    public void setAuditorStaffNum(String auditorStaffNum) {
        this.auditorStaffNum = auditorStaffNum;
    }

    public String getAuditorStaffNum() {
        return auditorStaffNum;
    }

    public void setAuditorComments(String auditorComments) {
        this.auditorComments = auditorComments;
    }

    public String getAuditorComments() {
        return auditorComments;
    }

    public void setAifNumber(String aifNumber) {
        this.aifNumber = aifNumber;
    }

    public String getAifNumber() {
        return aifNumber;
    }

    public void setRepName(String repName) {
        this.repName = repName;
    }

    public String getRepName() {
        return repName;
    }

    public void setFindings(String findings) {
        this.findings = findings;
    }

    public String getFindings() {
        return findings;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public String getAuditor() {
        return auditor;
    }

    public void setRepStaffNum(String repStaffNum) {
        this.repStaffNum = repStaffNum;
    }

    public String getRepStaffNum() {
        return repStaffNum;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserID() {
        return userID;
    }

    /**
     * This setter accepts any object. A caller may store an Integer here even where Gson would
     * store a Double, so code reading the field must handle both.
     */
    public void setOccuranceID(Object occuranceID) {
        this.occuranceID = occuranceID;
    }

    public Object getOccuranceID() {
        return occuranceID;
    }

    public void setAuditOrgName(String auditOrgName) {
        this.auditOrgName = auditOrgName;
    }

    public String getAuditOrgName() {
        return auditOrgName;
    }

    public void setNextAuditDate(String nextAuditDate) {
        this.nextAuditDate = nextAuditDate;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public void setDateOfAudit(String dateOfAudit) {
        this.dateOfAudit = dateOfAudit;
    }

    public String getDateOfAudit() {
        return dateOfAudit;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }

    public int getCompanyID() {
        return companyID;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setChecklistRecommendation(String checklistRecommendation) {
        this.checklistRecommendation = checklistRecommendation;
    }

    public String getChecklistRecommendation() {
        return checklistRecommendation;
    }

    public void setActionPlanID(int actionPlanID) {
        this.actionPlanID = actionPlanID;
    }

    public int getActionPlanID() {
        return actionPlanID;
    }

    public void setCaseID(int caseID) {
        this.caseID = caseID;
    }

    public int getCaseID() {
        return caseID;
    }

    public void setCat(Object cat) {
        this.cat = cat;
    }

    public Object getCat() {
        return cat;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public String getObservations() {
        return observations;
    }

    public void setSafetyRecommendationsID(int safetyRecommendationsID) {
        this.safetyRecommendationsID = safetyRecommendationsID;
    }

    public int getSafetyRecommendationsID() {
        return safetyRecommendationsID;
    }

    public void setNotificationID(Object notificationID) {
        this.notificationID = notificationID;
    }

    public Object getNotificationID() {
        return notificationID;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }

    @Override
    public String toString() {
        // Every value is wrapped in single quotes and joined in declaration order. Object fields
        // print through their own toString, so a Gson-read numeric occuranceID shows as '12.0' and
        // an absent one as 'null'.
        return
                "AuditCheckList{" +
                        "postAccidentAuditChecklistID = '" + postAccidentAuditChecklistID + '\'' +
                        ",actionPlan = '" + actionPlan + '\'' +
                        ",auditorStaffNum = '" + auditorStaffNum + '\'' +
                        ",auditorComments = '" + auditorComments + '\'' +
                        ",aifNumber = '" + aifNumber + '\'' +
                        ",repName = '" + repName + '\'' +
                        ",findings = '" + findings + '\'' +
                        ",auditor = '" + auditor + '\'' +
                        ",repStaffNum = '" + repStaffNum + '\'' +
                        ",userID = '" + userID + '\'' +
                        ",occuranceID = '" + occuranceID + '\'' +
                        ",auditOrgName = '" + auditOrgName + '\'' +
                        ",nextAuditDate = '" + nextAuditDate + '\'' +
                        ",dateOfAudit = '" + dateOfAudit + '\'' +
                        ",companyID = '" + companyID + '\'' +
                        ",dateCreated = '" + dateCreated + '\'' +
                        ",checklistRecommendation = '" + checklistRecommendation + '\'' +
                        ",actionPlanID = '" + actionPlanID + '\'' +
                        ",caseID = '" + caseID + '\'' +
                        ",cat = '" + cat + '\'' +
                        ",observations = '" + observations + '\'' +
                        ",safetyRecommendationsID = '" + safetyRecommendationsID + '\'' +
                        ",notificationID = '" + notificationID + '\'' +
                        ",position = '" + position + '\'' +
                        "}";
    }
}
