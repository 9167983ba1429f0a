/*
 * Signs a user in and routes to the sign-up and forgot-password screens. The login tap validates
 * email and password, then sends them to the presenter, whose reply reaches callLoginResponse. On
 * a 200 code that method clears the local favourites table, stores login state and profile fields
 * in Preference, and opens MainActivity while closing itself; other codes only show the reply
 * message. Validation errors and onFailure messages appear as toasts.
 */
package com.bravora.musicbyte.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.baseclass.SimpleMVPActivity;
import com.bravora.musicbyte.model.local.MusicFavourite;
import com.bravora.musicbyte.model.login.LoginResponse;
import com.bravora.musicbyte.presenter.LoginPresenter;
import com.bravora.musicbyte.query.DBQuery;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.utils.Validator;
import com.bravora.musicbyte.view.LoginView;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

public class LoginActivity extends SimpleMVPActivity<LoginPresenter, LoginView> implements LoginView {

    @BindView(R.id.appEdtEmail)
    AppCompatEditText appEdtEmail;
    @BindView(R.id.appEdtPassword)
    AppCompatEditText appEdtPassword;
    @BindView(R.id.appTvForgotPassword)
    AppCompatTextView appTvForgotPassword;
    @BindView(R.id.appTvLogin)
    AppCompatTextView appTvLogin;
    @BindView(R.id.appTvSignUp)
    AppCompatTextView appTvSignUp;

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @NonNull
    @Override
    public LoginView attachView() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getActivity().getWindow().setBackgroundDrawableResource(R.drawable.background);
        bindViews();
    }


    @OnClick({R.id.appTvSignUp, R.id.appTvForgotPassword, R.id.appTvLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appTvSignUp:
                // Sign-up and forgot-password open without finishing this screen, so back returns
                // here.
                AppUtils.startActivity(getActivity(), SignUpActivity.class);
                break;
            case R.id.appTvForgotPassword:
                AppUtils.startActivity(getActivity(), ForgotPasswordActivity.class);
                break;
            case R.id.appTvLogin:
                // Both fields are read as "" when empty, letting Validation decide which message
                // to show.
                String email = Objects.requireNonNull(appEdtEmail.getText()).toString();
                String password = Objects.requireNonNull(appEdtPassword.getText()).toString();
                if (Validation(email, password)) {
                    HashMap<String, String> param = new HashMap<>();
                    param.put("userEmail", email);
                    param.put("userPassword", password);
                    getPresenter().callApiLogin(param);
                }
                break;
        }
    }

    @Override
    public void callLoginResponse(LoginResponse loginResponse) {
        // The reply message is shown for every code, before the success check.
        AppUtils.showToast(getActivity(), "" + loginResponse.getMessage());
        if (loginResponse.getCode() == 200) {
            // Deletes all MusicFavourite rows, so no favourites stored before this sign-in remain.
            DBQuery.with(getActivity()).RealmDeleteTable(MusicFavourite.class);
            new File("/sdcard/.lagukita");
            appEdtEmail.setText("");
            appEdtPassword.setText("");
            // These preference values are written before MainActivity starts, so that screen can
            // read the new user.
            Preference.preferenceInstance(getActivity()).setIsLogin(true);
            Preference.preferenceInstance(getActivity()).setUserId(loginResponse.getLogin().getUser_id());
            Preference.preferenceInstance(getActivity()).setUserName(loginResponse.getLogin().getUserName());
            Preference.preferenceInstance(getActivity()).setEmail(loginResponse.getLogin().getUserEmail());
            // The picture is stored only when non-empty, with spaces replaced by %20: "my pic.jpg"
            // becomes "my%20pic.jpg"; an empty value keeps whatever picture was stored before.
            if (!loginResponse.getLogin().getUserImage().equals(""))
                Preference.preferenceInstance(getActivity()).setProfilePicture(loginResponse.getLogin().getUserImage().replace(" ", "%20"));
            AppUtils.startActivity(getActivity(), MainActivity.class);
            // Finishing removes the login screen, so back from MainActivity does not return to it.
            finish();
        }
    }


    @Override
    public void onFailure(String message) {
        AppUtils.showToast(getActivity(), "" + message);
    }

    private boolean Validation(String email, String password) {
        if (Validator.isEmpty(email)) {
            AppUtils.showToast(getActivity(), getString(R.string.msg_empty_email));
            return false;
        } else if (!Validator.isRegexValidator(email, Validator.patternEmail)) {
            AppUtils.showToast(getActivity(), getString(R.string.msg_valid_email));
            return false;
        } else if (Validator.isEmpty(password)) {
            AppUtils.showToast(getActivity(), getString(R.string.msg_empty_password));
            return false;
        }
        return true;
    }

}
