/*
 * Gson fills this login reply from JSON by the @SerializedName keys, and any key missing from the
 * body leaves its field null.
 */
package com.fenmefen.dcaa.data.remote.response

import com.google.gson.annotations.SerializedName
import com.fenmefen.dcaa.data.remote.models.User
import com.fenmefen.dcaa.helper.AppResponse

/**
 * Only user is var, so it alone can be reassigned after parsing.
 */
data class LoginResponse(

    @SerializedName("access"        ) val access        : List<Any>?     = null,
    @SerializedName("customMenu"    ) val customMenu    : List<Any>?     = null,
    @SerializedName("expire"        ) val expire        : String?        = null,
    @SerializedName("user"          ) var user          : User?          = null,
    @SerializedName("token"         ) val token         : String?        = null

) : AppResponse()
