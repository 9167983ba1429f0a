/*
 * Account details nested under "registerDetail" in a SignUpResponse: the registered user's id and
 * email, both kept as strings.
 */
package com.bravora.musicbyte.model.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterDetail {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("userEmail")
    @Expose
    private String userEmail;

    public String getUserId() {
        return userId;
    }

    public String getUserEmail() {
        return userEmail;
    }

}
