/*
 * Binds three of the favourite holder's views, the song title and the play and option icons, by id
 * from the row layout, and nulls them on unbind; the holder's singer and duration fields are not
 * touched here. Lookups are required and typed, and unbind can run once.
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

public class AdapterFavourite$ViewHolder_ViewBinding implements Unbinder {
  private AdapterFavourite.ViewHolder target;

  @UiThread public AdapterFavourite$ViewHolder_ViewBinding(AdapterFavourite.ViewHolder target, View source) {
    this.target = target;

    target.appTvSongName = Utils.findRequiredViewAsType(source, R.id.appTvSongName, "field 'appTvSongName'", AppCompatTextView.class);
    target.appIvPlay = Utils.findRequiredViewAsType(source, R.id.appIvPlay, "field 'appIvPlay'", AppCompatImageView.class);
    target.appIvOptionMenu = Utils.findRequiredViewAsType(source, R.id.appIvOptionMenu, "field 'appIvOptionMenu'", AppCompatImageView.class);
  }

  @CallSuper @Override public void unbind() {
    AdapterFavourite.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing fields makes a repeat unbind throw at the check above.
    this.target = null;

    target.appTvSongName = null;
    target.appIvPlay = null;
    target.appIvOptionMenu = null;
  }
}
