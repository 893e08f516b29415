/*
 * Immutable login body. Email, password and platform are fixed in the constructor and sent as JSON
 * under those same keys; only getters follow.
 */
package com.fenmefen.dcaa.data.remote.request;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("platform")
    private String platform;

    public LoginRequest(String email, String password, String platform) {
        this.email = email;
        this.password = password;
        this.platform = platform;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPlatform() {
        return platform;
    }
}
