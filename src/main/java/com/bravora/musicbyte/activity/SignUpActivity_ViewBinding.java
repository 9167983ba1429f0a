/*
 * Connects a SignUpActivity to its layout. It binds three text inputs (email, password and confirm
 * password), three clickable text views (sign up, privacy policy and login) and one clickable
 * image view. All four clickable views send clicks to the same onViewClicked(View), so the
 * activity tells them apart by the view's id. unbind nulls the seven fields and removes the four
 * listeners. It throws if called twice.
 */
package com.bravora.musicbyte.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.musicbyte.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  /**
   * One saved reference per clickable view, so unbind can remove each listener after the
   * activity's fields are cleared.
   */
  private View appTvSignUpView;
  private View appTvPrivacyPolicyView;
  private View appIvSignUpView;
  private View appTvLoginView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, and each required lookup throws on a missing id. If appEdtEmail
    // were missing, for example, the sign-up and privacy-policy views would already be bound and
    // have listeners when the error is thrown.
    view = Utils.findRequiredView(source, R.id.appTvSignUp, "field 'appTvSignUp' and method 'onViewClicked'");
    target.appTvSignUp = Utils.castView(view, R.id.appTvSignUp, "field 'appTvSignUp'", AppCompatTextView.class);
    appTvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appTvPrivacyPolicy, "field 'appTvPrivacyPolicy' and method 'onViewClicked'");
    target.appTvPrivacyPolicy = Utils.castView(view, R.id.appTvPrivacyPolicy, "field 'appTvPrivacyPolicy'", AppCompatTextView.class);
    appTvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three input fields only need a lookup and a type check, because they take no click
    // handler.
    target.appEdtEmail = Utils.findRequiredViewAsType(source, R.id.appEdtEmail, "field 'appEdtEmail'", AppCompatEditText.class);
    target.appEdtPassword = Utils.findRequiredViewAsType(source, R.id.appEdtPassword, "field 'appEdtPassword'", AppCompatEditText.class);
    target.appEdtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.appEdtConfirmPassword, "field 'appEdtConfirmPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.appIvSignUp, "field 'appIvSignUp' and method 'onViewClicked'");
    // This is an image view, not a text view, so castView checks for AppCompatImageView and throws
    // if the layout declares another type.
    target.appIvSignUp = Utils.castView(view, R.id.appIvSignUp, "field 'appIvSignUp'", AppCompatImageView.class);
    appIvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onViewClicked can react to the image differently from the
        // three text views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appTvLogin, "field 'appTvLogin' and method 'onViewClicked'");
    target.appTvLogin = Utils.castView(view, R.id.appTvLogin, "field 'appTvLogin'", AppCompatTextView.class);
    appTvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // Fails fast on a second unbind, before touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTvSignUp = null;
    target.appTvPrivacyPolicy = null;
    target.appEdtEmail = null;
    target.appEdtPassword = null;
    target.appEdtConfirmPassword = null;
    target.appIvSignUp = null;
    target.appTvLogin = null;

    // Detaches the listeners through the saved views, because the fields on the activity are
    // already null.
    appTvSignUpView.setOnClickListener(null);
    appTvSignUpView = null;
    appTvPrivacyPolicyView.setOnClickListener(null);
    appTvPrivacyPolicyView = null;
    appIvSignUpView.setOnClickListener(null);
    appIvSignUpView = null;
    appTvLoginView.setOnClickListener(null);
    appTvLoginView = null;
  }
}
