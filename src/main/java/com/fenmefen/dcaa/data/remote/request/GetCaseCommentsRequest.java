/*
 * Holds lookup values for comments, four of them set by the constructor.
 */
package com.fenmefen.dcaa.data.remote.request;

public class GetCaseCommentsRequest {
    private String field;
    /**
     * Starts as an empty string, not null, and no constructor argument changes it.
     */
    private String commentGuid = "";
    private int linkedId;
    private int linkedTyped;
    private int viewerId;

    public GetCaseCommentsRequest(String field, int linkedId, int linkedTyped, int viewerId) {
        this.field = field;
        this.linkedId = linkedId;
        this.linkedTyped = linkedTyped;
        this.viewerId = viewerId;
    }
}
