/*
 * Top-level reply to a login call: a numeric code, a message and the nested Login user. If their
 * keys are missing from the JSON, code reads 0 and the other two read null.
 */
package com.bravora.musicbyte.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("login")
    @Expose
    private Login login;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Login getLogin() {
        return login;
    }

}
