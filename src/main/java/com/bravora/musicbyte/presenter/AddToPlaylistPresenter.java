/*
 * Runs the add-to-playlist screen's network calls: load the user's playlists, create a folder, and
 * add to a playlist. Each public method checks hasInternet() first, then passes the view's
 * activity, the caller's parameter map and an InterActorCallback to the interactor. The callback
 * shows the progress dialog in onStart, hands the parsed reply to a view method in onResponse,
 * hides the dialog in onFinish and forwards only the message in onError. Without a connection the
 * method returns without calling the interactor or the view.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.MyPlayList.MyPlayListResponse;
import com.bravora.musicbyte.model.addfolder.AddToFolderResponse;
import com.bravora.musicbyte.model.addtoplaylist.AddToPlayListResponse;
import com.bravora.musicbyte.view.AddToPlayListView;

import java.util.HashMap;

public class AddToPlaylistPresenter extends BasePresenter<AddToPlayListView> {

    /**
     * Loads playlists into the view through apiCallGetMyPlayList. It follows the same flow as
     * MyPlayListPresenter, but the result goes to the add-to-playlist view.
     */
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

                // The dialog is not hidden here; that is left to onFinish.
                @Override
                public void onError(String message) {
                    getView().onFailure(message);
                }
            });
        }
    }

    /**
     * Posts the folder map and hands the AddToFolderResponse to callFolderAdd. MusicPresenter
     * makes the same call for its own view.
     */
    public void callApiFolderAdd(HashMap<String, String> param) {
        if (hasInternet()) {
            getAppInteractor().apiPostAddFolder(getView().getActivity(), param, new InterActorCallback<AddToFolderResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(AddToFolderResponse response) {
                    getView().callFolderAdd(response);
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

    /**
     * Posts the map to apiPostAddToPlayList and delivers the reply through callAddToPlayList.
     */
    public void callApiAddToPlayList(HashMap<String, String> param) {
        if (hasInternet()) {
            getAppInteractor().apiPostAddToPlayList(getView().getActivity(), param, new InterActorCallback<AddToPlayListResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(AddToPlayListResponse response) {
                    getView().callAddToPlayList(response);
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
