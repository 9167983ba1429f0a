/*
 * A navigation drawer fragment that fills a plain text list from the drawer_menu string array. It
 * reports each tap, with the row view and its position, to the FragmentDrawerListener set most
 * recently. Taps made while no listener is set are dropped. The host activity calls setUp with its
 * DrawerLayout and Toolbar to attach a toggle that keeps the toolbar's drawer icon in step with
 * the drawer.
 */
package com.bravora.musicbyte.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bravora.musicbyte.R;

public class FragmentDrawer extends Fragment {

    private FragmentDrawerListener drawerListener;

    /**
     * Implemented by the host. The position is the index into the drawer_menu array, for example 0
     * for its first entry.
     */
    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drawer, container, false);
        ListView drawerList = view.findViewById(R.id.drawerList);
        drawerList.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.drawer_menu)));
        drawerList.setOnItemClickListener((parent, v, position, id) -> {
            if (drawerListener != null) {
                drawerListener.onDrawerItemSelected(v, position);
            }
        });
        return view;
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar,
                R.string.app_name, R.string.app_name);
        // The toggle only animates its icon if it is registered as a drawer listener. syncState
        // then matches the icon to whether the drawer is open right now. The same string is passed
        // as both the open and the close description.
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }
}
