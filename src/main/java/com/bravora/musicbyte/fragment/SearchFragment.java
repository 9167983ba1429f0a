/*
 * Runs the song search screen inside MainActivity. On creation it switches the activity's shared
 * header to the search bar, loads a banner ad and advances a stored ad counter. Tapping the
 * activity's search icon sends the typed title to the presenter, and callSearchResponse puts the
 * results into a new adapter. Tapping a result either resumes the current track or rebuilds the
 * shared Constant play queue and starts PlayerService. The option menu stores the song in the
 * static musicFavourite and opens DialogMusic, and the static adapter and list let refresh()
 * redraw from other classes.
 */
package com.bravora.musicbyte.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.adapter.AdapterSearch;
import com.bravora.musicbyte.baseclass.MVPFragment;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.fragment.dialog.DialogMusic;
import com.bravora.musicbyte.model.ItemSong;
import com.bravora.musicbyte.model.local.MusicFavourite;
import com.bravora.musicbyte.model.search.SearchResponse;
import com.bravora.musicbyte.model.search.SearchSong;
import com.bravora.musicbyte.presenter.SearchMusicPresenter;
import com.bravora.musicbyte.query.DBQuery;
import com.bravora.musicbyte.service.PlayerService;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.view.SearchMusicView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class SearchFragment extends MVPFragment<SearchMusicPresenter, SearchMusicView> implements SearchMusicView, AdapterSearch.ItemListener {
    private TextView tvNodata;
    public static AdapterSearch adapterSearch;
    private static RecyclerView rvFavourite;
    private List<ItemSong> arrayList;
    public static MusicFavourite musicFavourite;

    /**
     * Clearing the recycled view pool forces every row to be rebound, so changed favourite state
     * shows. Both static fields must already be set, which happens only after onCreateView and a
     * search response with code 200.
     */
    public static void refresh(){
        rvFavourite.getRecycledViewPool().clear();
        rvFavourite.invalidate();
        adapterSearch.notifyDataSetChanged();
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_favourite,container,false);

        MainActivity.appTvTitle.setVisibility(View.GONE);
        MainActivity.llSearch.setVisibility(View.VISIBLE);
        // Clears any query left over from an earlier visit, because the edit text belongs to the
        // activity and outlives this fragment.
        MainActivity.appEdtSearch.setText(null);
        tvNodata=view.findViewById(R.id.tvNodata);

        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // A full-screen ad shows only when the stored count is exactly 5, and the count then
        // resets to 1. Starting from 1, the count goes to 2, 3, 4 and 5, and the next visit shows
        // the ad.
        if(Preference.preferenceInstance(getActivity()).adCount()==5){
            Preference.preferenceInstance(getActivity()).setadCount(1);
            AppUtils.showFullAd(getActivity());
        }
        else {
            int count=Preference.preferenceInstance(getActivity()).adCount()+1;
            Preference.preferenceInstance(getActivity()).setadCount(count);
        }

        arrayList =new ArrayList<>();
        rvFavourite=view.findViewById(R.id.rvFavourite);
        setRecyclerView(rvFavourite,0,recyclerViewLinearLayout);

        MainActivity.appIvSearch.setOnClickListener(v -> {
            String value=MainActivity.appEdtSearch.getText().toString();
            // An empty query sends no request. Whitespace-only text is not empty, so it is still
            // sent as mp3Title.
            if (!value.isEmpty()){
                HashMap<String,String> param=new HashMap<>();
                param.put("mp3Title",value);
                getPresenter().callApiSearch(param);
            }
        });
        return view;
    }

    @NonNull
    @Override
    public SearchMusicPresenter createPresenter() {
        return new SearchMusicPresenter();
    }

    @NonNull
    @Override
    public SearchMusicView attachView() {
        return this;
    }

    @Override
    public void onFailure(String message) {
        AppUtils.showToast(getActivity(), "" + message);
    }

    @Override
    public void callSearchResponse(SearchResponse response) {
        // Codes other than 200 leave the list as it was. Each accepted response replaces the
        // adapter and the static adapterSearch.
        if (response.getCode() == 200) {
            adapterSearch=new AdapterSearch(getActivity(),response.getSearchSong());
            rvFavourite.setAdapter(adapterSearch);
            adapterSearch.setOnListener(this);

            // An empty result hides the list and shows the no-data text in its place.
            if (response.getSearchSong().size() != 0) {
                tvNodata.setVisibility(View.GONE);
                rvFavourite.setVisibility(View.VISIBLE);
            }else {
                tvNodata.setVisibility(View.VISIBLE);
                rvFavourite.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onClickSearchBySong(int position, List<SearchSong> listSearch) {
        // The tap is ignored when the internet check fails.
        if (AppUtils.isInternetNoMsg(getActivity())){
            // Resume only when the same row of a search-sourced queue is tapped again. The size
            // check guards the get call, and the id check catches a newer search whose results
            // differ at the same position.
            if (Constant.playPos == position && Constant.frag.equalsIgnoreCase("search") && position < Constant.listPlay.size()
                    && Constant.listPlay.get(position).getId().equals(listSearch.get(position).getId())) {
                Constant.context = getActivity();
                Intent serviceIntent = new Intent(getActivity(), PlayerService.class);
                serviceIntent.setAction(PlayerService.ACTION_NOTI_PLAY);
                getActivity().startService(serviceIntent);
            } else {
                Constant.frag = "search";
                Constant.isOnline = true;
                Constant.isPlaying = true;
                // The shared queue is cleared and then refilled with all results, so it matches
                // the tapped list. For example, tapping row 2 of 10 results queues all 10, with
                // playPos set to 2.
                Constant.listPlay.clear();
                List<ItemSong> listAdd = new ArrayList<>();
                for (int i = 0; i < listSearch.size(); i++) {
                    SearchSong searchSong=listSearch.get(i);
                    // A song gets the favourite flag "1" when it has a stored favourite record and
                    // "0" when it has none.
                    RealmResults<MusicFavourite> check = DBQuery.with(getActivity()).checkFavourite(searchSong.getId());
                    String favouriteid;
                    if (check.isEmpty()) {
                        favouriteid = "0";
                    } else {
                        favouriteid = "1";
                    }
                    listAdd.add(new ItemSong(searchSong.getId(), "", favouriteid, "search", "", searchSong.getMp3Artist(), searchSong.getMp3Url(), searchSong.getMp3Thumbnail(), searchSong.getMp3Thumbnail(), searchSong.getMp3Title(), searchSong.getMp3Duration(),""));
                }
                Constant.playPos = position;
                Constant.listPlay.addAll(listAdd);
                Constant.context = getActivity();
                Intent serviceIntent = new Intent(getActivity(), PlayerService.class);
                serviceIntent.setAction(PlayerService.ACTION_FIRST_PLAY);
                getActivity().startService(serviceIntent);
            }
        }
    }

    @Override
    public void onClickSearchBySongOptionMenu(int position, SearchSong searchSong) {
        // The song is held in the static musicFavourite rather than passed to the dialog, which is
        // created with no arguments. Its first field is a new random UUID.
        Constant.frag="search";
        Constant.FAVOURITE="4";
        musicFavourite=new MusicFavourite(UUID.randomUUID().toString(),searchSong.getId(),"",searchSong.getMp3Title(),searchSong.getMp3Url(),searchSong.getMp3Duration(),searchSong.getMp3Artist(),searchSong.getMp3Thumbnail());
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogMusic dialogMusic=DialogMusic.newInstance();
        dialogMusic.show(fm,"");
    }
}
