/*
 * Splash screen. It shows the splash layout and records in the shared Constant.isFromNoti whether
 * the launch intent carried a true "isnoti" extra; when the extra is absent the value is false. It
 * then asks its presenter to wait 2000 ms. Any failure the presenter reports is shown as a toast.
 */
package com.bravora.musicbyte.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.baseclass.SimpleMVPActivity;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.presenter.SplashScreenPresenter;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.view.SplashScreenView;

public class SplashActivity extends SimpleMVPActivity<SplashScreenPresenter, SplashScreenView> implements SplashScreenView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // This runs after super.onCreate. SimpleMVPActivity creates and attaches the presenter
        // there, so getPresenter is not null on the next line.
        Constant.isFromNoti = getIntent().getBooleanExtra("isnoti", false);
        getPresenter().getSplashScreenWait(2000);
    }

    @NonNull
    @Override
    public SplashScreenPresenter createPresenter() {
        return new SplashScreenPresenter();
    }

    @NonNull
    @Override
    public SplashScreenView attachView() {
        return this;
    }

    @Override
    public void onFailure(String message) {
        // Prefixing an empty string turns a null message into the text "null" rather than passing
        // null to the toast.
        AppUtils.showToast(this, "" + message);
    }
}
