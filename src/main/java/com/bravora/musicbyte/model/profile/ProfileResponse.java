/*
 * Reply to a profile update, parsed by Gson. Code and message are read as the server sends them,
 * and the nested "updateProfile" object carries the user fields. An absent code reads as 0.
 */
package com.bravora.musicbyte.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("updateProfile")
    @Expose
    private UpdateProfile updateProfile;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public UpdateProfile getUpdateProfile() {
        return updateProfile;
    }

}
