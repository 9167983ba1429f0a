/*
 * Adds to BaseView one callback that receives a ForgotPasswordResponse.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.forgotpassword.ForgotPasswordResponse;

public interface ForgotPasswordView extends BaseView {

    void callForgotPasswordResponse(ForgotPasswordResponse forgotPasswordResponse);
}
