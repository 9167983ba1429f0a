/*
 * Base RecyclerView holder that binds the subclass's ButterKnife-annotated fields to the row view
 * in its constructor. Those fields are therefore set before populateItem fills them for an item.
 */
package com.bravora.musicbyte.customview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void populateItem(T item);
}
