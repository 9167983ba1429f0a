/*
 * Base class for the app's activities. It holds the ButterKnife unbinder created by bindViews and
 * one lazily created progress dialog, and it offers an exit prompt, keyboard hiding and an
 * internet check. onDestroy dismisses the dialog and releases the view bindings before the
 * activity is torn down. Subclasses call bindViews after setting their content view so that the
 * bindings have views to find.
 */
package com.bravora.musicbyte.baseclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Stays null unless bindViews was called. onDestroy checks for null before unbinding.
     */
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    public Activity getActivity() {
        return this;
    }

    protected void bindViews() {
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Shows a yes/no dialog. Yes finishes this activity only; no just closes the dialog.
     */
    protected void appExist() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // A null parent is used because the dialog, not an existing view group, becomes the
        // layout's parent.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_app_close, null);
        alertDialog.setView(dialogView);
        AppCompatTextView appTvMsg = dialogView.findViewById(R.id.appTvMsg);
        AppCompatTextView appTvYes = dialogView.findViewById(R.id.appTvYes);
        AppCompatTextView appTvNo = dialogView.findViewById(R.id.appTvNo);
        appTvMsg.setText("Do you want to exit?");
        appTvYes.setOnClickListener(v -> {
            alertDialog.dismiss();
            finish();
        });
        appTvNo.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();
    }

    /**
     * Does nothing when no view has focus, because the keyboard is hidden through the focused
     * view's window token.
     */
    protected void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean hasInternet() {
        return AppUtils.isInternet(this);
    }

    /**
     * The dialog is created on the first show and then reused. It cannot be cancelled, so the
     * caller must hide it with showProgressDialog(false).
     */
    public void showProgressDialog(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns a new, empty, mutable map on each call, for callers to fill with request values.
     */
    public Map<String, String> getDefaultParameter() {
        return new HashMap<>();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy. Android reports a leaked window if a
        // dialog is still showing when its activity is destroyed.
        showProgressDialog(false);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
