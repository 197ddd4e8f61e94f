/*
 * Sent as the JSON object {"email", "password"}. Both fields carry @Expose, so the @Expose-only
 * Gson of ApiClient writes them.
 */
package com.prinovan.childrentracker.retrofit.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the log-in and registration calls.
 */
public class SignRequest {
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;

    public SignRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
