/*
 * Connects a HomeFragment to its root view. It binds three RecyclerViews and five clickable image
 * views (artist, radio, category, playlist and genre). All five clicks go to onViewClicked(View),
 * which receives the tapped view to tell them apart. There is only the two-argument constructor,
 * so the fragment must pass its own inflated view. unbind nulls all eight fields, removes the five
 * listeners and throws on a second call.
 */
package com.bravora.musicbyte.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.musicbyte.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * One saved reference per clickable image, so each listener can still be removed after unbind
   * nulls the fragment's fields.
   */
  private View appIvArtisView;
  private View appIvRadioView;
  private View appIvCategoryView;
  private View appIvPlayListView;
  private View appIvMusicGenreView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or of the wrong type, and the message names
    // the field. A failure on rvLatest, for example, leaves rvBanner and rvAlbumSlider already
    // set.
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rvBanner, "field 'rvBanner'", RecyclerView.class);
    target.rvAlbumSlider = Utils.findRequiredViewAsType(source, R.id.rvAlbumSlider, "field 'rvAlbumSlider'", RecyclerView.class);
    target.rvLatest = Utils.findRequiredViewAsType(source, R.id.rvLatest, "field 'rvLatest'", RecyclerView.class);
    // The view variable is reused for every clickable view. Each lookup is cast and saved before
    // the next one replaces it.
    view = Utils.findRequiredView(source, R.id.appIvArtis, "field 'appIvArtis' and method 'onViewClicked'");
    target.appIvArtis = Utils.castView(view, R.id.appIvArtis, "field 'appIvArtis'", AppCompatImageView.class);
    appIvArtisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped image, so the fragment can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appIvRadio, "field 'appIvRadio' and method 'onViewClicked'");
    target.appIvRadio = Utils.castView(view, R.id.appIvRadio, "field 'appIvRadio'", AppCompatImageView.class);
    appIvRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the artist image; the fragment must recognise the radio image by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appIvCategory, "field 'appIvCategory' and method 'onViewClicked'");
    target.appIvCategory = Utils.castView(view, R.id.appIvCategory, "field 'appIvCategory'", AppCompatImageView.class);
    appIvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same shared handler, reached from the category image.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appIvPlayList, "field 'appIvPlayList' and method 'onViewClicked'");
    target.appIvPlayList = Utils.castView(view, R.id.appIvPlayList, "field 'appIvPlayList'", AppCompatImageView.class);
    appIvPlayListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same shared handler, reached from the playlist image.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appIvMusicGenre, "field 'appIvMusicGenre' and method 'onViewClicked'");
    target.appIvMusicGenre = Utils.castView(view, R.id.appIvMusicGenre, "field 'appIvMusicGenre'", AppCompatImageView.class);
    appIvMusicGenreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same shared handler, reached from the genre image. This is the last of the five click
        // targets.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here, before any field or listener is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so that it holds no views once unbound.
    target.rvBanner = null;
    target.rvAlbumSlider = null;
    target.rvLatest = null;
    target.appIvArtis = null;
    target.appIvRadio = null;
    target.appIvCategory = null;
    target.appIvPlayList = null;
    target.appIvMusicGenre = null;

    // Listeners are removed through the saved views because the fragment's own fields were nulled
    // above. The images then keep no reference to the fragment.
    appIvArtisView.setOnClickListener(null);
    appIvArtisView = null;
    appIvRadioView.setOnClickListener(null);
    appIvRadioView = null;
    appIvCategoryView.setOnClickListener(null);
    appIvCategoryView = null;
    appIvPlayListView.setOnClickListener(null);
    appIvPlayListView = null;
    appIvMusicGenreView.setOnClickListener(null);
    appIvMusicGenreView = null;
  }
}
