/*
 * Gson model of the FAQ reply. Its list uses the same faqQuestion key name as each entry's
 * question text.
 */
package com.bravora.musicbyte.model.faq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqResponse {

    @SerializedName("faqQuestion")
    @Expose
    private List<FaqQuestion> faqQuestion = null;

    public List<FaqQuestion> getFaqQuestion() {
        return faqQuestion;
    }

}
