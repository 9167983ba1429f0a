/*
 * User fields nested in a ProfileResponse. The image key here is "user_image", unlike "userImage"
 * in Login, so each class keeps its own @SerializedName and renaming either one breaks that parse.
 */
package com.bravora.musicbyte.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfile {

    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("userEmail")
    @Expose
    private String userEmail;
    @SerializedName("user_image")
    @Expose
    private String user_image;

    public String getUserName() {
        return userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUser_image() {
        return user_image;
    }

}
