/*
 * Bundles five values fixed in the constructor; no getters or setters exist, so nothing outside
 * the class can read or change them except through reflection.
 */
package com.fenmefen.dcaa.data.remote.request;

public class AddOccurenceRequest {
    private int NotificationID;
    private int InvestigatorID;
    private int AssigningID;
    private String Instructions;
    private int Site;

    public AddOccurenceRequest(int notificationID, int investigatorID, int assigningID, String instructions, int site) {
        NotificationID = notificationID;
        InvestigatorID = investigatorID;
        AssigningID = assigningID;
        Instructions = instructions;
        Site = site;
    }
}
