/*
 * Connects a ForgotPasswordActivity to its layout. The constructor finds the email field and the
 * forgot-password text view and stores them in the activity's fields. It also sends clicks on the
 * text view to the activity's no-argument onViewClicked. unbind reverses all of this and may run
 * only once. The one-argument constructor searches the window's decor view, so the activity must
 * have set its content view first.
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

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still remove the click listener after
   * it has nulled that field.
   */
  private View appTvForgotPasswordView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.appEdtEmail = Utils.findRequiredViewAsType(source, R.id.appEdtEmail, "field 'appEdtEmail'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.appTvForgotPassword, "field 'appTvForgotPassword' and method 'onViewClicked'");
    target.appTvForgotPassword = Utils.castView(view, R.id.appTvForgotPassword, "field 'appTvForgotPassword'", AppCompatTextView.class);
    appTvForgotPasswordView = view;
    // ButterKnife's debouncing listener ignores a click posted before the previous one was
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Nulling target before the fields makes a second unbind throw, instead of clearing an
    // activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appEdtEmail = null;
    target.appTvForgotPassword = null;

    appTvForgotPasswordView.setOnClickListener(null);
    appTvForgotPasswordView = null;
  }
}
