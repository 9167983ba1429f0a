/*
 * Submits sign-up form parameters through the app interactor and passes the SignUpResponse or the
 * error text back to SignUpView, bracketing the call with the progress dialog.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.signup.SignUpResponse;
import com.bravora.musicbyte.view.SignUpView;

import java.util.HashMap;

public class SignUpPresenter extends BasePresenter<SignUpView> {

    /**
     * Guarded by hasInternet(): offline, the method does nothing at all, so the view gets neither
     * a progress dialog nor an onFailure call and must cope with the missing reply on its own.
     */
    public void callApiSignUp(HashMap<String, String> param) {
        if (hasInternet()) {
            getAppInteractor().apiPostSignUp(getView().getActivity(), param, new InterActorCallback<SignUpResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(SignUpResponse response) {
                    getView().callSignUp(response);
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
