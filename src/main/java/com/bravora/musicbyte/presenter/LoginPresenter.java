/*
 * Posts the caller's login parameter map and returns the parsed LoginResponse to a LoginView. No
 * request is made when hasInternet() is false. Otherwise apiPostLogin gets the view's activity,
 * the map and a callback. The progress dialog is shown in onStart and hidden in onFinish,
 * callLoginResponse receives the response with its code, message and nested Login, and onFailure
 * gets any error text.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.login.LoginResponse;
import com.bravora.musicbyte.view.LoginView;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginView> {

    public void callApiLogin(HashMap<String, String> param) {
        if (hasInternet()) {
            getAppInteractor().apiPostLogin(getView().getActivity(), param, new InterActorCallback<LoginResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(LoginResponse response) {
                    getView().callLoginResponse(response);
                }

                @Override
                public void onFinish() {
                    getView().showProgressDialog(false);
                }

                @Override
                public void onError(String message) {
                    getView().onFailure(message);
                }
            });
        }
    }
}
