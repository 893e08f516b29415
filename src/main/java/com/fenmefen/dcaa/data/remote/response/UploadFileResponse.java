/*
 * AppResponse reply to a file upload that gives the stored file's id and name.
 */
package com.fenmefen.dcaa.data.remote.response;

import com.fenmefen.dcaa.helper.AppResponse;
import com.google.gson.annotations.SerializedName;

public class UploadFileResponse extends AppResponse {

    @SerializedName("fID")
    private Integer fID;

    @SerializedName("fName")
    private String fName;

    public UploadFileResponse() {
    }

    /**
     * Builds a reply locally with only an id; fName stays null.
     */
    public UploadFileResponse(Integer fID) {
        this.fID = fID;
    }

    public Integer getfID() {
        return fID;
    }

    public String getfName() {
        return fName;
    }
}
