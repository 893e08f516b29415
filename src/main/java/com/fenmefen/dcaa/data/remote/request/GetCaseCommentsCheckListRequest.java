/*
 * Pairs a linked id with its linkedTyped value; both are set only by the constructor.
 */
package com.fenmefen.dcaa.data.remote.request;

public class GetCaseCommentsCheckListRequest {
    private int linkedId;
    private int linkedTyped;

    public GetCaseCommentsCheckListRequest(int linkedId, int linkedTyped) {
        this.linkedId = linkedId;
        this.linkedTyped = linkedTyped;
    }
}
