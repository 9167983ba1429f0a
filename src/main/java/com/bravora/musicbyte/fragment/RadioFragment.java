/*
 * Lists radio stations fetched by RadioPresenter in a RecyclerView. Each station is checked
 * against the local Realm favourites to set a favourite flag on an ItemSong copy. Tapping a
 * station plays it through PlayerService, using the shared Constant fields. The option menu fills
 * the static musicFavourite and opens DialogMusic. Each time the screen is created, a counter in
 * Preference decides whether to show a full-screen ad.
 */
package com.bravora.musicbyte.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.adapter.AdapterRadio;
import com.bravora.musicbyte.baseclass.MVPFragment;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.fragment.dialog.DialogMusic;
import com.bravora.musicbyte.model.ItemSong;
import com.bravora.musicbyte.model.local.MusicFavourite;
import com.bravora.musicbyte.model.radio.RadioList;
import com.bravora.musicbyte.model.radio.RadioResponse;
import com.bravora.musicbyte.presenter.RadioPresenter;
import com.bravora.musicbyte.query.DBQuery;
import com.bravora.musicbyte.service.PlayerService;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.view.RadioView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

public class RadioFragment extends MVPFragment<RadioPresenter, RadioView> implements RadioView, AdapterRadio.ItemListener {

    /**
     * The RecyclerView and adapter are static so that refresh() can be called without an instance;
     * they always point at the most recently created view and list.
     */
    @SuppressLint("StaticFieldLeak")
    private static RecyclerView rvArtistBySong;
    /**
     * ItemSong copies of the stations in the same order as the adapter's list, so adapter
     * positions index straight into it.
     */
    private ArrayList<ItemSong> arrayList;
    /**
     * Filled by onClickRadioOptionMenu just before DialogMusic is shown.
     */
    public static MusicFavourite musicFavourite;

    @SuppressLint("StaticFieldLeak")
    public static AdapterRadio adapterRadio;

    /**
     * Clearing the recycled view pool forces every row to be rebound from scratch. Both statics
     * must already be set, which happens after onCreateView and a non-empty API response.
     */
    public static void refresh() {
        rvArtistBySong.getRecycledViewPool().clear();
        rvArtistBySong.invalidate();
        adapterRadio.notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RadioPresenter createPresenter() {
        return new RadioPresenter();
    }

    @Override
    @NonNull
    public RadioView attachView() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_radio, container, false);

        Objects.requireNonNull(getActivity()).getWindow().setBackgroundDrawableResource(R.drawable.bg_favorite);
        MainActivity.appTvTitle.setText("Radio");
        MainActivity.appTvTitle.setVisibility(View.VISIBLE);
        MainActivity.llSearch.setVisibility(View.GONE);
        AdView mAdView = root.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Stored counts 1, 2, 3 and 4 are incremented; on the open that finds 5, the counter
        // resets to 1 and the full-screen ad is shown, which gives one ad per five opens.
        if (Preference.preferenceInstance(getActivity()).adCount() == 5) {
            Preference.preferenceInstance(getActivity()).setadCount(1);
            AppUtils.showFullAd(getActivity());
        } else {
            int count = Preference.preferenceInstance(getActivity()).adCount() + 1;
            Preference.preferenceInstance(getActivity()).setadCount(count);
        }

        rvArtistBySong = root.findViewById(R.id.rvArtistBySong);
        rvArtistBySong.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvArtistBySong.setItemAnimator(new DefaultItemAnimator());

        // The station list is only requested when a connection is available, and no message is
        // shown otherwise.
        if (AppUtils.isInternetNoMsg(getActivity())) {
            getPresenter().callApiGetRadio();
        }

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void apiCallGetRadio(RadioResponse response) {
        // An empty response leaves arrayList, the adapter and the list on screen unchanged.
        if (!response.getRadioList().isEmpty()) {
            arrayList = new ArrayList<>();
            for (RadioList radioList : response.getRadioList()) {
                String favouriteid;
                // The favourite flag is "1" when Realm holds a favourite with this radio id, and
                // "0" otherwise.
                RealmResults<MusicFavourite> check = DBQuery.with(getActivity()).checkFavourite(radioList.getRadioId());
                if (check.isEmpty()) {
                    favouriteid = "0";
                } else {
                    favouriteid = "1";
                }

                // Wraps the station's id, stream URL, image and title in an ItemSong so the player
                // can treat it like a song from Constant.listPlay.
                ItemSong  objItem = new ItemSong(radioList.getRadioId(),
                        "", favouriteid, "artist", "", "", radioList.getRadioUrl(),
                        "", radioList.getRadioImage(), radioList.getRadioTitle(), "", "");
                arrayList.add(objItem);
            }
            Constant.listRadioLists=response.getRadioList();
            adapterRadio = new AdapterRadio(getActivity(), response.getRadioList());
            adapterRadio.setOnListener(this);
            rvArtistBySong.setAdapter(adapterRadio);

        }
    }

    @Override
    public void onFailure(String message) {
        AppUtils.showToast(getActivity(), "" + message);
    }

    @Override
    public void onClickRadio(int position) {
        // Tapping the station already current in the radio list sends ACTION_NOTI_PLAY to the
        // running service. Any other tap replaces Constant.listPlay with this list and starts at
        // the tapped position. The intents carry only an action, so the Constant fields are set
        // before startService.
        if (Constant.playPos == position && Constant.frag.equalsIgnoreCase("radio")) {
            Constant.context = getActivity();
            Intent sendSong = new Intent(getActivity(), PlayerService.class);
            sendSong.setAction(PlayerService.ACTION_NOTI_PLAY);
            Objects.requireNonNull(getActivity()).startService(sendSong);
        } else {
            Constant.isOnline=true;
            Constant.listPlay.clear();
            Constant.listPlay.addAll(arrayList);
            Constant.frag = "radio";
            Constant.playingid = arrayList.get(position).getId();
            Constant.context = getActivity();
            Constant.playPos = position;
            Intent sendSong = new Intent(getActivity(), PlayerService.class);
            sendSong.setAction(PlayerService.ACTION_FIRST_PLAY);
            getActivity().startService(sendSong);
        }
    }

    @Override
    public void onClickRadioOptionMenu(int position, RadioList radioList) {
        // The favourite record gets a random UUID as its own id alongside the radio id.
        // DialogMusic is created without arguments, so it gets the station only through this
        // static field and Constant.FAVOURITE.
        Constant.FAVOURITE = "1";

        musicFavourite = new MusicFavourite(
                UUID.randomUUID().toString(),
                radioList.getRadioId(),
                "",
                radioList.getRadioTitle(),
                radioList.getRadioUrl(),
                "", "", radioList.getRadioImage());

        FragmentManager fm = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        DialogMusic.newInstance().show(fm, "");

    }
}
