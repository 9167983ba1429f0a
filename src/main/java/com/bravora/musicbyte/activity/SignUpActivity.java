/*
 * Registration screen built on the presenter/view pattern. createPresenter and attachView give the
 * base class a SignUpPresenter and this activity as its view. When the sign-up text is tapped, the
 * fields are checked locally and the email and password are handed to the presenter. The presenter
 * reports back through callSignUp or onFailure. isCheck tracks the privacy checkbox, and
 * validation refuses to proceed until it is ticked.
 */
package com.bravora.musicbyte.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Patterns;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.baseclass.SimpleMVPActivity;
import com.bravora.musicbyte.model.signup.SignUpResponse;
import com.bravora.musicbyte.presenter.SignUpPresenter;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.utils.Validator;
import com.bravora.musicbyte.view.SignUpView;

import java.util.HashMap;
import java.util.Objects;

public class SignUpActivity extends SimpleMVPActivity<SignUpPresenter, SignUpView> implements SignUpView {

    //region SignUpActivity variables
    @BindView(R.id.appTvSignUp)
    AppCompatTextView appTvSignUp;
    @BindView(R.id.appTvPrivacyPolicy)
    AppCompatTextView appTvPrivacyPolicy;
    @BindView(R.id.appEdtEmail)
    AppCompatEditText appEdtEmail;
    @BindView(R.id.appEdtPassword)
    AppCompatEditText appEdtPassword;
    @BindView(R.id.appEdtConfirmPassword)
    AppCompatEditText appEdtConfirmPassword;
    @BindView(R.id.appIvSignUp)
    AppCompatImageView appIvSignUp;
    @BindView(R.id.appTvLogin)
    AppCompatTextView appTvLogin;

    /**
     * Privacy checkbox state. It starts false in onCreate and is flipped by each tap on
     * appIvSignUp.
     */
    private boolean isCheck;
    //endregion SignUpActivity variables

    //region Override method
    @Override
    @NonNull
    public SignUpPresenter createPresenter() {
        return new SignUpPresenter();
    }

    @Override
    @NonNull
    public SignUpView attachView() {
        return this;
    }
    //endregion Override method

    //region SignUpActivity lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        getActivity().getWindow().setBackgroundDrawableResource(R.drawable.background);
        isCheck = false;
        // Views must be bound before the privacy text is styled on the next line.
        bindViews();
        // ORs the underline bit into the existing paint flags so the flags already set are kept.
        appTvPrivacyPolicy.setPaintFlags(appTvPrivacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    //endregion SignUpActivity lifecycle

    //region SignUpActivity set view, Api call pass
    @Override
    public void callSignUp(SignUpResponse signUpResponse) {
        // The server message is shown whatever the code. Only code 200 counts as a successful
        // registration.
        AppUtils.showToast(getActivity(), "" + signUpResponse.getMessage());
        if (signUpResponse.getCode() == 200) {
            appEdtEmail.setText("");
            appEdtPassword.setText("");
            appEdtConfirmPassword.setText("");
            // Seeds the new account's stored state: no pro end date, in-app set to 0, logged in,
            // and the returned user id and email.
            Preference.preferenceInstance(getActivity()).setProEndDate("0000-00-00");
            Preference.preferenceInstance(getActivity()).setInApp(0);
            Preference.preferenceInstance(getActivity()).setIsLogin(true);
            Preference.preferenceInstance(getActivity()).setUserId(signUpResponse.getRegisterDetail().getUserId());
            Preference.preferenceInstance(getActivity()).setEmail(signUpResponse.getRegisterDetail().getUserEmail());
            AppUtils.startActivity(getActivity(), MainActivity.class);
            // Finishing here keeps back on the main screen from returning to this form.
            finish();
        }
    }

    @Override
    public void onFailure(String appErrorMessage) {
        AppUtils.showToast(getActivity(), "" + appErrorMessage);
    }
    //endregion SignUpActivity set view, Api call pass

    //region SignUpActivity button click listener
    @OnClick({R.id.appTvSignUp, R.id.appTvPrivacyPolicy, R.id.appIvSignUp, R.id.appTvLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appTvSignUp:
                final String email = Objects.requireNonNull(appEdtEmail.getText()).toString();
                final String password = Objects.requireNonNull(appEdtPassword.getText()).toString();
                final String confirmpassword = Objects.requireNonNull(appEdtConfirmPassword.getText()).toString();

                // Nothing is sent unless every local check passes.
                if (Validation(email, password, confirmpassword)) {
                    final HashMap<String, String> param = new HashMap<>(2);
                    param.put("userEmail", email);
                    // confirmpassword is sent as the password. By this point Validation has
                    // already compared it with password.
                    param.put("userPassword", confirmpassword);
                    getPresenter().callApiSignUp(param);
                }
                break;
            case R.id.appTvPrivacyPolicy:
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://musicapp.example/privacy.html"));
                startActivity(i);
                break;
            case R.id.appIvSignUp:
                // Each tap flips isCheck and shows the matching checked or unchecked image.
                if (!isCheck) {
                    isCheck = true;
                    appIvSignUp.setImageResource(R.drawable.signup_checkbox_select);
                } else {
                    isCheck = false;
                    appIvSignUp.setImageResource(R.drawable.signup_checkbox_unselect);
                }
                break;
            case R.id.appTvLogin:
                // Closes this screen and returns to whatever opened it, presumably the login
                // screen.
                finish();
                break;
        }
    }
    //endregion SignUpActivity button click listener

    //region SignUpActivity utils method

    private boolean Validation(String email, String password, String confirm) {

        // Checks run in order and stop at the first failure, so only one toast appears. For
        // example, an empty email shows only the empty-email message, even if the passwords also
        // differ.
        if (Validator.isEmpty(email)) {
            AppUtils.showToast(getActivity(), getString(R.string.msg_empty_email));
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            AppUtils.showToast(getActivity(), getString(R.string.msg_valid_email));
            return false;
        } else if (Validator.isEmpty(password)) {
            AppUtils.showToast(getActivity(), getString(R.string.msg_empty_password));
            return false;
        } else if (Validator.isEmpty(confirm)) {
            AppUtils.showToast(getActivity(), getString(R.string.msg_empty_confirm_password));
            return false;
        } else if (!Validator.isEqual(password, confirm)) {
            AppUtils.showToast(getActivity(), getString(R.string.msg_match_password));
            return false;
        } else if (!isCheck) {
            AppUtils.showToast(getActivity(), "Mohon pilih kebijakan privasi");
            return false;
        }
        return true;
    }
    //endregion SignUpActivity utils method

    @Override
    public void onBackPressed() {
        finish();
    }
}
