/*
 * Routes the user away from the splash screen based on the stored login flag.
 */
package com.bravora.musicbyte.presenter;

import android.os.Handler;

import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.activity.SlideActivity;
import com.bravora.musicbyte.baseclass.BasePresenter;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.view.SplashScreenView;

public class SplashScreenPresenter extends BasePresenter<SplashScreenView> {

    public void getSplashScreenWait(int timeOut) {
        // A logged-in user goes straight to MainActivity with no wait; otherwise the slide screens
        // open after timeOut milliseconds. In both cases the splash activity is finished so Back
        // does not return to it.
        if (Preference.preferenceInstance(getView().getActivity()).isLogin()) {
            AppUtils.startActivity(getView().getActivity(), MainActivity.class);
            getView().getActivity().finish();
        } else {
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // on a thread that has one, such as the main thread.
            new Handler().postDelayed(() -> {
                AppUtils.startActivity(getView().getActivity(), SlideActivity.class);
                getView().getActivity().finish();
            }, timeOut);
        }
    }
}
