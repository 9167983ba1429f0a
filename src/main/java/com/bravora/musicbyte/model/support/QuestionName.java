/*
 * One support question with its qid and text, mapped from the keys "qid" and "question_name". The
 * Java field is questionName, while the JSON key keeps the underscore.
 */
package com.bravora.musicbyte.model.support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionName {

    @SerializedName("qid")
    @Expose
    private String qid;
    @SerializedName("question_name")
    @Expose
    private String questionName;

    public String getQid() {
        return qid;
    }

    public String getQuestionName() {
        return questionName;
    }

}
