/*
 * Loads the slider list through the app interactor when a connection is available and hands the
 * response to SliderView, forwarding errors to onFailure.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.slider.SliderResponse;
import com.bravora.musicbyte.view.SliderView;

public class SliderPresenter extends BasePresenter<SliderView> {
    public void callApiGetSlider() {
        if (hasInternet()) {
            getAppInteractor().apiGetSliderList(getView().getActivity(), new InterActorCallback<SliderResponse>() {
                // onStart and onFinish are left empty, so this request runs without the progress
                // dialog the other presenters show, and only the result or the error reaches the
                // view.
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(SliderResponse response) {
                    getView().apiCallGetSlider(response);
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onError(String message) {
                    getView().onFailure(message);
                }
            });
        }
    }
}
