/*
 * Reply to sign-up parsed by Gson: a code and a message at the top level and a nested
 * RegisterDetail. Each of the three stays at its default (0 or null) when the JSON omits it.
 */
package com.bravora.musicbyte.model.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpResponse {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("registerDetail")
    @Expose
    private RegisterDetail registerDetail;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public RegisterDetail getRegisterDetail() {
        return registerDetail;
    }

}
