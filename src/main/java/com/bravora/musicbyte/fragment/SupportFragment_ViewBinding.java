/*
 * Connects SupportFragment's spinner, answer field and send button to the inflated view, and
 * routes button clicks to onViewClicked. unbind() clears those fields and the click listener, and
 * a second call throws IllegalStateException.
 */
package com.bravora.musicbyte.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.musicbyte.R;

public class SupportFragment_ViewBinding implements Unbinder {
  private SupportFragment target;

  private View appBtnKirimView;

  @UiThread
  public SupportFragment_ViewBinding(final SupportFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is absent from the layout or the view has a
    // different type.
    target.spQuestionList = Utils.findRequiredViewAsType(source, R.id.spQuestionList, "field 'spQuestionList'", AppCompatSpinner.class);
    target.appEdtAnswer = Utils.findRequiredViewAsType(source, R.id.appEdtAnswer, "field 'appEdtAnswer'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.appBtnKirim, "field 'appBtnKirim' and method 'onViewClicked'");
    target.appBtnKirim = Utils.castView(view, R.id.appBtnKirim, "field 'appBtnKirim'", AppCompatButton.class);
    // The button is kept here so that unbind can remove its listener.
    appBtnKirimView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // sends one answer.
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
    SupportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later unbind call fails the null check
    // above.
    this.target = null;

    target.spQuestionList = null;
    target.appEdtAnswer = null;
    target.appBtnKirim = null;

    appBtnKirimView.setOnClickListener(null);
    appBtnKirimView = null;
  }
}
