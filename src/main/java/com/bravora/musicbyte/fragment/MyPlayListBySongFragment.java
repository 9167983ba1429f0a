/*
 * Shows the songs of one user playlist, whose id and title arrive as the "artist_id" and
 * "artist_title" arguments, and either starts playback or opens a song options dialog. When
 * online, onCreateView loads the list from the presenter, which delivers it to
 * apiCallGetMyPlayListBySong. Otherwise it reads Realm rows whose downloaded file is still present
 * on external storage. Each path builds two lists in the same order: SubPlaylistId items for
 * AdapterMyPlayListBySong, and ItemSong items in arrayList for the player, so an adapter position
 * can index arrayList directly. The adapter, the RecyclerView, the playlist id and the last
 * option-menu selection are static, so refresh() and other classes can reach them without an
 * instance.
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
import com.bravora.musicbyte.adapter.AdapterMyPlayListBySong;
import com.bravora.musicbyte.baseclass.MVPFragment;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.fragment.dialog.DialogMusic;
import com.bravora.musicbyte.model.ItemSong;
import com.bravora.musicbyte.model.local.MusicFavourite;
import com.bravora.musicbyte.model.subplaylist.SubPlayListResponse;
import com.bravora.musicbyte.model.subplaylist.SubPlaylistId;
import com.bravora.musicbyte.presenter.MyPlayListBySongPresenter;
import com.bravora.musicbyte.query.DBQuery;
import com.bravora.musicbyte.service.PlayerService;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.view.MyPlayListBySongView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class MyPlayListBySongFragment extends MVPFragment<MyPlayListBySongPresenter, MyPlayListBySongView> implements MyPlayListBySongView, AdapterMyPlayListBySong.ItemListener {
    @SuppressLint("StaticFieldLeak")
    public static AdapterMyPlayListBySong adapterMyPlayListBySong;
    /**
     * Song picked through the options menu, held here together with Constant.FAVOURITE when the
     * dialog opens.
     */
    public static MusicFavourite musicFavourite;
    /**
     * Id of the playlist on screen, copied from the "artist_id" argument in onCreateView.
     */
    public static String PLAYLIST_ID;
    @SuppressLint("StaticFieldLeak")
    private static RecyclerView rvMyPlayListBySong;
    /**
     * Playback items in adapter order; null until one of the two loading paths fills it.
     */
    private ArrayList<ItemSong> arrayList;

    /**
     * Works only after onCreateView has run and an adapter has been set, since both statics start
     * null. Clearing the recycled view pool drops cached holders, so every row is rebound from
     * current data on notifyDataSetChanged.
     */
    public static void refresh() {
        rvMyPlayListBySong.getRecycledViewPool().clear();
        rvMyPlayListBySong.invalidate();
        adapterMyPlayListBySong.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyPlayListBySongPresenter createPresenter() {
        return new MyPlayListBySongPresenter();
    }

    @NonNull
    @Override
    public MyPlayListBySongView attachView() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_play_list_by_song, container, false);

        Objects.requireNonNull(getActivity()).getWindow().setBackgroundDrawableResource(R.drawable.bg_favorite);
        // The playlist name from the arguments becomes MainActivity's title text.
        MainActivity.appTvTitle.setText(getArguments().getString("artist_title"));
        MainActivity.appTvTitle.setVisibility(View.VISIBLE);
        MainActivity.llSearch.setVisibility(View.GONE);
        rvMyPlayListBySong = view.findViewById(R.id.rvMyPlayListBySong);
        rvMyPlayListBySong.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMyPlayListBySong.setItemAnimator(new DefaultItemAnimator());
        /* Google AdMob Code Start */
        AdView mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Show a full-screen ad every fifth time, otherwise bump the counter
        if (Preference.preferenceInstance(getActivity()).adCount() == 5) {
            // The stored count runs 1 to 5: at 5 it resets to 1 and a full-screen ad shows, while
            // from 4 it only steps to 5, so the ad appears on every fifth open.
            Preference.preferenceInstance(getActivity()).setadCount(1);
            AppUtils.showFullAd(getActivity());
        } else {
            int mAdCount = Preference.preferenceInstance(getActivity()).adCount() + 1;
            Preference.preferenceInstance(getActivity()).setadCount(mAdCount);
        }
        PLAYLIST_ID = getArguments().getString("artist_id");
        // Online: the presenter fetches the playlist by id for this user and answers through
        // apiCallGetMyPlayListBySong or onFailure.
        if (AppUtils.isInternetNoMsg(getActivity())) {
            HashMap<String, String> param = new HashMap<>();
            param.put("getPlaylist", getArguments().getString("artist_id"));
            param.put("userId", Preference.preferenceInstance(getActivity()).getUserId());
            getPresenter().callApiGetMyPlayListBySong(param);
        } else {
            arrayList = new ArrayList<>();
            // Offline: cached rows for this playlist are filtered to songs whose file exists
            // locally, so downloads that were removed are left out.
            RealmResults<SubPlaylistId> rlMyPlayListBySong = DBQuery.with(getActivity()).checkFolderId(PLAYLIST_ID);
            List<SubPlaylistId> lisMyPlayListBySong = new ArrayList<>();
            for (int i = 0; i < rlMyPlayListBySong.size(); i++) {
                // Downloaded files sit per playlist under external storage at
                // /MusicalByte/music/artist/<playlist id>/, named by their mp3 url value.
                String MUSIC_DIRECTORY = "/MusicalByte/music/artist/" + PLAYLIST_ID + "/";
                File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + MUSIC_DIRECTORY);
                File fl = new File(root, rlMyPlayListBySong.get(i).getMp3Url());

                if (fl.exists()) {
                    // Both lists get an entry only inside this branch, which keeps adapter
                    // positions and arrayList indexes aligned.
                    lisMyPlayListBySong.add(new SubPlaylistId(
                            "",
                            PLAYLIST_ID,
                            rlMyPlayListBySong.get(i).getId(),
                            rlMyPlayListBySong.get(i).getMp3Title(),
                            rlMyPlayListBySong.get(i).getMp3Url(),
                            rlMyPlayListBySong.get(i).getMp3Duration(),
                            rlMyPlayListBySong.get(i).getMp3Artist()));

                    String favouriteid;
                    // "1" if any MusicFavourite row exists for the song id, else "0".
                    if (DBQuery.with(getActivity()).checkFavourite(rlMyPlayListBySong.get(i).getId()).isEmpty())
                        favouriteid = "0";
                    else
                        favouriteid = "1";

                    // The player item points at the local file path rather than the stored url, so
                    // playback reads the downloaded copy.
                    arrayList.add(new ItemSong(
                            rlMyPlayListBySong.get(i).getId(),
                            "",
                            favouriteid,
                            "artist",
                            "",
                            rlMyPlayListBySong.get(i).getMp3Artist(),
                            root + "/" + rlMyPlayListBySong.get(i).getMp3Url(),
                            rlMyPlayListBySong.get(i).getMp3Thumbnail(),
                            rlMyPlayListBySong.get(i).getMp3Thumbnail(),
                            rlMyPlayListBySong.get(i).getMp3Title(),
                            rlMyPlayListBySong.get(i).getMp3Duration(),
                            ""
                    ));
                }
            }
            adapterMyPlayListBySong = new AdapterMyPlayListBySong(getActivity(), lisMyPlayListBySong, PLAYLIST_ID);
            adapterMyPlayListBySong.setOnListener(this);
            rvMyPlayListBySong.setAdapter(adapterMyPlayListBySong);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void apiCallGetMyPlayListBySong(SubPlayListResponse response) {
        // An empty response leaves the screen and arrayList unchanged, with no adapter set if this
        // is the first load.
        if (!response.getSubplaylistId().isEmpty()) {
            arrayList = new ArrayList<>();
            for (SubPlaylistId subPlaylistId : response.getSubplaylistId()) {

                RealmResults<MusicFavourite> check = DBQuery.with(getActivity()).checkFavourite(subPlaylistId.getId());
                String favouriteid;
                if (check.isEmpty())
                    favouriteid = "0";
                else
                    favouriteid = "1";

                ItemSong objItem = new ItemSong(
                        subPlaylistId.getId(),
                        "",
                        favouriteid,
                        "artist",
                        "",
                        subPlaylistId.getMp3Artist(),
                        subPlaylistId.getMp3Url(),
                        "",
                        subPlaylistId.getMp3Thumbnail(),
                        subPlaylistId.getMp3Title(),
                        subPlaylistId.getMp3Duration(),
                        ""
                );
                arrayList.add(objItem);
            }
            // The response list is also kept in Constant for use outside this fragment.
            Constant.listMyPlayListBySong = response.getSubplaylistId();
            adapterMyPlayListBySong = new AdapterMyPlayListBySong(getActivity(), response.getSubplaylistId(), PLAYLIST_ID);
            adapterMyPlayListBySong.setOnListener(this);
            rvMyPlayListBySong.setAdapter(adapterMyPlayListBySong);
        }
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // String concatenation turns a null message into the text "null" instead of passing null
        // on.
        AppUtils.showToast(getActivity(), "" + appErrorMessage);
    }

    @Override
    public void onClickMyPlayListBySong(int position) {
        // The same position alone is not enough: the playing source must be this screen type and
        // the same playlist id, so the same index in another playlist starts a new queue.
        if (Constant.playPos == position && Constant.frag.equalsIgnoreCase("myPlayList") && Constant.playingid.equalsIgnoreCase(PLAYLIST_ID)) {
            Constant.context = getActivity();
            Intent i = new Intent(getActivity(), PlayerService.class);
            i.setAction(PlayerService.ACTION_NOTI_PLAY);
            Objects.requireNonNull(getActivity()).startService(i);
        } else {
            // Copies this playlist's items into the shared queue and records source, playlist id
            // and position in Constant before ACTION_FIRST_PLAY is sent.
            Constant.isOnline = true;
            Constant.listPlay.clear();
            Constant.listPlay.addAll(arrayList);
            Constant.frag = "myPlayList";
            Constant.playingid = PLAYLIST_ID;
            Constant.isPlaying = true;
            Constant.context = getActivity();
            Constant.playPos = position;
            Intent intent = new Intent(getActivity(), PlayerService.class);
            intent.setAction(PlayerService.ACTION_FIRST_PLAY);
            getActivity().startService(intent);
        }
    }

    @Override
    public void onClickMyPlayListBySongOptionMenu(int position, SubPlaylistId subPlaylistId) {
        // newInstance() takes no arguments, so when the dialog opens the selection is held only in
        // this static flag and in musicFavourite.
        Constant.FAVOURITE = "7";
        // Each option-menu tap creates a new record with a random UUID as its first field; the
        // song id and the playlist id from the arguments are kept in separate fields.
        musicFavourite = new MusicFavourite(
                UUID.randomUUID().toString(),
                subPlaylistId.getId(),
                getArguments().getString("artist_id"),
                subPlaylistId.getMp3Title(),
                subPlaylistId.getMp3Url(),
                subPlaylistId.getMp3Duration(),
                subPlaylistId.getMp3Artist(),
                subPlaylistId.getMp3Thumbnail()
        );
        FragmentManager fm = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        DialogMusic.newInstance().show(fm, "");
    }

}
