/*
 * Base activity for the presenter pattern. It creates the subclass's presenter and attaches the
 * subclass's view in onCreate. Subclasses must call super.onCreate before using getPresenter,
 * which returns null until then.
 */
package com.bravora.musicbyte.baseclass;

import android.os.Bundle;
import android.support.annotation.NonNull;

public abstract class SimpleMVPActivity<P extends BasePresenter<V>, V extends BaseView> extends BaseActivity {

    private P presenter;

    @NonNull
    public abstract P createPresenter();

    @NonNull
    public abstract V attachView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView(attachView());
    }

    public P getPresenter() {
        return presenter;
    }
}
