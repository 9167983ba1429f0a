/*
 * Shows the player screen: the current play queue, a seek bar and track details that follow
 * playback, shuffle and repeat toggles, a favourite button, and a list of the user's folders whose
 * songs can replace the queue. Playback itself runs in PlayerService. This fragment sends it
 * intents and reads shared state in Constant, such as listPlay, playPos, isPlaying, exoPlayer and
 * mode flags. onCreateView binds views into static fields so that the static seekUpdation and
 * refresh can update the screen from outside the instance, then requests the folder list.
 * MusicPresenter answers through callFolderAdd, callPostSubPlayList and the delete callbacks.
 * Picking a folder fills arrayList, and tapping one of its songs copies arrayList into the shared
 * queue.
 */
package com.bravora.musicbyte.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bravora.musicbyte.R;
import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.adapter.AdapterMusicAddToFolder;
import com.bravora.musicbyte.adapter.MusicAdapter;
import com.bravora.musicbyte.baseclass.MVPFragment;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.fragment.dialog.DialogMusic;
import com.bravora.musicbyte.model.ItemSong;
import com.bravora.musicbyte.model.Response;
import com.bravora.musicbyte.model.addfolder.AddToFolderResponse;
import com.bravora.musicbyte.model.addfolder.Result;
import com.bravora.musicbyte.model.local.MusicFavourite;
import com.bravora.musicbyte.model.subplaylist.SubPlayListResponse;
import com.bravora.musicbyte.model.subplaylist.SubPlaylistId;
import com.bravora.musicbyte.presenter.MusicPresenter;
import com.bravora.musicbyte.query.DBQuery;
import com.bravora.musicbyte.service.PlayerService;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.view.MusicView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class MusicFragment extends MVPFragment<MusicPresenter, MusicView> implements MusicView, AdapterMusicAddToFolder.ItemListener, MusicAdapter.ItemListener {
    /**
     * Sub id of the folder picked last in onClickAddToPlayList. It is reused for the offline
     * download path, the delete-song request and the MusicFavourite built from the option menu, so
     * it must be set before any of those run.
     */
    public static String FOLDER_ID;
    /**
     * One static handler and runnable drive the seek-bar loop for all instances. Each call to
     * seekUpdation can post run again, and run calls seekUpdation.
     */
    private static Handler seekHandler = new Handler();
    private static Runnable run = () -> {
        seekUpdation();
    };
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.appIvShuffle)
    AppCompatImageView appIvShuffle;
    @BindView(R.id.appIvPrevious)
    AppCompatImageView appIvPrevious;
    @BindView(R.id.appIvNext)
    AppCompatImageView appIvNext;
    @BindView(R.id.appIvRepeat)
    AppCompatImageView appIvRepeat;
    @BindView(R.id.appTvTitlePlayList)
    AppCompatTextView appTvTitlePlayList;
    @BindView(R.id.llSelectPlayList)
    LinearLayout llSelectPlayList;
    /**
     * These views are static and reassigned in every onCreateView, so static callers always act on
     * the most recently created view.
     */
    public static AppCompatImageView appIvFavorite;
    public static ImageView rlMain;
    private static RecyclerView rvPlayList;
    public static AppCompatSeekBar appSbAudio;
    public static AppCompatTextView appTvMusicName;
    public static AppCompatTextView appTvSingerArtist;
    Unbinder unbinder;
    /**
     * Songs of the folder currently shown. It stays null until a folder is opened, and
     * onClickMusicBySong treats null as "the list shown is the play queue".
     */
    private ArrayList<ItemSong> arrayList;
    private AdapterMusicAddToFolder adapterMusicAddToFolder;
    /**
     * Positions saved at long-press time and read when the user confirms in the dialog. A later
     * long press overwrites them.
     */
    private int deleteFolderPos;
    private int deleteSignleSongPos;
    public static MusicAdapter musicAdapter;
    public static MusicFavourite musicFavourite;

    /**
     * Copies the player state onto the screen: progress as a percentage of the current song's
     * duration, buffered percentage as secondary progress, and the title, artist and cover when a
     * song has been played. It reposts itself every 500 ms only while playing with the app open.
     * An exception, such as an index out of range on an empty queue or an unbound view, skips the
     * repost, so the loop stops until something calls this method again.
     */
    public static void seekUpdation() {
        try {
            appSbAudio.setProgress(AppUtils.getProgressPercentage(Constant.exoPlayer.getCurrentPosition(),
                    AppUtils.calculateTime(Constant.listPlay.get(Constant.playPos).getDuration())));
            if (Constant.isPlayed) {
                appTvSingerArtist.setText(Constant.listPlay.get(Constant.playPos).getArtist().toString());
                appTvMusicName.setText(Constant.listPlay.get(Constant.playPos).getMp3Name().toString());
                Glide.with(rlMain).load(Constant.listPlay.get(Constant.playPos).getImagesmall()).into(rlMain);
            } else {
                appTvSingerArtist.setText("Singer Artist");
                appTvMusicName.setText("MUSIC PLAYED");
            }
            appSbAudio.setSecondaryProgress(Constant.exoPlayer.getBufferedPercentage());
            if (Constant.isPlaying && Constant.isAppOpen) {
                seekHandler.postDelayed(run, 500);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clearing the recycled view pool makes the list rebind fresh rows instead of reusing cached
     * ones, so every row reflects the new playing song. The seek bar and labels are then synced
     * once.
     */
    public static void refresh() {
        rvPlayList.getRecycledViewPool().clear();
        rvPlayList.invalidate();
        musicAdapter.notifyDataSetChanged();
        MusicFragment.seekUpdation();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music, container, false);
        // The window background is changed here and not restored by this class.
        getActivity().getWindow().setBackgroundDrawableResource(R.drawable.bg_favorite);
        unbinder = ButterKnife.bind(this, view);
        appIvFavorite = view.findViewById(R.id.appIvFavorite);
        rlMain = view.findViewById(R.id.rlMain);
        rvPlayList = view.findViewById(R.id.rvPlayList);

        Constant.FLAG_MUSIC_NAME = true;

        /**
         * Start To Show Ad On MusicFragment
         */
        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The counter cycles through 1 to 5 and the full-screen ad shows only when it reads 5.
        // Starting from 1, four openings raise it to 5, and the fifth shows the ad and resets it
        // to 1.
        if (Preference.preferenceInstance(getActivity()).adCount() == 5) {
            Preference.preferenceInstance(getActivity()).setadCount(1);
            AppUtils.showFullAd(getActivity());
        } else {
            int count = Preference.preferenceInstance(getActivity()).adCount() + 1;
            Preference.preferenceInstance(getActivity()).setadCount(count);
        }
        /**
         * End To Show Ad On MusicFragment
         */

        MainActivity.appTvTitle.setText("Music");
        MainActivity.appTvTitle.setVisibility(View.VISIBLE);
        MainActivity.llSearch.setVisibility(View.GONE);
        // The favourite button is hidden when playback comes from the radio screen.
        if (Constant.frag.equals("radio")) {
            appIvFavorite.setVisibility(View.GONE);
        } else {
            appIvFavorite.setVisibility(View.VISIBLE);
        }
        appSbAudio = view.findViewById(R.id.appSbAudio);
        appTvMusicName = view.findViewById(R.id.appTvMusicName);
        appTvSingerArtist = view.findViewById(R.id.appTvSingerArtist);
        appSbAudio.setProgress(0);
        setRecyclerView(recyclerView, 0, recyclerViewLinearLayout);
        if (Constant.listPlay.size() != 0)
            Glide.with(this).load(Constant.listPlay.get(Constant.playPos).getImagesmall()).into(rlMain);
        musicAdapter = new MusicAdapter(getActivity(), Constant.listPlay);
        musicAdapter.setOnListener(this);
        recyclerView.setAdapter(musicAdapter);
        // The initial colour comes from Realm: a song with no MusicFavourite row for its id is
        // shown as not favourite. Failures are ignored and leave the default tint.
        if (Constant.isPlayed) {
            try {
                RealmResults<MusicFavourite> check = DBQuery.with(getActivity()).checkFavourite(Constant.listPlay.get(Constant.playPos).getId());
                if (check.isEmpty()) {
                    appIvFavorite.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorUnFavourite));
                } else {
                    appIvFavorite.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorFavouriteDialog));
                }
            } catch (Exception e) {
            }
        }
        // Toggles the favourite: inserts a MusicFavourite under a new random UUID when none exists
        // for the song id, otherwise deletes it by song id, then recolours the button. It does
        // nothing until a song has been played.
        appIvFavorite.setOnClickListener(v -> {
            if (Constant.isPlayed) {
                RealmResults<MusicFavourite> check = DBQuery.with(getActivity()).checkFavourite(Constant.listPlay.get(Constant.playPos).getId());
                if (check.isEmpty()) {
                    DBQuery.with(getActivity()).realmInsert(
                            new MusicFavourite(
                                    UUID.randomUUID().toString(),
                                    Constant.listPlay.get(Constant.playPos).getId(),
                                    Constant.listPlay.get(Constant.playPos).getMp3Name(),
                                    Constant.listPlay.get(Constant.playPos).getMp3Url(),
                                    Constant.listPlay.get(Constant.playPos).getDuration(),
                                    Constant.listPlay.get(Constant.playPos).getArtist(),
                                    1,
                                    ""));
                    appIvFavorite.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorFavouriteDialog));
                } else {
                    DBQuery.with(getActivity()).deleteFavouriteById(Constant.listPlay.get(Constant.playPos).getId());
                    appIvFavorite.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorUnFavourite));
                }
            }
        });
        /**
         * SeekBar Track Change with Song
         */
        appSbAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The seek is sent only when the drag ends, so dragging does not flood the service.
            // The bar position, a percentage, is turned back into a time in the current song and
            // sent as the "seekto" extra with ACTION_SEEKTO.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                try {
                    Intent intent = new Intent(getActivity(), PlayerService.class);
                    intent.setAction(PlayerService.ACTION_SEEKTO);
                    intent.putExtra("seekto", AppUtils.getSeekFromPercentage(progress,
                            AppUtils.calculateTime(Constant.listPlay.get(Constant.playPos).getDuration())));
                    Objects.requireNonNull(getActivity()).startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // From a notification the loop always starts. Otherwise it starts only while something is
        // playing, and the labels keep their layout text until then.
        if (Constant.isFromNoti) {
            seekUpdation();
        } else {
            if (Constant.isPlaying) {
                seekUpdation();
            }
        }

        setRecyclerView(rvPlayList, 0, recyclerViewLinearLayout);

        // Requests the user's folders. The reply arrives in callFolderAdd, which fills rvPlayList.
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", Preference.preferenceInstance(getActivity()).getUserId());
        param.put("status", "1");
        param.put("folderName", "");
        getPresenter().callApiFolderAdd(param);
        // The shuffle and repeat icons mirror the shared flags, so their state carries over when
        // the fragment is recreated.
        if (!Constant.isSuffle) {
            appIvShuffle.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorShuffleDisable));
        } else {
            appIvShuffle.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorShuffleEnable));
        }
        if (!Constant.isRepeat) {
            appIvRepeat.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorShuffleDisable));
        } else {
            appIvRepeat.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorShuffleEnable));
        }
        return view;
    }

    /**
     * On resume the favourite tint is taken from the queued item's favourite id, where "0" means
     * not favourite, rather than from Realm. An unset playPos of -1 or an empty queue leaves the
     * tint unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (Constant.playPos != -1) {
                if (!Constant.listPlay.isEmpty()) {
                    if (Constant.listPlay.get(Constant.playPos).getFavouriteid().equals("0")) {
                        appIvFavorite.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorUnFavourite));
                    } else {
                        appIvFavorite.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorFavouriteDialog));
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public MusicPresenter createPresenter() {
        return new MusicPresenter();
    }

    @NonNull
    @Override
    public MusicView attachView() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.appIvShuffle, R.id.appIvPrevious, R.id.appIvNext, R.id.appIvRepeat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appIvShuffle:
                setShuffle();
                break;
            case R.id.appIvPrevious:
                previous();
                break;
            case R.id.appIvNext:
                next();
                break;
            case R.id.appIvRepeat:
                setRepeat();
                break;
        }
    }

    /**
     * The skip is delegated to PlayerService. The seek bar is updated at once, even when the queue
     * is empty and only a toast is shown.
     */
    public void next() {
        if (Constant.listPlay.size() > 0) {
            AppUtils.startService(getActivity(), PlayerService.ACTION_SKIP, PlayerService.class);
        } else {
            AppUtils.showToast(getActivity(), getResources().getString(R.string.no_song_selected));
        }
        seekUpdation();
    }

    public void previous() {
        if (Constant.listPlay.size() > 0) {
            AppUtils.startService(getActivity(), PlayerService.ACTION_REWIND, PlayerService.class);
        } else {
            AppUtils.showToast(getActivity(), getResources().getString(R.string.no_song_selected));
        }
    }

    /**
     * Only the shared flag and the icon tint change here. PlayerService reads Constant.isSuffle
     * and Constant.isRepeat when choosing the next song.
     */
    public void setShuffle() {
        if (Constant.isSuffle) {
            Constant.isSuffle = false;
            appIvShuffle.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorShuffleDisable));
        } else {
            Constant.isSuffle = true;
            appIvShuffle.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorShuffleEnable));
        }
    }

    public void setRepeat() {
        if (Constant.isRepeat) {
            Constant.isRepeat = false;
            appIvRepeat.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorShuffleDisable));
        } else {
            Constant.isRepeat = true;
            appIvRepeat.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorShuffleEnable));
        }
    }

    /**
     * Each returned folder is stored in Realm before the list is shown, which gives offline mode
     * folder records to work from.
     */
    @Override
    public void callFolderAdd(AddToFolderResponse response) {
        List<Result> listFolder = response.getResult();
        for (int i = 0; i < listFolder.size(); i++) {
            DBQuery.with(getActivity()).realmInsert(new Result(
                    listFolder.get(i).getSubId(),
                    listFolder.get(i).getFolderName(),
                    listFolder.get(i).getUserId()));
        }
        adapterMusicAddToFolder = new AdapterMusicAddToFolder(getActivity(), response.getResult());
        adapterMusicAddToFolder.setOnListener(this);
        rvPlayList.setAdapter(adapterMusicAddToFolder);
    }

    // Build the song list of a folder from the server response
    @Override
    public void callPostSubPlayList(SubPlayListResponse response) {
        // Any code other than 200 is ignored, leaving the current list on screen. Only the id,
        // artist, URL, title and duration are carried over, and the other ItemSong fields are
        // empty strings.
        if (response.getCode() == 200) {
            List<SubPlaylistId> listSubPlaylistId = response.getSubplaylistId();
            arrayList = new ArrayList<>();
            for (SubPlaylistId subPlaylistId : listSubPlaylistId) {
                ItemSong objItem = new ItemSong(subPlaylistId.getId(),
                        "",
                        "",
                        subPlaylistId.getMp3Artist(),
                        subPlaylistId.getMp3Url(),
                        "",
                        "",
                        subPlaylistId.getMp3Title(),
                        subPlaylistId.getMp3Duration(),
                        "");
                arrayList.add(objItem);
            }
            showSongs();
        }
    }

    // Show the picked folder's songs in place of the play queue
    private void showSongs() {
        musicAdapter = new MusicAdapter(getActivity(), arrayList);
        musicAdapter.setOnListener(this);
        recyclerView.setAdapter(musicAdapter);
    }

    @Override
    public void callDeleteFolder(Response response) {

    }

    @Override
    public void callDeleteSong(Response response) {
    }

    @Override
    public void onFailure(String message) {
        AppUtils.showToast(getActivity(), "" + message);
    }

    // Load songs of the selected folder, online or from downloaded files
    @SuppressLint("SetTextI18n")
    @Override
    public void onClickAddToPlayList(Result result) {
        llSelectPlayList.setVisibility(View.VISIBLE);
        appTvTitlePlayList.setText("" + result.getFolderName().toUpperCase());
        FOLDER_ID = result.getSubId();
        // Online, the songs come back through callPostSubPlayList. Offline, the Realm records for
        // the folder are kept only if their file exists under the external-storage folder named by
        // FOLDER_ID, and the item URL becomes that absolute file path, so songs that are not on
        // the device are left out.
        if (AppUtils.isInternetNoMsg(Objects.requireNonNull(getActivity()))) {
            HashMap<String, String> param = new HashMap<>();
            param.put("subplaylistId", result.getSubId());
            param.put("userId", Preference.preferenceInstance(getActivity()).getUserId());
            getPresenter().callApiSubPlayList(param);
        } else {
            arrayList = new ArrayList<>();
            RealmResults<SubPlaylistId> rlMusic = DBQuery.with(getActivity()).checkFolderId(FOLDER_ID);
            List<SubPlaylistId> listMusic = new ArrayList<>();
            for (int i = 0; i < rlMusic.size(); i++) {
                String MUSIC_DIRECTORY = "/MusicalByte/music/music/" + FOLDER_ID + "/";
                File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + MUSIC_DIRECTORY);
                File file = new File(root, rlMusic.get(i).getMp3Url());
                if (file.exists()) {
                    listMusic.add(new SubPlaylistId(
                            rlMusic.get(i).getUuidsubplaylistid(),
                            rlMusic.get(i).getFolderid(),
                            rlMusic.get(i).getId(),
                            rlMusic.get(i).getMp3Title(),
                            rlMusic.get(i).getMp3Url(),
                            rlMusic.get(i).getMp3Duration(),
                            rlMusic.get(i).getMp3Artist()));
                    arrayList.add(new ItemSong(
                            rlMusic.get(i).getId(),
                            "", "",
                            rlMusic.get(i).getMp3Artist(),
                            root + "/" + rlMusic.get(i).getMp3Url(),
                            "", "",
                            rlMusic.get(i).getMp3Title(),
                            rlMusic.get(i).getMp3Duration(),
                            ""));
                }

            }
            showSongs();
        }
    }

    @Override
    public void onLongClickDeleteFolder(int position, Result result) {
        deleteFolderPos = position;
        dialogDeleteFolder(result.getSubId());
    }

    @Override
    public void onClickMusicBySong(int position) {
        // Tapping the song already at playPos, on the music screen, while the queue itself is
        // shown (arrayList null or equal to listPlay), sends ACTION_NOTI_PLAY to toggle the
        // current song. Any other tap replaces the queue with the shown list and starts that
        // position from the beginning. For example, with the queue at position 2, tapping row 2 of
        // the queue toggles it, but tapping row 2 of a different folder starts that folder's third
        // song.
        if (Constant.playPos == position && Constant.frag.equalsIgnoreCase("music") && (arrayList == null || arrayList.equals(Constant.listPlay))) {
            Constant.context = getActivity();
            if (Constant.frag.equals("radio")) {
                Constant.frag = "radio";
            } else {
                Constant.frag = "music";
            }
            Intent intent = new Intent(getActivity(), PlayerService.class);
            intent.setAction(PlayerService.ACTION_NOTI_PLAY);
            getActivity().startService(intent);
            if (Constant.listPlay.size() != 0)
                Glide.with(this).load(Constant.listPlay.get(Constant.playPos).getImagesmall()).into(rlMain);
        } else {
            Constant.isOnline = true;
            if (Constant.frag.equals("radio")) {
                Constant.frag = "radio";
            } else {
                Constant.frag = "music";
            }
            // The queue is refilled in place with clear and addAll, so other holders of the
            // Constant.listPlay reference see the new songs.
            if (arrayList != null) {
                Constant.listPlay.clear();
                Constant.listPlay.addAll(arrayList);
            }
            Constant.playingid = Constant.listPlay.get(position).getId();
            Constant.context = getActivity();
            Constant.playPos = position;
            AppUtils.startService(Constant.context, PlayerService.ACTION_FIRST_PLAY, PlayerService.class);
            if (Constant.listPlay.size() != 0)
                Glide.with(this).load(Constant.listPlay.get(Constant.playPos).getImagesmall()).into(rlMain);
            musicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickMusicBySongOptionMenu(int position, ItemSong itemSong) {
        // The song is kept in the static musicFavourite field because DialogMusic.newInstance
        // takes no arguments. FOLDER_ID is stored with it, so a folder should have been opened
        // first.
        Constant.FAVOURITE = "5";
        Constant.frag = "music";
        musicFavourite = new MusicFavourite(
                UUID.randomUUID().toString(),
                itemSong.getId(),
                FOLDER_ID,
                itemSong.getMp3Name(),
                itemSong.getMp3Url(),
                itemSong.getDuration(),
                itemSong.getArtist(),
                itemSong.getImagesmall());
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogMusic.newInstance().show(fm, "");
    }

    // Delete Song
    @Override
    public void onLongClickDeleteSong(int position, ItemSong itemSong) {
        deleteSignleSongPos = position;
        HashMap<String, String> param = new HashMap<>();
        param.put("song_id", itemSong.getId());
        param.put("user_id", Preference.preferenceInstance(getActivity()).getUserId());
        param.put("folder_id", FOLDER_ID);
        dialogDeleteSong(param);
    }

    // Delete Folder
    protected void dialogDeleteFolder(String subId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorMusicDelete)));
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_app_close, null);
        alertDialog.setView(dialogView);
        AppCompatTextView appTvMsg = dialogView.findViewById(R.id.appTvMsg);
        AppCompatTextView appTvYes = dialogView.findViewById(R.id.appTvYes);
        AppCompatTextView appTvNo = dialogView.findViewById(R.id.appTvNo);
        appTvMsg.setText("Do you want to delete it?");
        // The folder row is removed, the title is reset and the song list is emptied right after
        // the request is sent. callDeleteFolder does nothing with the reply. A failure to clear
        // the song list is ignored.
        appTvYes.setOnClickListener(v -> {
            HashMap<String, String> param = new HashMap<>();
            param.put("user_id", Preference.preferenceInstance(getActivity()).getUserId());
            param.put("sub_id", subId);
            getPresenter().callApiDeleteFolder(param);
            AppUtils.showToast(getActivity(), "Delete Successful");
            adapterMusicAddToFolder.deleteFolder(deleteFolderPos);
            appTvTitlePlayList.setText("Select Playlist");
            try {
                musicAdapter.clearData(new ArrayList<>());
            } catch (Exception ignored) {
            }
            alertDialog.dismiss();
        });
        appTvNo.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    // Delete Song
    protected void dialogDeleteSong(HashMap<String, String> param) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorMusicDelete)));
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_app_close, null);
        alertDialog.setView(dialogView);
        AppCompatTextView appTvMsg = dialogView.findViewById(R.id.appTvMsg);
        AppCompatTextView appTvYes = dialogView.findViewById(R.id.appTvYes);
        AppCompatTextView appTvNo = dialogView.findViewById(R.id.appTvNo);
        appTvMsg.setText("Do you want to delete it?");
        // The row at the saved position is removed and the toast is shown as soon as the request
        // is sent. callDeleteSong does nothing with the reply.
        appTvYes.setOnClickListener(v -> {
            getPresenter().callApiDeleteSong(param);
            AppUtils.showToast(getActivity(), "Delete Successful");
            musicAdapter.deleteSong(deleteSignleSongPos);
            alertDialog.dismiss();
        });
        appTvNo.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

}
