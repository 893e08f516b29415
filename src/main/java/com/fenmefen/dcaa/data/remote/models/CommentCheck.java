/*
 * Gson model of a reply that holds one string under the JSON key field.
 */
package com.fenmefen.dcaa.data.remote.models;

import com.google.gson.annotations.SerializedName;

public class CommentCheck {

    @SerializedName("field")
    private String field;

    public String getField() {
        return field;
    }
}
