/*
 * Loads FAQ data for a FaqView. It calls apiGetFaq only when hasInternet() is true, passing the
 * view's activity and a callback. That callback toggles the progress dialog in onStart and
 * onFinish, gives the FaqResponse to callFaq and routes error messages to onFailure.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.faq.FaqResponse;
import com.bravora.musicbyte.view.FaqView;

public class FaqPresenter extends BasePresenter<FaqView> {

    public void callApiFaq() {
        if (hasInternet()) {
            getAppInteractor().apiGetFaq(getView().getActivity(), new InterActorCallback<FaqResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(FaqResponse response) {
                    getView().callFaq(response);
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
