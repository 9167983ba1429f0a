/*
 * Holds the user record nested under "login" in a LoginResponse. Gson fills its four strings from
 * the keys user_id, userName, userEmail and userImage, and the class exposes them through getters
 * alone.
 */
package com.bravora.musicbyte.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login {

    @SerializedName("user_id")
    @Expose
    private String user_id;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("userEmail")
    @Expose
    private String userEmail;
    @SerializedName("userImage")
    @Expose
    private String userImage;

    public String getUser_id() {
        return user_id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserImage() {
        return userImage;
    }

}
