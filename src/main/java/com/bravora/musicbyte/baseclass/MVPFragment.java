/*
 * Base fragment for the presenter pattern. The subclass creates the presenter and provides the
 * view in onCreate, which runs before onCreateView. The presenter is therefore ready for any later
 * callback. Progress dialogs are delegated to the host activity, and each call to
 * getDefaultParameter returns a new, empty map.
 */
package com.bravora.musicbyte.baseclass;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.bravora.musicbyte.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class MVPFragment<P extends BasePresenter<V>, V extends BaseView> extends BaseFragment {

    private P presenter;

    @NonNull
    public abstract P createPresenter();

    @NonNull
    public abstract V attachView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView(attachView());
    }

    public P getPresenter() {
        return presenter;
    }

    public boolean hasInternet() {
        // getActivity is null while the fragment is detached, so this should only be called while
        // it is attached.
        return AppUtils.isInternet(getActivity());
    }

    // the screens' fragments live in a BaseActivity, which shows the dialog
    public void showProgressDialog(boolean show) {
        ((BaseActivity) getActivity()).showProgressDialog(show);
    }

    public Map<String, String> getDefaultParameter() {
        return new HashMap<>();
    }
}
