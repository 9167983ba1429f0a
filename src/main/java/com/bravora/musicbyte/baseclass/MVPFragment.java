package com.bravora.musicbyte.baseclass;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.bravora.musicbyte.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class MVPFragment<P extends BasePresenter<V>, V extends BaseView> extends BaseFragment {

    private P presenter;
    private ProgressDialog progressDialog;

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
        return AppUtils.isInternet(getActivity());
    }

    public void showProgressDialog(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public Map<String, String> getDefaultParameter() {
        return new HashMap<>();
    }
}
