/*
 * Wraps a single shared Response object read from the "response" key and has no other fields. The
 * getter returns null when that key is absent.
 */
package com.bravora.musicbyte.model.support;

import com.bravora.musicbyte.model.Response;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportAnswerResponse {

    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

}
