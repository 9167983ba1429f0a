/*
 * Binds the playlist-folder row's name view into AdapterAddToPlayList.ViewHolder and releases it
 * again; the constructor looks the view up and unbind clears it.
 */
package com.bravora.musicbyte.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.musicbyte.R;

public class AdapterAddToPlayList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAddToPlayList.ViewHolder target;

  @UiThread
  public AdapterAddToPlayList$ViewHolder_ViewBinding(AdapterAddToPlayList.ViewHolder target,
      View source) {
    this.target = target;

    // Finds appTvFolderName in the row and casts it to AppCompatTextView; if the view is absent,
    // the lookup throws an exception naming the field.
    target.appTvFolderName = Utils.findRequiredViewAsType(source, R.id.appTvFolderName, "field 'appTvFolderName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAddToPlayList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTvFolderName = null;
  }
}
