/*
 * Fetches playlist data for a MyPlayListView using the caller's parameter map, through the same
 * apiGetMyPlayList call that AddToPlaylistPresenter makes. Nothing happens unless hasInternet() is
 * true. The callback shows the progress dialog at start and hides it at finish, hands the
 * MyPlayListResponse to apiCallGetMyPlayList and forwards error text to onFailure.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.MyPlayList.MyPlayListResponse;
import com.bravora.musicbyte.view.MyPlayListView;

import java.util.HashMap;

public class MyPlayListPresenter extends BasePresenter<MyPlayListView> {

    public void callApiGetMyPlayList(HashMap<String, String> param) {
        if (hasInternet()) {
            getAppInteractor().apiGetMyPlayList(getView().getActivity(), param, new InterActorCallback<MyPlayListResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(MyPlayListResponse response) {
                    getView().apiCallGetMyPlayList(response);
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
