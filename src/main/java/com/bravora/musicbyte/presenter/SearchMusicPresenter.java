/*
 * Posts a search request built from caller-supplied key/value parameters and routes the result to
 * SearchMusicView, with the progress dialog shown on start and hidden on finish.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.search.SearchResponse;
import com.bravora.musicbyte.view.SearchMusicView;

import java.util.HashMap;

public class SearchMusicPresenter extends BasePresenter<SearchMusicView> {

    /**
     * The map is handed to the interactor as is, so the caller must already hold every search
     * field in it. When hasInternet() is false the call returns silently, with no dialog and no
     * failure message.
     */
    public void callApiSearch(HashMap<String, String> param) {
        if (hasInternet()) {
            getAppInteractor().apiPostSearch(getView().getActivity(), param, new InterActorCallback<SearchResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(SearchResponse response) {
                    getView().callSearchResponse(response);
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
