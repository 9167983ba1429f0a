/*
 * Binds the FAQ holder's question text, answer text and arrow icon to views found by id in the row
 * layout, and releases them on unbind. A missing id or wrong view type fails when the holder is
 * built, and unbind can run only once.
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

public class AdapterFaq$ViewHolder_ViewBinding implements Unbinder {
  private AdapterFaq.ViewHolder target;

  @UiThread public AdapterFaq$ViewHolder_ViewBinding(AdapterFaq.ViewHolder target, View source) {
    this.target = target;

    target.appTvQuestion = Utils.findRequiredViewAsType(source, R.id.appTvQuestion, "field 'appTvQuestion'", AppCompatTextView.class);
    target.appTvAnswer = Utils.findRequiredViewAsType(source, R.id.appTvAnswer, "field 'appTvAnswer'", AppCompatTextView.class);
    target.appIvArrow = Utils.findRequiredViewAsType(source, R.id.appIvArrow, "field 'appIvArrow'", AppCompatImageView.class);
  }

  @CallSuper @Override public void unbind() {
    AdapterFaq.ViewHolder target = this.target;
    // Throws on a second unbind, since the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTvQuestion = null;
    target.appTvAnswer = null;
    target.appIvArrow = null;
  }
}
