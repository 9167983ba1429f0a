/*
 * Requests genre-by-song data with a caller-supplied map and hands it to a GenreBySongView.
 * Nothing runs unless hasInternet() is true. apiGetGenreBySong then receives the view's activity,
 * the map and a callback. The callback shows and hides the progress dialog around the request,
 * passes the GenreBySongResponse (whose generDetail list may be null) to apiCallGetGenreBySong,
 * and forwards errors to onFailure.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.genre.genrebysong.GenreBySongResponse;
import com.bravora.musicbyte.view.GenreBySongView;

import java.util.HashMap;

public class GenreBySongPresenter extends BasePresenter<GenreBySongView> {

    public void callApiGetGenreBySong(HashMap<String, String> param) {
        if (hasInternet()) {
            getAppInteractor().apiGetGenreBySong(getView().getActivity(), param, new InterActorCallback<GenreBySongResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(GenreBySongResponse response) {
                    getView().apiCallGetGenreBySong(response);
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
