/*
 * Connects a SlideActivity to its layout. It binds the intro ViewPager and a start button, and
 * sends clicks on the button to the activity's no-argument onViewClicked. unbind clears both
 * fields, removes the button's listener and throws if it runs twice.
 */
package com.bravora.musicbyte.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.musicbyte.R;

public class SlideActivity_ViewBinding implements Unbinder {
  private SlideActivity target;

  private View appBtnStartView;

  @UiThread
  public SlideActivity_ViewBinding(SlideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SlideActivity_ViewBinding(final SlideActivity target, View source) {
    this.target = target;

    View view;
    // The pager needs no listener, so only a type-checked lookup is done. The lookup throws if the
    // id is absent or the view is not a ViewPager.
    target.vpAppIntro = Utils.findRequiredViewAsType(source, R.id.vpAppIntro, "field 'vpAppIntro'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.appBtnStart, "field 'appBtnStart' and method 'onViewClicked'");
    target.appBtnStart = Utils.castView(view, R.id.appBtnStart, "field 'appBtnStart'", AppCompatButton.class);
    appBtnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view because the button is the only click target here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpAppIntro = null;
    target.appBtnStart = null;

    appBtnStartView.setOnClickListener(null);
    appBtnStartView = null;
  }
}
