/*
 * Wires AddToPlayListActivity's ButterKnife fields and its submit click to views found under a
 * source view, and undoes that wiring on unbind. The one-argument constructor uses the window's
 * decor view as the source, so it must run after setContentView. Binding looks up the edit text,
 * button and list and attaches a debounced listener that forwards submit clicks to onViewClicked;
 * unbind clears the target's fields and removes that listener, and can run only once.
 */
package com.bravora.musicbyte.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.musicbyte.R;

public class AddToPlayListActivity_ViewBinding implements Unbinder {
  private AddToPlayListActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View appBtnSubmitView;

  @UiThread
  public AddToPlayListActivity_ViewBinding(AddToPlayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddToPlayListActivity_ViewBinding(final AddToPlayListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.appEdtAddToPlayList = Utils.findRequiredViewAsType(source, R.id.appEdtAddToPlayList, "field 'appEdtAddToPlayList'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.appBtnSubmit, "field 'appBtnSubmit' and method 'onViewClicked'");
    target.appBtnSubmit = Utils.castView(view, R.id.appBtnSubmit, "field 'appBtnSubmit'", AppCompatButton.class);
    appBtnSubmitView = view;
    // The debouncing listener ignores a second click posted before the first has been handled, so
    // a quick double tap sends one folder-add request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAddToPlayList = Utils.findRequiredViewAsType(source, R.id.rvAddToPlayList, "field 'rvAddToPlayList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddToPlayListActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appEdtAddToPlayList = null;
    target.appBtnSubmit = null;
    target.rvAddToPlayList = null;

    appBtnSubmitView.setOnClickListener(null);
    appBtnSubmitView = null;
  }
}
