/*
 * Sends a forgot-password request built from the caller's map and reports the result to a
 * ForgotPasswordView. When hasInternet() is false, nothing is sent. Otherwise
 * apiPostForgotPassword gets the view's activity, the map and a callback. The callback shows the
 * progress dialog at start and hides it at finish, passes the ForgotPasswordResponse, which holds
 * a single message, to callForgotPasswordResponse, and sends error text to onFailure.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.forgotpassword.ForgotPasswordResponse;
import com.bravora.musicbyte.view.ForgotPasswordView;

import java.util.HashMap;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {

    public void callApiForgotPassword(HashMap<String, String> param) {
        if (hasInternet()) {
            getAppInteractor().apiPostForgotPassword(getView().getActivity(), param, new InterActorCallback<ForgotPasswordResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(ForgotPasswordResponse response) {
                    getView().callForgotPasswordResponse(response);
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
