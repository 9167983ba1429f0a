/*
 * Sends a profile request carrying an image part and four text parts through the shared app
 * interactor, and relays each callback stage to the ProfileView. The progress dialog is switched
 * on at start and off at finish, and the parsed response or the error message is passed on in
 * between. When hasInternet() is false nothing is sent and the view hears nothing.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.profile.ProfileResponse;
import com.bravora.musicbyte.view.ProfileView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfilePresenter extends BasePresenter<ProfileView> {

    /**
     * Each part is passed unchanged to apiGetProfile in the order image, name, email, id,
     * password, along with the view's activity.
     */
    public void callApiProfile(MultipartBody.Part user_image, RequestBody userName, RequestBody userEmail,
                               RequestBody userId, RequestBody userPassword) {
        if (hasInternet()) {
            getAppInteractor().apiGetProfile(getView().getActivity(), user_image, userName, userEmail, userId, userPassword, new InterActorCallback<ProfileResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(ProfileResponse response) {
                    getView().callProfileResponse(response);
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
