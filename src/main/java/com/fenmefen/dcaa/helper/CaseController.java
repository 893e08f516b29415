/*
 * Holds on/off flags for case actions and views, such as final or draft approval, sending back,
 * cancelling, auditor assignment, PDF viewing, saving, draft submission and requests. There is no
 * constructor, so every flag starts false. Callers set the flags through setters and read them
 * back with the is-getters; the class itself enforces no relation between flags, so approveAsFinal
 * and approveAsDraft can both be true at once.
 */
package com.fenmefen.dcaa.helper;

public class CaseController {

    private boolean approveAsFinal;
    private boolean approveAsDraft;
    private boolean sendBack;
    private boolean cancelCase;
    private boolean allAudit;
    private boolean assignAuditor;
    private boolean announcements;
    /**
     * Explicitly set to false, which matches the default value of the other flags.
     */
    private boolean viewCasePDF = false;
    private boolean save;
    private boolean submitDraft;
    /**
     * The request and viewRequests flags work like the rest, though their accessors sit above the
     * older ones.
     */
    private boolean request;

    public boolean isRequest() {
        return request;
    }

    public void setRequest(boolean request) {
        this.request = request;
    }

    private boolean viewRequests;

    public boolean isViewRequests() {
        return viewRequests;
    }

    public void setViewRequests(boolean viewRequests) {
        this.viewRequests = viewRequests;
    }

    public boolean isApproveAsFinal() {
        return approveAsFinal;
    }

    public void setApproveAsFinal(boolean approveAsFinal) {
        this.approveAsFinal = approveAsFinal;
    }

    public boolean isApproveAsDraft() {
        return approveAsDraft;
    }

    public void setApproveAsDraft(boolean approveAsDraft) {
        this.approveAsDraft = approveAsDraft;
    }

    public boolean isSendBack() {
        return sendBack;
    }

    public void setSendBack(boolean sendBack) {
        this.sendBack = sendBack;
    }

    public boolean isCancelCase() {
        return cancelCase;
    }

    public void setCancelCase(boolean cancelCase) {
        this.cancelCase = cancelCase;
    }

    public boolean isAllAudit() {
        return allAudit;
    }

    public void setAllAudit(boolean allAudit) {
        this.allAudit = allAudit;
    }

    public boolean isAssignAuditor() {
        return assignAuditor;
    }

    public void setAssignAuditor(boolean assignAuditor) {
        this.assignAuditor = assignAuditor;
    }

    public boolean isAnnouncements() {
        return announcements;
    }

    public void setAnnouncements(boolean announcements) {
        this.announcements = announcements;
    }

    public boolean isViewCasePDF() {
        return viewCasePDF;
    }

    public void setViewCasePDF(boolean viewCasePDF) {
        this.viewCasePDF = viewCasePDF;
    }

    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public boolean isSubmitDraft() {
        return submitDraft;
    }

    public void setSubmitDraft(boolean submitDraft) {
        this.submitDraft = submitDraft;
    }
}
