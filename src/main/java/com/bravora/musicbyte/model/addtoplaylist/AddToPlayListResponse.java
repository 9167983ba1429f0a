/*
 * Gson model of the add-to-playlist reply, which carries only a message.
 */
package com.bravora.musicbyte.model.addtoplaylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddToPlayListResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

}
