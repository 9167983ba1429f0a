/*
 * Lists the user's playlists and opens one in MyPlayListBySongFragment when tapped. When online it
 * asks the presenter for the list, and apiCallGetMyPlayList replaces the cached FolderList table
 * in Realm with the response before showing it. When offline it shows whatever that cache last
 * held.
 */
package com.bravora.musicbyte.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.adapter.AdapterMyPlayList;
import com.bravora.musicbyte.baseclass.MVPFragment;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.model.MyPlayList.FolderList;
import com.bravora.musicbyte.model.MyPlayList.MyPlayListResponse;
import com.bravora.musicbyte.presenter.MyPlayListPresenter;
import com.bravora.musicbyte.query.DBQuery;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.view.MyPlayListView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyPlayListFragment extends MVPFragment<MyPlayListPresenter, MyPlayListView> implements MyPlayListView, AdapterMyPlayList.ItemListener {
    private RecyclerView rvMyPlayList;
    private AdapterMyPlayList adapterMyPlayList;

    @NonNull
    @Override
    public MyPlayListPresenter createPresenter() {
        return new MyPlayListPresenter();
    }

    @NonNull
    @Override
    public MyPlayListView attachView() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_play_list, container, false);
        MainActivity.appTvTitle.setVisibility(View.VISIBLE);
        MainActivity.llSearch.setVisibility(View.GONE);
        rvMyPlayList = view.findViewById(R.id.rvMyPlayList);
        setRecyclerView(rvMyPlayList, 1, recyclerViewGridLayout);
        /* Google AdMob Code Start */
        AdView mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Show a full-screen ad every fifth time, otherwise bump the counter
        if (Preference.preferenceInstance(getActivity()).adCount() == 5) {
            // This is the same cycle as on the playlist song screen: both screens read and write
            // one stored Preference counter, so the fifth open across either screen shows the
            // full-screen ad.
            Preference.preferenceInstance(getActivity()).setadCount(1);
            AppUtils.showFullAd(getActivity());
        } else {
            int mAdCount = Preference.preferenceInstance(getActivity()).adCount() + 1;
            Preference.preferenceInstance(getActivity()).setadCount(mAdCount);
        }
        if (AppUtils.isInternetNoMsg(getActivity())) {
            HashMap<String, String> param = new HashMap<>();
            param.put("userId", Preference.preferenceInstance(getActivity()).getUserId());
            getPresenter().callApiGetMyPlayList(param);
        } else {
            // Offline: rows are copied into new FolderList objects, so the adapter holds plain
            // objects rather than live Realm results.
            RealmResults<FolderList> rlMyPlayList = DBQuery.with(getActivity()).realmList(FolderList.class);
            List<FolderList> listMyPlayList = new ArrayList<>();
            for (int i = 0; i < rlMyPlayList.size(); i++) {
                listMyPlayList.add(new FolderList(
                        rlMyPlayList.get(i).getFolderId(),
                        rlMyPlayList.get(i).getFolderName()
                ));
            }
            adapterMyPlayList = new AdapterMyPlayList(getActivity(), listMyPlayList);
            adapterMyPlayList.setOnListener(this);
            rvMyPlayList.setAdapter(adapterMyPlayList);
        }
        return view;
    }

    @Override
    public void apiCallGetMyPlayList(MyPlayListResponse response) {
        // The table is cleared first, so folders missing from the response drop out of the cache;
        // an empty response leaves the cache empty.
        DBQuery.with(getActivity()).RealmDeleteTable(FolderList.class);
        for (FolderList modelMyPlayList : response.getFolderList()) {
            // Fresh FolderList copies are inserted rather than the response objects themselves.
            DBQuery.with(getActivity()).realmInsert(
                    new FolderList(modelMyPlayList.getFolderId(), modelMyPlayList.getFolderName())
            );
        }
        adapterMyPlayList = new AdapterMyPlayList(getActivity(), response.getFolderList());
        adapterMyPlayList.setOnListener(this);
        rvMyPlayList.setAdapter(adapterMyPlayList);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        AppUtils.showToast(getActivity(), "" + appErrorMessage);
    }

    @Override
    public void onResume() {
        // Set on every resume rather than once, so the title comes back after another screen has
        // changed it.
        MainActivity.appTvTitle.setText("MY PLAYLIST");
        super.onResume();
    }

    @Override
    public void onClickMyPlayList(FolderList modelMyPlayList) {
        // Constant records that a child screen is open, with "artist" as its page tag.
        Constant.isBackStack = true;
        Constant.backStackPage = "artist";
        FragmentManager fragmentManager = getFragmentManager();
        MyPlayListBySongFragment myPlayListBySongFragment = new MyPlayListBySongFragment();
        Bundle bundle = new Bundle();
        // The child reads these keys: "artist_id" as the playlist id and "artist_title" as its
        // title.
        bundle.putString("artist_id", modelMyPlayList.getFolderId());
        bundle.putString("artist_title", modelMyPlayList.getFolderName());
        myPlayListBySongFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace without addToBackStack, so this fragment is removed rather than kept on the back
        // stack.
        fragmentTransaction.replace(R.id.fmHome, myPlayListBySongFragment);
        fragmentTransaction.commit();
    }

}
