/*
 * Base fragment with one helper that gives a RecyclerView a layout manager chosen by a type code,
 * a default item animator and a fixed size. Codes 0, 1 and 2 select vertical list, grid and
 * horizontal list.
 */
package com.bravora.musicbyte.baseclass;

import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class BaseFragment extends Fragment {

    protected int recyclerViewLinearLayout = 0;
    protected int recyclerViewGridLayout = 1;
    protected int recyclerViewHorizontal = 2;

    protected void setRecyclerView(RecyclerView recyclerView, int spanCount, int type) {
        // Any code other than 1 or 2 falls back to a vertical list. spanCount is used only for the
        // grid: for example, type 1 with span 3 gives three columns, and spanCount is ignored for
        // the other two types.
        if (type == recyclerViewGridLayout) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        } else if (type == recyclerViewHorizontal) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that changes to its items do not change its own size.
        recyclerView.setHasFixedSize(true);
    }
}
