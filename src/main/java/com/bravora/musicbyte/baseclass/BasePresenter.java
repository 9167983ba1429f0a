/*
 * Base presenter that holds its view and creates a single AppInteractor the first time one is
 * asked for. attachView is package-private, so only the base activity and fragment in this package
 * can attach a view.
 */
package com.bravora.musicbyte.baseclass;

import com.bravora.musicbyte.interacter.AppInteractor;

public abstract class BasePresenter<V extends BaseView> {

    private V view;
    private AppInteractor appInteractor;

    void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    protected boolean hasInternet() {
        // Throws NullPointerException if called before a view has been attached.
        return getView().hasInternet();
    }

    protected AppInteractor getAppInteractor() {
        if (appInteractor == null) {
            appInteractor = new AppInteractor();
        }
        return appInteractor;
    }
}
