/*
 * Wires the artist row's title, description and rounded image views into AdapterArtist.ViewHolder,
 * and releases them on unbind.
 */
package com.bravora.musicbyte.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.musicbyte.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class AdapterArtist$ViewHolder_ViewBinding implements Unbinder {
  private AdapterArtist.ViewHolder target;

  @UiThread
  public AdapterArtist$ViewHolder_ViewBinding(AdapterArtist.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the expected type. If the row lacks that
    // view, it throws with the field name in the message.
    target.appTvTitle = Utils.findRequiredViewAsType(source, R.id.appTvTitle, "field 'appTvTitle'", AppCompatTextView.class);
    target.appTvDescription = Utils.findRequiredViewAsType(source, R.id.appTvDescription, "field 'appTvDescription'", AppCompatTextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is cleared before the fields are nulled, a second unbind throws instead of
    // silently repeating.
    AdapterArtist.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTvTitle = null;
    target.appTvDescription = null;
    target.rvImage = null;
  }
}
