/*
 * Adds to BaseView one callback receiving a SignUpResponse.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.signup.SignUpResponse;

public interface SignUpView extends BaseView {

    void callSignUp(SignUpResponse signUpResponse);
}
