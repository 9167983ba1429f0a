/*
 * Adds to BaseView one callback receiving a FaqResponse.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.faq.FaqResponse;

public interface FaqView extends BaseView {

    void callFaq(FaqResponse faqResponse);
}
