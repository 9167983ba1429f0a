/*
 * Collects an email address and asks the presenter to send a password reset for it. Tapping the
 * forgot-password text validates the field and, if it passes, sends it as userEmail. The presenter
 * answers through callForgotPasswordResponse, which shows the reply message, clears the field and
 * closes the screen, or through onFailure, which only shows a toast.
 */
package com.bravora.musicbyte.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.Patterns;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.baseclass.SimpleMVPActivity;
import com.bravora.musicbyte.model.forgotpassword.ForgotPasswordResponse;
import com.bravora.musicbyte.presenter.ForgotPasswordPresenter;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Validator;
import com.bravora.musicbyte.view.ForgotPasswordView;

import java.util.HashMap;
import java.util.Objects;

public class ForgotPasswordActivity extends SimpleMVPActivity<ForgotPasswordPresenter, ForgotPasswordView> implements ForgotPasswordView {

    @BindView(R.id.appEdtEmail)
    AppCompatEditText appEdtEmail;
    @BindView(R.id.appTvForgotPassword)
    AppCompatTextView appTvForgotPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        getActivity().getWindow().setBackgroundDrawableResource(R.drawable.background);
        bindViews();
    }

    @NonNull
    @Override
    public ForgotPasswordPresenter createPresenter() {
        return new ForgotPasswordPresenter();
    }

    @NonNull
    @Override
    public ForgotPasswordView attachView() {
        return this;
    }

    /**
     * Back only closes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void callForgotPasswordResponse(ForgotPasswordResponse forgotPasswordResponse) {
        // Prefixing "" turns a null message into the text "null" instead of passing null to the
        // toast.
        AppUtils.showToast(this, "" + forgotPasswordResponse.getMessage());
        // The screen closes after any reply, whatever its code.
        appEdtEmail.setText("");
        finish();
    }

    @Override
    public void onFailure(String message) {
        AppUtils.showToast(this, "" + message);
    }


    @OnClick({R.id.appTvForgotPassword})
    public void onViewClicked() {
        // An empty field gives "" here, which Validation then rejects.
        String email = Objects.requireNonNull(appEdtEmail.getText()).toString();
        if (Validation(email)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("userEmail", email);
            getPresenter().callApiForgotPassword(param);
        }
    }

    /**
     * Checks run in order, empty first and then the platform email pattern, and only the first
     * failure shows a toast; for example "abc" is not empty but fails the pattern, so
     * msg_valid_email is shown.
     */
    private boolean Validation(String email) {
        if (Validator.isEmpty(email)) {
            AppUtils.showToast(getActivity(), getString(R.string.msg_empty_email));
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            AppUtils.showToast(getActivity(), getString(R.string.msg_valid_email));
            return false;
        }
        return true;
    }
}
