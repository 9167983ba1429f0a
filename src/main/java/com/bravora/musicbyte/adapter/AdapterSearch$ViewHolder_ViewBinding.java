/*
 * Binds the three annotated views of AdapterSearch.ViewHolder from a row view and clears them on
 * unbind. The holder's other two text views are not handled here.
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

public class AdapterSearch$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSearch.ViewHolder target;

  @UiThread
  public AdapterSearch$ViewHolder_ViewBinding(AdapterSearch.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type in the row layout makes this lookup throw before the
    // holder is usable.
    target.appTvSongName = Utils.findRequiredViewAsType(source, R.id.appTvSongName, "field 'appTvSongName'", AppCompatTextView.class);
    target.appIvPlay = Utils.findRequiredViewAsType(source, R.id.appIvPlay, "field 'appIvPlay'", AppCompatImageView.class);
    target.appIvOptionMenu = Utils.findRequiredViewAsType(source, R.id.appIvOptionMenu, "field 'appIvOptionMenu'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearch.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.appTvSongName = null;
    target.appIvPlay = null;
    target.appIvOptionMenu = null;
  }
}
