/*
 * Loads category-by-song data for a CategoryBySongView, using a parameter map the caller builds.
 * If hasInternet() returns false, the method ends at once. Otherwise apiGetCategoryBySong receives
 * the view's activity, the map and a callback. onStart and onFinish show and hide the progress
 * dialog, onResponse hands the CategoryBySongResponse to apiCallGetCategoryBySong, and onError
 * passes the text to onFailure.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.categorybysong.CategoryBySongResponse;
import com.bravora.musicbyte.view.CategoryBySongView;

import java.util.HashMap;

public class CategoryBySongPresenter extends BasePresenter<CategoryBySongView> {

    public void callApiGetCategoryBySong(HashMap<String, String> param) {
        if (hasInternet()) {
            getAppInteractor().apiGetCategoryBySong(getView().getActivity(), param, new InterActorCallback<CategoryBySongResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(CategoryBySongResponse response) {
                    getView().apiCallGetCategoryBySong(response);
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
