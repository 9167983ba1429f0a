/*
 * Fetches genre data for a GenreView without parameters. When hasInternet() is false, the method
 * returns without calling anything. Otherwise apiGetGenre runs with the view's activity and a
 * callback that shows the progress dialog in onStart, hides it in onFinish, passes the
 * GenreResponse to apiCallGetGenre and forwards error messages to onFailure.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.genre.GenreResponse;
import com.bravora.musicbyte.view.GenreView;

public class GenrePresenter extends BasePresenter<GenreView> {

    public void callApiGetGenre() {
        if (hasInternet()) {
            getAppInteractor().apiGetGenre(getView().getActivity(), new InterActorCallback<GenreResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(GenreResponse response) {
                    getView().apiCallGetGenre(response);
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
