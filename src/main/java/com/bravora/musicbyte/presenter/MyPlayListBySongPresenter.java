/*
 * Loads sub-playlist data for a MyPlayListBySongView through apiGetSubPlayList, the same endpoint
 * and SubPlayListResponse type that MusicPresenter uses. The call is skipped when hasInternet() is
 * false. Otherwise the view's activity, the caller's map and a callback go to the interactor. The
 * callback toggles the progress dialog in onStart and onFinish, passes the reply to
 * apiCallGetMyPlayListBySong and sends errors to onFailure.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.subplaylist.SubPlayListResponse;
import com.bravora.musicbyte.view.MyPlayListBySongView;

import java.util.HashMap;

public class MyPlayListBySongPresenter extends BasePresenter<MyPlayListBySongView> {

    public void callApiGetMyPlayListBySong(HashMap<String, String> param) {
        if (hasInternet()) {
            getAppInteractor().apiGetSubPlayList(getView().getActivity(), param, new InterActorCallback<SubPlayListResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(SubPlayListResponse response) {
                    getView().apiCallGetMyPlayListBySong(response);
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
