/*
 * Downloads screen. It scans the MusicalByte/music folder on external storage and every folder
 * below it for audio files, and lists each one as an ItemSong with its path, name and duration.
 * Tapping a row asks PlayerService either to toggle the song already playing from this list or to
 * start playing the tapped song. The choice is made by comparing the shared Constant playback
 * fields with this list. The static title and search views on MainActivity are changed here, so
 * MainActivity must have created them before this view is built.
 */
package com.bravora.musicbyte.fragment;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.adapter.AdapterSongList;
import com.bravora.musicbyte.baseclass.BaseFragment;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.model.ItemSong;
import com.bravora.musicbyte.service.PlayerService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class DownloadsFragment extends BaseFragment {

    private ArrayList<ItemSong> arrayList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        MainActivity.appTvTitle.setVisibility(View.VISIBLE);
        MainActivity.llSearch.setVisibility(View.GONE);
        TextView tvNodata = view.findViewById(R.id.tvNodata);
        RecyclerView rvDownload = view.findViewById(R.id.rvFavourite);
        setRecyclerView(rvDownload, 0, recyclerViewLinearLayout);

        // The list belongs to the fragment instance and outlives its view. Without this clear, a
        // second onCreateView would list every file twice.
        arrayList.clear();
        addSongs(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/MusicalByte/music"));
        rvDownload.setAdapter(new AdapterSongList(arrayList));
        // Listeners are set on rows as they attach, and the position is read at click time. A
        // recycled row therefore always plays the song it currently shows.
        rvDownload.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View child) {
                child.setOnClickListener(v -> onClickSong(rvDownload.getChildAdapterPosition(v)));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
                child.setOnClickListener(null);
            }
        });
        // An empty folder, or one that is missing or unreadable, shows the no-data text instead of
        // the list.
        tvNodata.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
        rvDownload.setVisibility(arrayList.isEmpty() ? View.GONE : View.VISIBLE);
        return view;
    }

    // Every audio file downloaded by DialogMusic, in all sub folders
    private void addSongs(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null when the path does not exist, is not a folder or cannot be read.
        // In each case that folder is skipped.
        if (files == null) return;
        // Sorting by path fixes the order, and each sub folder is walked where it sorts. For
        // example, a.mp3, b/ and c.mp3 give a.mp3, then b's files, then c.mp3.
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                addSongs(file);
            } else if (file.getName().toLowerCase().matches(".*\\.(mp3|m4a|aac|wav|ogg)")) {
                // The regex guarantees a dot, so lastIndexOf never returns -1 here. For example,
                // Track 1.mp3 becomes Track 1.
                String name = file.getName().substring(0, file.getName().lastIndexOf('.'));
                // The first argument is the item's index in the list, written as a string.
                arrayList.add(new ItemSong("" + arrayList.size(), "", "0", null, "", "",
                        file.getAbsolutePath(), "", "", name, getDuration(file), ""));
            }
        }
    }

    private String getDuration(File file) {
        long milliseconds = 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // The retriever is released even if reading fails. A missing duration makes parseLong
            // throw, which is caught, and leaves 0 milliseconds, shown as 0:00.
            try {
                retriever.setDataSource(file.getAbsolutePath());
                milliseconds = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } finally {
                retriever.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, 185000 ms is 185 s: 185 % 60 = 5 seconds and 185 / 60 = 3 minutes, giving
        // 3:05. The seconds are padded to two digits and the minutes are not.
        long seconds = milliseconds / 1000 % 60;
        return milliseconds / 1000 / 60 + ":" + (seconds < 10 ? "0" : "") + seconds;
    }

    private void onClickSong(int position) {
        // NO_POSITION means the tapped row is no longer bound to an item, so the tap is ignored.
        if (position == RecyclerView.NO_POSITION) return;
        Constant.context = getActivity();
        Intent intent = new Intent(getActivity(), PlayerService.class);
        // Same position and same source list means the tapped song is the current one, so the
        // service gets the play action used for notification controls rather than a restart.
        if (Constant.playPos == position && Constant.frag.equalsIgnoreCase("download")) {
            intent.setAction(PlayerService.ACTION_NOTI_PLAY);
        } else {
            Constant.isOnline = false;
            Constant.isPlaying = true;
            Constant.frag = "download";
            // Items are copied into the shared play list so that clearing arrayList on the next
            // onCreateView does not empty the queue being played.
            Constant.listPlay.clear();
            Constant.listPlay.addAll(arrayList);
            Constant.playPos = position;
            intent.setAction(PlayerService.ACTION_FIRST_PLAY);
        }
        // requireNonNull throws if the fragment has been detached by the time the tap is handled.
        Objects.requireNonNull(getActivity()).startService(intent);
    }
}
