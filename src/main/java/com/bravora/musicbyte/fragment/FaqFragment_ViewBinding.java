/*
 * Binds FaqFragment's rvFaq to the R.id.rvFaq view in its layout and clears it again on unbind,
 * following ButterKnife's Unbinder contract.
 */
package com.bravora.musicbyte.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.musicbyte.R;

public class FaqFragment_ViewBinding implements Unbinder {
    private FaqFragment target;

    @UiThread
    public FaqFragment_ViewBinding(FaqFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has another type, so layout
        // errors show up when binding happens.
        target.rvFaq = Utils.findRequiredViewAsType(source, R.id.rvFaq, "field 'rvFaq'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FaqFragment target = this.target;
        // A second unbind fails with this exception, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFaq = null;
    }
}
