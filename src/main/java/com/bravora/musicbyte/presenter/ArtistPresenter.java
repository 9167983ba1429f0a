/*
 * Requests artist data for an ArtistView, with no parameters. When hasInternet() is true,
 * apiGetArtist gets the view's activity and a callback that shows the progress dialog on start,
 * hides it on finish, passes the ArtistResponse to apiCallGetArtist and forwards any error message
 * to onFailure. Without a connection nothing is called.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.artist.ArtistResponse;
import com.bravora.musicbyte.view.ArtistView;

public class ArtistPresenter extends BasePresenter<ArtistView> {

    public void callApiGetArtist() {
        if (hasInternet()) {
            getAppInteractor().apiGetArtist(getView().getActivity(), new InterActorCallback<ArtistResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(ArtistResponse response) {
                    getView().apiCallGetArtist(response);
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
