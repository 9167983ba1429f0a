/*
 * Binds ProfileFragment's views. The constructor looks up each id in the inflated root, casts it
 * into the matching fragment field, and sends clicks on the picture and the edit icon to
 * onViewClicked. unbind undoes all of this. The two clickable views are kept so their listeners
 * can be removed later.
 */
package com.bravora.musicbyte.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.musicbyte.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View cvProfilePicView;
  private View appIvEditView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cvProfilePic, "field 'cvProfilePic' and method 'onViewClicked'");
    target.cvProfilePic = Utils.castView(view, R.id.cvProfilePic, "field 'cvProfilePic'", CircleImageView.class);
    cvProfilePicView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on the edit icon does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appIvEdit, "field 'appIvEdit' and method 'onViewClicked'");
    target.appIvEdit = Utils.castView(view, R.id.appIvEdit, "field 'appIvEdit'", AppCompatImageView.class);
    appIvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appEdtName = Utils.findRequiredViewAsType(source, R.id.appEdtName, "field 'appEdtName'", AppCompatEditText.class);
    target.appEdtEmail = Utils.findRequiredViewAsType(source, R.id.appEdtEmail, "field 'appEdtEmail'", AppCompatEditText.class);
    target.appEdtPassword = Utils.findRequiredViewAsType(source, R.id.appEdtPassword, "field 'appEdtPassword'", AppCompatEditText.class);
    target.llPro = Utils.findRequiredViewAsType(source, R.id.llPro, "field 'llPro'", LinearLayout.class);
    target.appTvProEndDate = Utils.findRequiredViewAsType(source, R.id.appTvProEndDate, "field 'appTvProEndDate'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvProfilePic = null;
    target.appIvEdit = null;
    target.appEdtName = null;
    target.appEdtEmail = null;
    target.appEdtPassword = null;
    target.llPro = null;
    target.appTvProEndDate = null;

    // Removing the listeners stops the views from keeping a reference back to the fragment after
    // unbinding.
    cvProfilePicView.setOnClickListener(null);
    cvProfilePicView = null;
    appIvEditView.setOnClickListener(null);
    appIvEditView = null;
  }
}
