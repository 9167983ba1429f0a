/*
 * One FAQ entry mapped by Gson from the faqQuestion and faqAnswer strings; either is null when its
 * key is missing.
 */
package com.bravora.musicbyte.model.faq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaqQuestion {

    @SerializedName("faqQuestion")
    @Expose
    private String faqQuestion;
    @SerializedName("faqAnswer")
    @Expose
    private String faqAnswer;

    public String getFaqQuestion() {
        return faqQuestion;
    }

    public String getFaqAnswer() {
        return faqAnswer;
    }

}
