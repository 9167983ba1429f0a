/*
 * Binds the category-song holder's five fields, two icons and three text views, to views found by
 * id in the row layout, and nulls them all on unbind. Each lookup is required and typed, so a row
 * layout lacking one of these ids, or holding another view type there, fails at bind time. Unbind
 * works once; a second call throws.
 */
package com.bravora.musicbyte.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.musicbyte.R;

public class AdapterCategoryBySong$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCategoryBySong.ViewHolder target;

  @UiThread public AdapterCategoryBySong$ViewHolder_ViewBinding(AdapterCategoryBySong.ViewHolder target, View source) {
    this.target = target;

    target.appIvPlay = Utils.findRequiredViewAsType(source, R.id.appIvPlay, "field 'appIvPlay'", AppCompatImageView.class);
    target.appIvOptionMenu = Utils.findRequiredViewAsType(source, R.id.appIvOptionMenu, "field 'appIvOptionMenu'", AppCompatImageView.class);
    target.appTvSongName = Utils.findRequiredViewAsType(source, R.id.appTvSongName, "field 'appTvSongName'", AppCompatTextView.class);
    target.appTvCatName = Utils.findRequiredViewAsType(source, R.id.appTvCatName, "field 'appTvCatName'", AppCompatTextView.class);
    target.appTvMusicDuration = Utils.findRequiredViewAsType(source, R.id.appTvMusicDuration, "field 'appTvMusicDuration'", AppCompatTextView.class);
  }

  @CallSuper @Override public void unbind() {
    AdapterCategoryBySong.ViewHolder target = this.target;
    // A null target marks bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the check above.
    this.target = null;

    target.appIvPlay = null;
    target.appIvOptionMenu = null;
    target.appTvSongName = null;
    target.appTvCatName = null;
    target.appTvMusicDuration = null;
  }
}
