/*
 * Gson model of the assign-duty reply, which carries only a status string.
 */
package com.fenmefen.dcaa.data.remote.response;

import com.google.gson.annotations.SerializedName;

public class AssignDutyResponse {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
