/*
 * Wraps one groupId in a package-private field that only the constructor sets.
 */
package com.fenmefen.dcaa.data.remote.request;

public class GetInvestigatorsRequest {
    int groupId;

    public GetInvestigatorsRequest(int groupId) {
        this.groupId = groupId;
    }
}
