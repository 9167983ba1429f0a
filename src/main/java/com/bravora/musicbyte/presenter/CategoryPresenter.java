/*
 * Fetches category data for a CategoryView with no request parameters. The call is skipped
 * entirely when hasInternet() is false. Otherwise apiGetCategory runs with the view's activity and
 * a callback that brackets the request with the progress dialog, delivers the CategoryResponse to
 * apiCallGetCategory and reports errors through onFailure.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.category.CategoryResponse;
import com.bravora.musicbyte.view.CategoryView;

public class CategoryPresenter extends BasePresenter<CategoryView> {

    public void callApiCategory() {
        if (hasInternet()) {
            getAppInteractor().apiGetCategory(getView().getActivity(), new InterActorCallback<CategoryResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(CategoryResponse response) {
                    getView().apiCallGetCategory(response);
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
