/*
 * Fetches the radio list through the app interactor and hands it to the RadioView, toggling the
 * progress dialog around the call and forwarding any error message to onFailure.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.radio.RadioResponse;
import com.bravora.musicbyte.view.RadioView;

public class RadioPresenter extends BasePresenter<RadioView> {

    /**
     * Unlike the other presenters here, this call is made without a hasInternet() check, so the
     * request is started whatever the connection state.
     */
    public void callApiGetRadio() {
        getAppInteractor().apiGetRadio(getView().getActivity(), new InterActorCallback<RadioResponse>() {
            @Override
            public void onStart() {
                getView().showProgressDialog(true);
            }

            @Override
            public void onResponse(RadioResponse response) {
                getView().apiCallGetRadio(response);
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
