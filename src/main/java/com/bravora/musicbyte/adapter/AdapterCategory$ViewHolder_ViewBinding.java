/*
 * Fills the category holder's name text and rounded image fields with views found by id in the row
 * layout, and nulls them on unbind. Both lookups are required and typed, so a layout lacking
 * either id fails at bind time.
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

public class AdapterCategory$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCategory.ViewHolder target;

  @UiThread public AdapterCategory$ViewHolder_ViewBinding(AdapterCategory.ViewHolder target, View source) {
    this.target = target;

    target.appTvCategoryName = Utils.findRequiredViewAsType(source, R.id.appTvCategoryName, "field 'appTvCategoryName'", AppCompatTextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RoundedImageView.class);
  }

  @CallSuper @Override public void unbind() {
    AdapterCategory.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTvCategoryName = null;
    target.rvImage = null;
  }
}
