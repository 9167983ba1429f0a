/*
 * Binding class for WebBannerActivity: it fills the activity's four view fields by id and forwards
 * clicks on the drawer-menu icon to onViewClicked. unbind nulls those fields and removes the
 * listener, and can run only once.
 */
package com.bravora.musicbyte.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.musicbyte.R;

public class WebBannerActivity_ViewBinding implements Unbinder {
  private WebBannerActivity target;

  /**
   * The clicked view is kept so unbind can remove its listener after the target's field has been
   * cleared.
   */
  private View appIvDrawerMenuView;

  @UiThread
  public WebBannerActivity_ViewBinding(WebBannerActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebBannerActivity_ViewBinding(final WebBannerActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw if the id is missing from the layout or has the
    // wrong type, naming the field in the message.
    target.appTvTitle = Utils.findRequiredViewAsType(source, R.id.appTvTitle, "field 'appTvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.appIvDrawerMenu, "field 'appIvDrawerMenu' and method 'onViewClicked'");
    target.appIvDrawerMenu = Utils.castView(view, R.id.appIvDrawerMenu, "field 'appIvDrawerMenu'", AppCompatImageView.class);
    appIvDrawerMenuView = view;
    // DebouncingOnClickListener drops rapid repeat taps before doClick forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wbBanner = Utils.findRequiredViewAsType(source, R.id.wbBanner, "field 'wbBanner'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebBannerActivity target = this.target;
    // A null target marks an earlier unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTvTitle = null;
    target.appIvDrawerMenu = null;
    target.toolbar = null;
    target.wbBanner = null;

    // Removing the listener lets the view stop holding a reference to the target activity.
    appIvDrawerMenuView.setOnClickListener(null);
    appIvDrawerMenuView = null;
  }
}
