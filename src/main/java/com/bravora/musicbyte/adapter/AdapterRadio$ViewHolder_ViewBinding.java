/*
 * Looks up the five row views of AdapterRadio.ViewHolder in an inflated row and stores them in the
 * holder's fields. On unbind it clears those fields and drops the stored holder.
 */
package com.bravora.musicbyte.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.musicbyte.R;

public class AdapterRadio$ViewHolder_ViewBinding implements Unbinder {
  private AdapterRadio.ViewHolder target;

  @UiThread
  public AdapterRadio$ViewHolder_ViewBinding(AdapterRadio.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so the radio row
    // layout must hold all five.
    target.appIvPlay = Utils.findRequiredViewAsType(source, R.id.appIvPlay, "field 'appIvPlay'", AppCompatImageView.class);
    target.appIvOptionMenu = Utils.findRequiredViewAsType(source, R.id.appIvOptionMenu, "field 'appIvOptionMenu'", AppCompatImageView.class);
    target.appTvSongName = Utils.findRequiredViewAsType(source, R.id.appTvSongName, "field 'appTvSongName'", AppCompatTextView.class);
    target.ivRdio = Utils.findRequiredViewAsType(source, R.id.ivRdio, "field 'ivRdio'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterRadio.ViewHolder target = this.target;
    // A second unbind on the same binding fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIvPlay = null;
    target.appIvOptionMenu = null;
    target.appTvSongName = null;
    target.ivRdio = null;
    target.rlMain = null;
  }
}
