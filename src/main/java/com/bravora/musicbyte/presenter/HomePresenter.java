/*
 * Loads banner data for the HomeView, with no request parameters. The request goes out only when
 * hasInternet() is true. apiGetBannerList then receives the view's activity and a callback that
 * shows the progress dialog in onStart and hides it in onFinish, delivers the BannerResponse to
 * callBannerList, and passes any error message to onFailure.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.banner.BannerResponse;
import com.bravora.musicbyte.view.HomeView;

public class HomePresenter extends BasePresenter<HomeView> {

    public void callApiGetBannerList() {
        if (hasInternet()) {
            getAppInteractor().apiGetBannerList(getView().getActivity(), new InterActorCallback<BannerResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(BannerResponse response) {
                    getView().callBannerList(response);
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
