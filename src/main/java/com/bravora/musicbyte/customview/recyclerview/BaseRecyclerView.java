/*
 * Adapter base that binds each row by passing the subclass's getItem(position) result to the view
 * holder's populateItem.
 */
package com.bravora.musicbyte.customview.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

public abstract class BaseRecyclerView<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> baseViewHolder, int position) {
        baseViewHolder.populateItem(getItem(position));

    }

    protected abstract T getItem(int position);

}
