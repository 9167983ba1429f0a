/*
 * Adds to BaseView one callback receiving a LoginResponse.
 */
package com.bravora.musicbyte.view;

import com.bravora.musicbyte.baseclass.BaseView;
import com.bravora.musicbyte.model.login.LoginResponse;

public interface LoginView extends BaseView {

    void callLoginResponse(LoginResponse loginResponse);
}
