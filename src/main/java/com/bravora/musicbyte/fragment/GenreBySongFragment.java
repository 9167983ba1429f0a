/*
 * Lists the songs of one genre, chosen by the "genreid" argument, and plays them. With a
 * connection it asks GenreBySongPresenter for the songs, and the answer arrives in
 * apiCallGetGenreBySong. Without one it rebuilds the list from cached Realm rows, keeping only
 * songs whose downloaded file is still on external storage. Both paths fill two parallel lists in
 * the same order: the model list shown by AdapterGenreBySong and the ItemSong list that becomes
 * the shared playlist. This lets a tapped adapter position index the playlist directly. Genre id,
 * adapter and the option-menu song sit in static fields that refresh() and the dialog use.
 */
package com.bravora.musicbyte.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.adapter.AdapterGenreBySong;
import com.bravora.musicbyte.baseclass.MVPFragment;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.fragment.dialog.DialogMusic;
import com.bravora.musicbyte.model.ItemSong;
import com.bravora.musicbyte.model.genre.genrebysong.GenreBySongResponse;
import com.bravora.musicbyte.model.genre.genrebysong.ModelGenereBySong;
import com.bravora.musicbyte.model.local.MusicFavourite;
import com.bravora.musicbyte.presenter.GenreBySongPresenter;
import com.bravora.musicbyte.query.DBQuery;
import com.bravora.musicbyte.service.PlayerService;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.view.GenreBySongView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class GenreBySongFragment extends MVPFragment<GenreBySongPresenter, GenreBySongView> implements GenreBySongView, AdapterGenreBySong.ItemListener {

    /**
     * Static so the static refresh() can reach the list; it is reassigned on every onCreateView.
     */
    private static RecyclerView rvArtistBySong;
    public static AdapterGenreBySong adapterGenreBySong;
    public static String GENRE_ID;
    /**
     * Playlist form of the shown songs, in the same order as the adapter's list, and copied into
     * Constant.listPlay when a new song is started.
     */
    ArrayList<ItemSong> arrayList;
    public static MusicFavourite musicFavourite;
    public static void refresh() {
        rvArtistBySong.getRecycledViewPool().clear();
        rvArtistBySong.invalidate();
        adapterGenreBySong.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GenreBySongPresenter createPresenter() {
        return new GenreBySongPresenter();
    }

    @NonNull
    @Override
    public GenreBySongView attachView() {
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist_by_song, container, false);
        Objects.requireNonNull(getActivity()).getWindow().setBackgroundDrawableResource(R.drawable.bg_favorite);
        MainActivity.appTvTitle.setVisibility(View.VISIBLE);
        MainActivity.llSearch.setVisibility(View.GONE);
        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        if (Preference.preferenceInstance(getActivity()).adCount()==5) {
            Preference.preferenceInstance(getActivity()).setadCount(1);
            AppUtils.showFullAd(getActivity());
        } else {
            int count = Preference.preferenceInstance(getActivity()).adCount() + 1;
            Preference.preferenceInstance(getActivity()).setadCount(count);
        }
        // Arguments are required: the genre id drives both the API call and the offline cache
        // lookup, and the title goes into the shared toolbar.
        GENRE_ID = getArguments().getString("genreid");
        MainActivity.appTvTitle.setText(getArguments().getString("genretitle"));
        rvArtistBySong = view.findViewById(R.id.rvArtistBySong);
        setRecyclerView(rvArtistBySong, 0, recyclerViewLinearLayout);
        if (AppUtils.isInternetNoMsg(getActivity())) {
            HashMap<String, String> param = new HashMap<>();
            // The request key is spelled "generId" and the result arrives asynchronously in
            // apiCallGetGenreBySong, not here.
            param.put("generId", GENRE_ID);
            getPresenter().callApiGetGenreBySong(param);
        } else {
            arrayList = new ArrayList<>();
            String favouriteid;
            RealmResults<ModelGenereBySong> rlGenereBySong = DBQuery.with(getActivity()).checkGenreId(GENRE_ID);
            List<ModelGenereBySong> lisGenreBySong = new ArrayList<>();
            // Offline: only list songs whose downloaded file is still on storage
            for (int i = 0; i < rlGenereBySong.size(); i++) {
                // Downloads are expected under the external storage root plus
                // /MusicalByte/music/genre/<GENRE_ID>/<mp3Url>. For genre "7" and file "a.mp3" the
                // path is <root>/MusicalByte/music/genre/7/a.mp3.
                String MUSIC_DIRECTORY = "/MusicalByte/music/genre/" + GENRE_ID + "/";
                File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + MUSIC_DIRECTORY);
                File file = new File(root, rlGenereBySong.get(i).getMp3Url());

                // Rows whose file is gone are skipped in both lists at once, so the adapter
                // position and playlist index still line up.
                if (file.exists()) {
                lisGenreBySong.add(
                        new ModelGenereBySong(
                        rlGenereBySong.get(i).getUuidgenrebysong(),
                        rlGenereBySong.get(i).getId(),
                        rlGenereBySong.get(i).getMp3Title(),
                        rlGenereBySong.get(i).getMp3Url(),
                        rlGenereBySong.get(i).getMp3Duration(),
                        rlGenereBySong.get(i).getMp3Artist()
                        ));
                    RealmResults<MusicFavourite> check = DBQuery.with(getActivity()).checkFavourite(rlGenereBySong.get(i).getId());
                    favouriteid = check.isEmpty() ? "0" : "1";

                    // Offline songs play from the local file path instead of the URL, and the
                    // genre image is used for both image fields.
                    arrayList.add(
                            new ItemSong(
                                    rlGenereBySong.get(i).getId(), "", favouriteid, "genre", "", rlGenereBySong.get(i).getMp3Artist(),
                                    root + "/" + rlGenereBySong.get(i).getMp3Url(),
                                    rlGenereBySong.get(i).getGenerImage(),
                                    rlGenereBySong.get(i).getGenerImage(),
                                    rlGenereBySong.get(i).getMp3Title(),
                                    rlGenereBySong.get(i).getMp3Duration(), ""
                            ));

                }
            }
            adapterGenreBySong = new AdapterGenreBySong(getActivity(), lisGenreBySong,GENRE_ID);
            adapterGenreBySong.setOnListener(this);
            rvArtistBySong.setAdapter(adapterGenreBySong);
        }
        return view;
    }

    @Override
    public void apiCallGetGenreBySong(GenreBySongResponse response) {
        // An empty song list leaves the previous list and adapter untouched.
        if (!response.getGenerDetail().isEmpty()) {
            arrayList = new ArrayList<>();
            String favouriteid;
            // Favourite status is looked up per song: "1" when a MusicFavourite row exists for its
            // id, "0" otherwise.
            for (ModelGenereBySong modelGenereBySong : response.getGenerDetail()) {
                RealmResults<MusicFavourite> check = DBQuery.with(getActivity()).checkFavourite(modelGenereBySong.getId());
                favouriteid = check.isEmpty() ? "0" : "1";
                ItemSong objItem = new ItemSong(modelGenereBySong.getId(), "", favouriteid, "genre", "",
                        modelGenereBySong.getMp3Artist(), modelGenereBySong.getMp3Url(), "", modelGenereBySong.getMp3Image(), modelGenereBySong.getMp3Title(), modelGenereBySong.getMp3Duration(), "");
                arrayList.add(objItem);
            }
            adapterGenreBySong = new AdapterGenreBySong(getActivity(), response.getGenerDetail(),GENRE_ID);
            adapterGenreBySong.setOnListener(this);
            rvArtistBySong.setAdapter(adapterGenreBySong);
        }
    }

    @Override
    public void onClickGenreBySong(int position) {
        // Resume only when the same position from this same genre is playing. Comparing playingid
        // with GENRE_ID tells two different genre screens apart even though both use the frag tag
        // "genrebysong".
        if (Constant.playPos== position && Constant.frag.equalsIgnoreCase("genrebysong") && Constant.playingid.equalsIgnoreCase(GENRE_ID)) {
            Intent intent;
            Constant.context =getActivity();
            intent = new Intent(getActivity(), PlayerService.class);
            intent.setAction(PlayerService.ACTION_NOTI_PLAY);
            getActivity().startService(intent);
        } else {
            // Starting fresh replaces the shared playlist with this genre's songs and records
            // source, genre and position before the service gets the first-play action.
            Constant.isOnline=true;
            Constant.listPlay.clear();
            Constant.listPlay.addAll(arrayList);
            Constant.frag = "genrebysong";
            Constant.playingid = GENRE_ID;
            Constant.playPos = position;
            Constant.isPlaying = true;
            Intent intent;
            Constant.context =getActivity();
            intent = new Intent(getActivity(), PlayerService.class);
            intent.setAction(PlayerService.ACTION_FIRST_PLAY);
            getActivity().startService(intent);
        }
    }

    @Override
    public void onClickGenreBySongOptionMenu(int position, ModelGenereBySong modelGenereBySong) {
        // FAVOURITE "2" tags the request as coming from a genre list. A random UUID becomes the
        // favourite id, since the song has no favourite record yet.
        Constant.FAVOURITE = "2";
        musicFavourite = new MusicFavourite(UUID.randomUUID().toString(), modelGenereBySong.getId(), "", modelGenereBySong.getMp3Title()
                , modelGenereBySong.getMp3Url(), modelGenereBySong.getMp3Duration(), modelGenereBySong.getMp3Artist(), modelGenereBySong.getGenerImage());
        FragmentManager fm = getActivity().getSupportFragmentManager();
        new DialogMusic().show(fm, "");
    }

    @Override
    public void onFailure(String message) {
        AppUtils.showToast(getActivity(), "" + message);
    }
}
