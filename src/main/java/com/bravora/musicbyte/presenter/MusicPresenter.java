/*
 * Backs the music view's folder and playlist actions: creating a folder, loading a sub-playlist,
 * and deleting a folder or a song. All four methods share one shape: they do nothing unless
 * hasInternet() is true, then call the interactor with the view's activity, the caller's parameter
 * map and an InterActorCallback. That callback shows the progress dialog in onStart, hides it in
 * onFinish, and routes the parsed reply or the error message back to the view. Both delete calls
 * parse into the shared Response type rather than a dedicated class.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.Response;
import com.bravora.musicbyte.model.addfolder.AddToFolderResponse;
import com.bravora.musicbyte.model.subplaylist.SubPlayListResponse;
import com.bravora.musicbyte.view.MusicView;

import java.util.HashMap;

public class MusicPresenter extends BasePresenter<MusicView> {

    /**
     * This is the same folder-creation call as in AddToPlaylistPresenter; here the result lands in
     * MusicView.callFolderAdd.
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
     * Fetches one sub-playlist through apiGetSubPlayList, the endpoint MyPlayListBySongPresenter
     * also uses, and passes the reply to callPostSubPlayList.
     */
    public void callApiSubPlayList(HashMap<String, String> param) {
        if (hasInternet()) {
            getAppInteractor().apiGetSubPlayList(getView().getActivity(), param, new InterActorCallback<SubPlayListResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(SubPlayListResponse response) {
                    getView().callPostSubPlayList(response);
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
     * Posts a folder delete. The view receives the generic Response in callDeleteFolder and must
     * read any outcome from it.
     */
    public void callApiDeleteFolder(HashMap<String, String> param) {
        if (hasInternet()) {
            getAppInteractor().apiPostFolderDelete(getView().getActivity(), param, new InterActorCallback<Response>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(Response response) {
                    getView().callDeleteFolder(response);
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
     * The song delete mirrors the folder delete, going through apiPostSongDelete and
     * callDeleteSong.
     */
    public void callApiDeleteSong(HashMap<String, String> param) {
        if (hasInternet()) {
            getAppInteractor().apiPostSongDelete(getView().getActivity(), param, new InterActorCallback<Response>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(Response response) {
                    getView().callDeleteSong(response);
                }

                @Override
                public void onFinish() {
                    getView().showProgressDialog(false);
                }

                // Only the message reaches the view; hiding the dialog is left to onFinish.
                @Override
                public void onError(String message) {
                    getView().onFailure(message);
                }
            });
        }
    }
}
