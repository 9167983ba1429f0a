/*
 * Connects a LoginActivity to its layout. It binds the email and password fields and three
 * clickable text views: forgot password, login and sign up. All three clicks go to the single
 * onViewClicked(View), which has to tell them apart by the view it receives, for example by its
 * id. unbind nulls every field, removes every listener and throws if it is called twice.
 */
package com.bravora.musicbyte.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.musicbyte.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One reference per clickable view, held so that unbind can remove each listener after the
   * activity's own fields are nulled.
   */
  private View appTvForgotPasswordView;
  private View appTvLoginView;
  private View appTvSignUpView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // The view variable is reused for each clickable view. It must be cast and stored before the
    // next lookup overwrites it.
    View view;
    target.appEdtEmail = Utils.findRequiredViewAsType(source, R.id.appEdtEmail, "field 'appEdtEmail'", AppCompatEditText.class);
    target.appEdtPassword = Utils.findRequiredViewAsType(source, R.id.appEdtPassword, "field 'appEdtPassword'", AppCompatEditText.class);
    // findRequiredView throws if the id is missing from the layout, so binding stops part-way and
    // the fields bound earlier stay set.
    view = Utils.findRequiredView(source, R.id.appTvForgotPassword, "field 'appTvForgotPassword' and method 'onViewClicked'");
    target.appTvForgotPassword = Utils.castView(view, R.id.appTvForgotPassword, "field 'appTvForgotPassword'", AppCompatTextView.class);
    appTvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, so the activity's handler can switch on its id.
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
    view = Utils.findRequiredView(source, R.id.appTvSignUp, "field 'appTvSignUp' and method 'onViewClicked'");
    target.appTvSignUp = Utils.castView(view, R.id.appTvSignUp, "field 'appTvSignUp'", AppCompatTextView.class);
    appTvSignUpView = view;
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
    LoginActivity target = this.target;
    // A second unbind fails here, before any field or listener is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appEdtEmail = null;
    target.appEdtPassword = null;
    target.appTvForgotPassword = null;
    target.appTvLogin = null;
    target.appTvSignUp = null;

    // Listeners are removed through the saved views because the activity's fields were nulled just
    // above.
    appTvForgotPasswordView.setOnClickListener(null);
    appTvForgotPasswordView = null;
    appTvLoginView.setOnClickListener(null);
    appTvLoginView = null;
    appTvSignUpView.setOnClickListener(null);
    appTvSignUpView = null;
  }
}
