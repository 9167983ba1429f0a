/*
 * Requests artist-by-song data with a caller-supplied parameter map and feeds it to an
 * ArtistBySongView. callApiGetArtistBySong does nothing when hasInternet() is false. Otherwise the
 * interactor receives the view's activity, the map and a callback. That callback toggles the
 * progress dialog in onStart and onFinish, passes the ArtistBySongResponse to
 * apiCallGetArtistBySong and sends any error text to onFailure.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.artist.artistbysong.ArtistBySongResponse;
import com.bravora.musicbyte.view.ArtistBySongView;

import java.util.HashMap;

public class ArtistBySongPresenter extends BasePresenter<ArtistBySongView> {

    public void callApiGetArtistBySong(HashMap<String, String> param) {
        if (hasInternet()) {
            getAppInteractor().apiGetArtistBySong(getView().getActivity(), param, new InterActorCallback<ArtistBySongResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(ArtistBySongResponse response) {
                    getView().apiCallGetArtistBySong(response);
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
