/*
 * Binds the title view of a playlist row into its view holder and clears it on unbind. The view is
 * found by id and must be a text view; a second unbind throws because the stored holder is already
 * null.
 */
package com.bravora.musicbyte.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.musicbyte.R;

public class AdapterMyPlayList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMyPlayList.ViewHolder target;

  @UiThread
  public AdapterMyPlayList$ViewHolder_ViewBinding(AdapterMyPlayList.ViewHolder target,
      View source) {
    this.target = target;

    target.appTvTitle = Utils.findRequiredViewAsType(source, R.id.appTvTitle, "field 'appTvTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMyPlayList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTvTitle = null;
  }
}
