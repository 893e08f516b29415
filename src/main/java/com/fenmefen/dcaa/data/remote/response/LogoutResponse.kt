/*
 * Carries the logout reply's status flag, which Gson leaves null when the key is absent.
 */
package com.fenmefen.dcaa.data.remote.response

import com.google.gson.annotations.SerializedName
import com.fenmefen.dcaa.helper.AppResponse

data class LogoutResponse(

    @SerializedName("status") val status: Boolean? = null

) : AppResponse()
