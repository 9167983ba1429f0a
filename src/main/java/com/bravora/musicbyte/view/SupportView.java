/*
 * Adds to BaseView two callbacks: one for the question list, one for an answer-insert response.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.support.SupportAnswerResponse;
import com.bravora.musicbyte.model.support.SupportResponse;

public interface SupportView extends BaseView {

    void callQuestionListResponse(SupportResponse supportResponse);

    void callAnswerInsertResponse(SupportAnswerResponse supportAnswerResponse);
}
