/*
 * Shows the songs of one category and hands a tapped song to PlayerService. When online, the
 * presenter fetches the list and delivers it to apiCallGetCategoryBySong. When offline, the list
 * is rebuilt from Realm records whose MP3 file exists in external storage. Both paths fill two
 * lists index by index: one for the adapter and arrayList for the player queue. Taps and
 * option-menu actions come back through the adapter's ItemListener, which compares and writes the
 * global playback state in Constant.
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
import com.bravora.musicbyte.adapter.AdapterCategoryBySong;
import com.bravora.musicbyte.baseclass.MVPFragment;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.fragment.dialog.DialogMusic;
import com.bravora.musicbyte.model.ItemSong;
import com.bravora.musicbyte.model.categorybysong.CategoryBySongResponse;
import com.bravora.musicbyte.model.categorybysong.ModelCategoryBySong;
import com.bravora.musicbyte.model.local.MusicFavourite;
import com.bravora.musicbyte.presenter.CategoryBySongPresenter;
import com.bravora.musicbyte.query.DBQuery;
import com.bravora.musicbyte.service.PlayerService;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.view.CategoryBySongView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class CategoryBySongFragment extends MVPFragment<CategoryBySongPresenter, CategoryBySongView> implements CategoryBySongView, AdapterCategoryBySong.ItemListener {
    /**
     * Category id taken from the "artist_id" argument in onCreateView; onClickCategoryBySong
     * compares it with Constant.playingid to decide whether the tapped song is already playing.
     */
    public static String CATEGORY_ID;
    /**
     * Static so refresh() can reach the current adapter without a fragment instance; reassigned
     * each time a list is loaded.
     */
    @SuppressLint("StaticFieldLeak")
    public static AdapterCategoryBySong adapterCategoryBySong;
    /**
     * Last song prepared from the option menu; onClickCategoryBySongOptionMenu replaces it on
     * every call before the dialog is shown.
     */
    public static MusicFavourite musicFavourite;
    /**
     * Static because refresh() is static; set in onCreateView, so refresh() needs a created view
     * and a loaded adapter first.
     */
    @SuppressLint("StaticFieldLeak")
    private static RecyclerView rvCategoryBySong;
    /**
     * Player queue kept in the same order as the adapter's list, so an adapter position is also an
     * index into this list.
     */
    private ArrayList<ItemSong> arrayList;

    public CategoryBySongFragment() {

    }

    /**
     * Clearing the recycled view pool throws away cached row views, so every row is rebound from
     * scratch instead of reusing stale ones before the data-set notification.
     */
    public static void refresh() {
        rvCategoryBySong.getRecycledViewPool().clear();
        rvCategoryBySong.invalidate();
        adapterCategoryBySong.notifyDataSetChanged();
    }

    @Override
    @NonNull
    public CategoryBySongPresenter createPresenter() {
        return new CategoryBySongPresenter();
    }

    @Override
    @NonNull
    public CategoryBySongView attachView() {
        return this;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_by_song, container, false);
        // Needs an attached activity; requireNonNull throws before any other setup if the fragment
        // has been detached.
        Objects.requireNonNull(getActivity()).getWindow().setBackgroundDrawableResource(R.drawable.bg_favorite);

        // Title comes from the "artist_title" argument set by the caller; getArguments() must not
        // be null here.
        MainActivity.appTvTitle.setText(getArguments().getString("artist_title"));
        MainActivity.appTvTitle.setVisibility(View.VISIBLE);
        MainActivity.llSearch.setVisibility(View.GONE);

        // Loads the banner ad each time the view is created, independent of the full-screen
        // counter below.
        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // ================ ads work ================
        if (Preference.preferenceInstance(getActivity()).adCount() == 5) {

            // The counter runs 1 to 5 and then wraps; for example, when the stored value is 5 it
            // is reset to 1 and a full-screen ad is shown. So on most openings there is no
            // full-screen ad, and there is one in each cycle of five.
            Preference.preferenceInstance(getActivity()).setadCount(1);
            AppUtils.showFullAd(getActivity());

        } else {
            // Any value other than 5 only goes up by one; for example, 4 becomes 5, so the next
            // opening shows the ad.
            int count = Preference.preferenceInstance(getActivity()).adCount() + 1;
            Preference.preferenceInstance(getActivity()).setadCount(count);

        }

        rvCategoryBySong = view.findViewById(R.id.rvCategoryBySong);
        rvCategoryBySong.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCategoryBySong.setItemAnimator(new DefaultItemAnimator());

        // Must be set before either branch below, because the offline path builds file paths from
        // it and both paths pass it to the adapter.
        CATEGORY_ID = getArguments().getString("artist_id");

        // Online goes through the presenter, and the list arrives later in
        // apiCallGetCategoryBySong; offline builds both lists synchronously from Realm.
        if (AppUtils.isInternetNoMsg(getActivity())) {

            HashMap<String, String> param = new HashMap<>();
            param.put("categoryId", getArguments().getString("artist_id"));
            getPresenter().callApiGetCategoryBySong(param);

        } else {

            // arrayList and listCategoryBySong get an entry only together, so index i in one
            // matches index i in the other.
            arrayList = new ArrayList<>();
            RealmResults<ModelCategoryBySong> rlCategoryBySong = DBQuery.with(getActivity()).checkCategoryId(CATEGORY_ID);
            List<ModelCategoryBySong> listCategoryBySong = new ArrayList<>();
            for (int i = 0; i < rlCategoryBySong.size(); i++) {

                // Downloaded files are expected under <external
                // storage>/MusicalByte/music/artist/<category id>/<mp3Url>; a record whose file is
                // missing is left out of both lists.
                String MUSIC_DIRECTORY = "/MusicalByte/music/artist/" + CATEGORY_ID + "/";
                final File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + MUSIC_DIRECTORY);
                File file = new File(root, rlCategoryBySong.get(i).getMp3Url());
                if (file.exists()) {
                    listCategoryBySong.add(new ModelCategoryBySong(
                            rlCategoryBySong.get(i).getId(),
                            rlCategoryBySong.get(i).getMp3Title(),
                            rlCategoryBySong.get(i).getMp3Url(),
                            rlCategoryBySong.get(i).getMp3Duration(),
                            rlCategoryBySong.get(i).getMp3Artist(),
                            rlCategoryBySong.get(i).getMp3Image()));

                    String favouriteid;
                    // Favourite flag is "1" when the favourites table holds any row for this song
                    // id, otherwise "0".
                    if (DBQuery.with(getActivity()).checkFavourite(rlCategoryBySong.get(i).getId()).isEmpty()) {
                        favouriteid = "0";
                    } else {
                        favouriteid = "1";
                    }


                    // Differs from the online item: the seventh argument is the local absolute
                    // file path instead of the remote URL, so the player reads the downloaded
                    // file.
                    arrayList.add(new ItemSong(
                            rlCategoryBySong.get(i).getId(),
                            "",
                            favouriteid,
                            "artist",
                            "",
                            rlCategoryBySong.get(i).getMp3Artist(),
                            root + "/" + rlCategoryBySong.get(i).getMp3Url(),
                            rlCategoryBySong.get(i).getMp3Url(),
                            "",
                            rlCategoryBySong.get(i).getMp3Title(),
                            rlCategoryBySong.get(i).getMp3Duration(),
                            ""
                    ));
                }
            }
            // With no existing files the adapter still gets an empty list, so the screen shows no
            // rows rather than keeping an old adapter.
            adapterCategoryBySong = new AdapterCategoryBySong(getActivity(), listCategoryBySong, CATEGORY_ID);
            adapterCategoryBySong.setOnListener(this);
            rvCategoryBySong.setAdapter(adapterCategoryBySong);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void apiCallGetCategoryBySong(CategoryBySongResponse response) {

        // An empty response leaves the adapter and arrayList as they were.
        if (!response.getCategorybysonglist().isEmpty()) {

            arrayList = new ArrayList<>();
            for (ModelCategoryBySong modelCategoryBySong : response.getCategorybysonglist()) {

                RealmResults<MusicFavourite> check = DBQuery.with(getActivity()).checkFavourite(modelCategoryBySong.getId());
                String favouriteid;
                if (check.isEmpty()) {
                    favouriteid = "0";
                } else {
                    favouriteid = "1";
                }

                // Built in the same order as the response list passed to the adapter below,
                // keeping positions aligned with arrayList.
                ItemSong objItem = new ItemSong(
                        modelCategoryBySong.getId(),
                        "",
                        favouriteid,
                        "artist",
                        "",
                        modelCategoryBySong.getMp3Artist(),
                        modelCategoryBySong.getMp3Url(),
                        modelCategoryBySong.getMp3Image(),
                        modelCategoryBySong.getMp3Image(),
                        modelCategoryBySong.getMp3Title(),
                        modelCategoryBySong.getMp3Duration(),
                        ""
                );

                arrayList.add(objItem);
            }
            // Also publishes the raw response list globally through Constant.
            Constant.listCategoryBySong = response.getCategorybysonglist();
            adapterCategoryBySong = new AdapterCategoryBySong(getActivity(), response.getCategorybysonglist(), CATEGORY_ID);
            adapterCategoryBySong.setOnListener(this);
            rvCategoryBySong.setAdapter(adapterCategoryBySong);
        }

    }

    @Override
    public void onFailure(String message) {
        AppUtils.showToast(getActivity(), "" + message);
    }


    @Override
    public void onClickCategoryBySong(int position) {
        // Resends only when the same position, the same screen tag and the same category are
        // already the current playback; otherwise a song at the same index in another category
        // would be treated as the same song.
        if (Constant.playPos == position && Constant.frag.equalsIgnoreCase("categorybysong") && Constant.playingid.equalsIgnoreCase(CATEGORY_ID)) {
            Constant.context = getActivity();

            Intent svc = new Intent(getActivity(), PlayerService.class);
            svc.setAction(PlayerService.ACTION_NOTI_PLAY);
            Objects.requireNonNull(getActivity()).startService(svc);

        } else {
            // Starts a new playback: the shared queue is replaced with this screen's items, and
            // the state the branch above compares against is written before the service is
            // started.
            Constant.isOnline = true;
            Constant.listPlay.clear();
            Constant.listPlay.addAll(arrayList);
            Constant.frag = "categorybysong";
            Constant.playingid = CATEGORY_ID;
            Constant.context = getActivity();
            Constant.playPos = position;
            Constant.isPlaying = true;
            Intent svc = new Intent(getActivity(), PlayerService.class);
            svc.setAction(PlayerService.ACTION_FIRST_PLAY);
            getActivity().startService(svc);
        }
    }

    // ========================== click for option on artist by song ===============================
    @Override
    public void onClickCategoryBySongOptionMenu(int position, ModelCategoryBySong modelCategoryBySong) {
        // The dialog is created without arguments, so what it works with is the value of
        // Constant.FAVOURITE and the musicFavourite built here.
        Constant.FAVOURITE = "6";
        // A random UUID becomes the record's own id, separate from the song id, and the category
        // id comes from the fragment arguments.
        musicFavourite = new MusicFavourite(
                UUID.randomUUID().toString(),
                modelCategoryBySong.getId(),
                getArguments().getString("artist_id"),
                modelCategoryBySong.getMp3Title(),
                modelCategoryBySong.getMp3Url(),
                modelCategoryBySong.getMp3Duration(),
                modelCategoryBySong.getMp3Artist(),
                modelCategoryBySong.getMp3Image());

        FragmentManager fm = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        DialogMusic.newInstance().show(fm, "");
    }

}
