/*
 * Support reply: the shared Response under "response" and a list of QuestionName items under
 * "question_name". Both stay null when their keys are missing from the JSON.
 */
package com.bravora.musicbyte.model.support;

import com.bravora.musicbyte.model.Response;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupportResponse {

    @SerializedName("response")
    @Expose
    private Response response;
    @SerializedName("question_name")
    @Expose
    private List<QuestionName> questionName = null;

    public Response getResponse() {
        return response;
    }

    public List<QuestionName> getQuestionName() {
        return questionName;
    }

}
