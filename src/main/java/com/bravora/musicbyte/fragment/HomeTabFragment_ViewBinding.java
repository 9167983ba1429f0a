/*
 * Binds the five icon views of HomeTabFragment's layout. Four of them are stored in the fragment's
 * fields, and all five forward clicks to its single onViewClicked handler, which tells them apart
 * by the view it receives. The constructor does every lookup and wires every listener once. unbind
 * must then run exactly once to drop both the fragment's fields and the listeners.
 */
package com.bravora.musicbyte.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.musicbyte.R;

public class HomeTabFragment_ViewBinding implements Unbinder {
  private HomeTabFragment target;

  /**
   * These views are kept only so unbind can detach their click listeners. This includes the music
   * icon, which has no field in the fragment.
   */
  private View appIvHomeView;
  private View appIvSearchView;
  private View appIvFavoriteView;
  private View appIvProfileView;
  private View appIvMusicView;

  @UiThread
  public HomeTabFragment_ViewBinding(final HomeTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is absent
    // from source. castView throws if the view is not an AppCompatImageView, so a layout mismatch
    // fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.appIvHome, "field 'appIvHome' and method 'onViewClicked'");
    target.appIvHome = Utils.castView(view, R.id.appIvHome, "field 'appIvHome'", AppCompatImageView.class);
    appIvHomeView = view;
    // DebouncingOnClickListener drops repeat taps on any debounced view that arrive before the
    // main thread's next pass, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appIvSearch, "field 'appIvSearch' and method 'onViewClicked'");
    target.appIvSearch = Utils.castView(view, R.id.appIvSearch, "field 'appIvSearch'", AppCompatImageView.class);
    appIvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appIvFavorite, "field 'appIvFavorite' and method 'onViewClicked'");
    target.appIvFavorite = Utils.castView(view, R.id.appIvFavorite, "field 'appIvFavorite'", AppCompatImageView.class);
    appIvFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appIvProfile, "field 'appIvProfile' and method 'onViewClicked'");
    target.appIvProfile = Utils.castView(view, R.id.appIvProfile, "field 'appIvProfile'", AppCompatImageView.class);
    appIvProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The music icon is looked up only for its click listener, and the fragment gets no field for
    // it.
    view = Utils.findRequiredView(source, R.id.appIvMusic, "method 'onViewClicked'");
    appIvMusicView = view;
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
    HomeTabFragment target = this.target;
    // Clearing this.target first makes a second unbind throw here instead of touching views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIvHome = null;
    target.appIvSearch = null;
    target.appIvFavorite = null;
    target.appIvProfile = null;

    // Removing each listener stops the anonymous classes, which capture the fragment, from keeping
    // it reachable through its views.
    appIvHomeView.setOnClickListener(null);
    appIvHomeView = null;
    appIvSearchView.setOnClickListener(null);
    appIvSearchView = null;
    appIvFavoriteView.setOnClickListener(null);
    appIvFavoriteView = null;
    appIvProfileView.setOnClickListener(null);
    appIvProfileView = null;
    appIvMusicView.setOnClickListener(null);
    appIvMusicView = null;
  }
}
