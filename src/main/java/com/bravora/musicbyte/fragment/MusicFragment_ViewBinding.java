/*
 * Binds MusicFragment's views. A RecyclerView, a text view, a LinearLayout and four icons are
 * stored in the fragment's fields, and only the four icons get click listeners, all routed to
 * onViewClicked. Every lookup happens once in the constructor. unbind reverses this by nulling the
 * seven fields and detaching the four listeners.
 */
package com.bravora.musicbyte.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.musicbyte.R;

public class MusicFragment_ViewBinding implements Unbinder {
  private MusicFragment target;

  /**
   * Only the four clickable icons are kept here, because unbind needs them to remove their
   * listeners. The three plain fields need no such handle.
   */
  private View appIvShuffleView;
  private View appIvPreviousView;
  private View appIvNextView;
  private View appIvRepeatView;

  @UiThread
  public MusicFragment_ViewBinding(final MusicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast. It throws IllegalStateException with this
    // description if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.appIvShuffle, "field 'appIvShuffle' and method 'onViewClicked'");
    target.appIvShuffle = Utils.castView(view, R.id.appIvShuffle, "field 'appIvShuffle'", AppCompatImageView.class);
    appIvShuffleView = view;
    // Debounced, so rapid repeat taps collapse into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appIvPrevious, "field 'appIvPrevious' and method 'onViewClicked'");
    target.appIvPrevious = Utils.castView(view, R.id.appIvPrevious, "field 'appIvPrevious'", AppCompatImageView.class);
    appIvPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appIvNext, "field 'appIvNext' and method 'onViewClicked'");
    target.appIvNext = Utils.castView(view, R.id.appIvNext, "field 'appIvNext'", AppCompatImageView.class);
    appIvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appIvRepeat, "field 'appIvRepeat' and method 'onViewClicked'");
    target.appIvRepeat = Utils.castView(view, R.id.appIvRepeat, "field 'appIvRepeat'", AppCompatImageView.class);
    appIvRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are plain field bindings with no listener, so no View handle is stored for them.
    target.appTvTitlePlayList = Utils.findRequiredViewAsType(source, R.id.appTvTitlePlayList, "field 'appTvTitlePlayList'", AppCompatTextView.class);
    target.llSelectPlayList = Utils.findRequiredViewAsType(source, R.id.llSelectPlayList, "field 'llSelectPlayList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicFragment target = this.target;
    // A second unbind finds target already null and throws, which guards against a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment holds no view references
    // after unbind.
    target.recyclerView = null;
    target.appIvShuffle = null;
    target.appIvPrevious = null;
    target.appIvNext = null;
    target.appIvRepeat = null;
    target.appTvTitlePlayList = null;
    target.llSelectPlayList = null;

    // Detaching the listeners keeps the anonymous classes, which capture the fragment, from
    // keeping it reachable through the icons.
    appIvShuffleView.setOnClickListener(null);
    appIvShuffleView = null;
    appIvPreviousView.setOnClickListener(null);
    appIvPreviousView = null;
    appIvNextView.setOnClickListener(null);
    appIvNextView = null;
    appIvRepeatView.setOnClickListener(null);
    appIvRepeatView = null;
  }
}
