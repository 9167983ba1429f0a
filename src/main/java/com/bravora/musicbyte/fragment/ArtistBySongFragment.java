/*
 * Shows the songs of one artist, chosen by the artist_id and artist_title arguments, and starts
 * playback from them. Online, onCreateView asks the presenter for the list and
 * apiCallGetArtistBySong fills the adapter; offline, it rebuilds the list from Realm records whose
 * MP3 file exists on external storage. Either path also fills arrayList, a list of ItemSong in
 * adapter order, which onClickArtistBySong copies into Constant.listPlay before starting
 * PlayerService. The adapter, RecyclerView and artist id are static so refresh can redraw the list
 * from other classes.
 */
package com.bravora.musicbyte.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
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
import com.bravora.musicbyte.adapter.AdapterArtistBySong;
import com.bravora.musicbyte.baseclass.MVPFragment;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.constant.RestConstant;
import com.bravora.musicbyte.fragment.dialog.DialogMusic;
import com.bravora.musicbyte.model.ItemSong;
import com.bravora.musicbyte.model.artist.artistbysong.ArtistBySongResponse;
import com.bravora.musicbyte.model.artist.artistbysong.ModelArtistBySong;
import com.bravora.musicbyte.model.local.MusicFavourite;
import com.bravora.musicbyte.presenter.ArtistBySongPresenter;
import com.bravora.musicbyte.query.DBQuery;
import com.bravora.musicbyte.service.PlayerService;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.view.ArtistBySongView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class ArtistBySongFragment extends MVPFragment<ArtistBySongPresenter, ArtistBySongView> implements ArtistBySongView, AdapterArtistBySong.ItemListener {

    /**
     * Play queue built in the same order as the adapter's list, so a row position indexes the
     * matching song.
     */
    private ArrayList<ItemSong> arrayList;
    @SuppressLint("StaticFieldLeak")
    public static AdapterArtistBySong adapterArtistBySong;
    @SuppressLint("StaticFieldLeak")
    private static RecyclerView rvArtistBySong;
    public static String ARTIST_ID;
    public static MusicFavourite musicFavourite;

    /**
     * Drops cached row views so none are reused with old bindings, then rebinds every row; it
     * needs the static RecyclerView from onCreateView and an adapter from one of the load paths.
     */
    public static void refresh() {
        rvArtistBySong.getRecycledViewPool().clear();
        rvArtistBySong.invalidate();
        adapterArtistBySong.notifyDataSetChanged();
    }

    public ArtistBySongFragment() {
        // Required empty public constructor
    }

    @Override
    public @NonNull
    ArtistBySongPresenter createPresenter() {
        return new ArtistBySongPresenter();
    }

    @Override
    public @NonNull
    ArtistBySongView attachView() {
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_artist_by_song, container, false);
        Objects.requireNonNull(getActivity()).getWindow().setBackgroundDrawableResource(R.drawable.bg_favorite);

        MainActivity.appTvTitle.setText(getArguments().getString("artist_title"));
        MainActivity.appTvTitle.setVisibility(View.VISIBLE);
        MainActivity.llSearch.setVisibility(View.GONE);
        rvArtistBySong = view.findViewById(R.id.rvArtistBySong);
        rvArtistBySong.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvArtistBySong.setItemAnimator(new DefaultItemAnimator());

        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Full-screen ad counter kept in Preference: values 1 to 4 are incremented, and at 5 the
        // ad is shown and the counter goes back to 1, so starting from 1 the fifth opening shows
        // the ad.
        if (Preference.preferenceInstance(getActivity()).adCount() == 5) {
            Preference.preferenceInstance(getActivity()).setadCount(1);
            AppUtils.showFullAd(getActivity());

        } else {
            int count = Preference.preferenceInstance(getActivity()).adCount() + 1;
            Preference.preferenceInstance(getActivity()).setadCount(count);
        }

        // Saved before the branch because the offline path builds the storage folder from it and
        // onClickArtistBySong compares it with Constant.playingid; being static, it holds only the
        // most recently opened artist.
        ARTIST_ID = getArguments().getString("artist_id");
        // Online, the request carries the artist id under the API_GET_ARTIST_BY_SONG key and the
        // result arrives in apiCallGetArtistBySong.
        if (AppUtils.isInternetNoMsg(getActivity())) {
            HashMap<String, String> param = new HashMap<>();
            param.put(RestConstant.API_GET_ARTIST_BY_SONG, getArguments().getString("artist_id"));
            getPresenter().callApiGetArtistBySong(param);
        } else {
            // Offline: list only the songs already downloaded for this artist
            arrayList = new ArrayList<>();
            RealmResults<ModelArtistBySong> rlArtistBySong = DBQuery.with(getActivity()).checkArtistId(ARTIST_ID);
            List<ModelArtistBySong> lisArtistBySong = new ArrayList<>();
            for (int i = 0; i < rlArtistBySong.size(); i++) {
                // Downloads are looked up by file name under the artist's folder: artist 7 with
                // mp3Url a.mp3 resolves to the external storage root plus
                // /MusicalByte/music/artist/7/a.mp3; records whose file is missing are left out of
                // both lists.
                String MUSIC_DIRECTORY = "/MusicalByte/music" + "/" + "artist" + "/" + ARTIST_ID + "/";
                File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + MUSIC_DIRECTORY);
                File file = new File(root, rlArtistBySong.get(i).getMp3Url());
                if (file.exists()) {
                    lisArtistBySong.add(new ModelArtistBySong(rlArtistBySong.get(i).getId(), rlArtistBySong.get(i).getMp3Title(), rlArtistBySong.get(i).getMp3Url(), rlArtistBySong.get(i).getMp3Duration(), rlArtistBySong.get(i).getMp3Artist()));
                    String favouriteid;
                    // The favourite flag is "1" when the Realm favourite table has any row for
                    // this song id, else "0"; the online path uses the same rule.
                    if (DBQuery.with(getActivity()).checkFavourite(rlArtistBySong.get(i).getId()).isEmpty()) {
                        favouriteid = "0";
                    } else {
                        favouriteid = "1";
                    }
                    // Offline items point at the local file path rather than the stored URL, and
                    // use the artist image for both image fields.
                    arrayList.add(new ItemSong(rlArtistBySong.get(i).getId(), "", favouriteid, "artist", "",
                            rlArtistBySong.get(i).getMp3Artist(), root + "/" + rlArtistBySong.get(i).getMp3Url(), rlArtistBySong.get(i).getArtistImage(), rlArtistBySong.get(i).getArtistImage(),
                            rlArtistBySong.get(i).getMp3Title(), rlArtistBySong.get(i).getMp3Duration(), ""));
                }
            }
            // The adapter receives lisArtistBySong while clicks index arrayList; both were
            // appended in the same branch, so their positions line up.
            adapterArtistBySong = new AdapterArtistBySong(getActivity(), lisArtistBySong, ARTIST_ID);
            adapterArtistBySong.setOnListener(this);
            rvArtistBySong.setAdapter(adapterArtistBySong);
        }

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void apiCallGetArtistBySong(ArtistBySongResponse response) {
        // An empty artist list leaves the adapter and arrayList as they were; a non-empty one
        // replaces both.
        if (!response.getArtistDetail().isEmpty()) {
            arrayList = new ArrayList<>();
            for (ModelArtistBySong modelArtistBySong : response.getArtistDetail()) {
                RealmResults<MusicFavourite> check = DBQuery.with(getActivity()).checkFavourite(modelArtistBySong.getId());
                String favouriteid;
                if (check.isEmpty()) {
                    favouriteid = "0";
                } else {
                    favouriteid = "1";
                }
                // Online items keep the remote mp3Url and the song's own image.
                ItemSong objItem = new ItemSong(modelArtistBySong.getId(), "", favouriteid, "artist", "",
                        modelArtistBySong.getMp3Artist(), modelArtistBySong.getMp3Url(), "", modelArtistBySong.getMp3Image(), modelArtistBySong.getMp3Title(), modelArtistBySong.getMp3Duration(), "");
                arrayList.add(objItem);
            }

            // The raw response list is also published in Constant.listArtistBySong for use outside
            // this screen.
            Constant.listArtistBySong = response.getArtistDetail();
            adapterArtistBySong = new AdapterArtistBySong(getActivity(), response.getArtistDetail(), ARTIST_ID);
            adapterArtistBySong.setOnListener(this);
            rvArtistBySong.setAdapter(adapterArtistBySong);
        }
    }

    @Override
    public void onFailure(String message) {
        AppUtils.showToast(getActivity(), "" + message);
    }

    @Override
    public void onClickArtistBySong(int position) {
        // A tap on the row already loaded, from this screen and this artist, sends
        // ACTION_NOTI_PLAY without touching the queue; at start-up frag is empty, so the first tap
        // always takes the else branch.
        if (Constant.playPos == position && Constant.frag.equalsIgnoreCase("artistbysong") && Constant.playingid.equalsIgnoreCase(ARTIST_ID)) {
            Constant.context = getActivity();
            Intent serviceIntent = new Intent(getActivity(), PlayerService.class);
            serviceIntent.setAction(PlayerService.ACTION_NOTI_PLAY);
            Objects.requireNonNull(getActivity()).startService(serviceIntent);
        } else {
            // Any other tap replaces the shared queue with this artist's songs and records the
            // screen tag, artist id and start position before ACTION_FIRST_PLAY is sent.
            Constant.isOnline = true;
            Constant.listPlay.clear();
            Constant.listPlay.addAll(arrayList);
            Constant.frag = "artistbysong";
            Constant.playingid = ARTIST_ID;
            Constant.isPlaying = true;
            Constant.context = getActivity();
            Constant.playPos = position;
            Intent serviceIntent = new Intent(getActivity(), PlayerService.class);
            serviceIntent.setAction(PlayerService.ACTION_FIRST_PLAY);
            getActivity().startService(serviceIntent);
        }
    }

    @Override
    public void onClickArtistBySongOptionMenu(int position, ModelArtistBySong modelArtistBySong) {
        // Builds a MusicFavourite with a fresh random UUID as its first value and the artist id
        // from the arguments, keeps it in the static musicFavourite field, then opens DialogMusic;
        // FAVOURITE is set to "1" before any of this.
        Constant.FAVOURITE = "1";
        musicFavourite = new MusicFavourite(UUID.randomUUID().toString(), modelArtistBySong.getId(), getArguments().getString("artist_id"), modelArtistBySong.getMp3Title(), modelArtistBySong.getMp3Url(), modelArtistBySong.getMp3Duration(), modelArtistBySong.getMp3Artist(), modelArtistBySong.getArtistImage());
        FragmentManager fm = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        DialogMusic.newInstance().show(fm, "");
    }
}
