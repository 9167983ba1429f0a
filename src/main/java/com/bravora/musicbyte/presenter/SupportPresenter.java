/*
 * Drives the support screen's two requests: fetching the list of questions and inserting a user's
 * answer. Both go through the app interactor only when hasInternet() is true, show the progress
 * dialog while they run, and report success to SupportView through separate callbacks, so the view
 * can tell which request replied.
 */
package com.bravora.musicbyte.presenter;

import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.interacter.InterActorCallback;
import com.bravora.musicbyte.model.support.SupportAnswerResponse;
import com.bravora.musicbyte.model.support.SupportResponse;
import com.bravora.musicbyte.view.SupportView;

import java.util.HashMap;

public class SupportPresenter extends BasePresenter<SupportView> {
    /**
     * Takes no parameters, and the question list arrives in callQuestionListResponse.
     */
    public void callApiQuestionList() {
        if (hasInternet()) {
            getAppInteractor().apiGetSupportQuestionList(getView().getActivity(), new InterActorCallback<SupportResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(SupportResponse response) {
                    getView().callQuestionListResponse(response);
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
     * The parameter map is forwarded unchanged, and the reply arrives in callAnswerInsertResponse,
     * while errors from either request share onFailure.
     */
    public void callApiAnswerInsert(HashMap<String, String> param) {
        if (hasInternet()) {
            getAppInteractor().apiGetSupportAnswerInsert(getView().getActivity(), param, new InterActorCallback<SupportAnswerResponse>() {
                @Override
                public void onStart() {
                    getView().showProgressDialog(true);
                }

                @Override
                public void onResponse(SupportAnswerResponse response) {
                    getView().callAnswerInsertResponse(response);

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
