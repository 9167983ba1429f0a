/*
 * Lists audio files found on the device's external storage and hands a tapped one to PlayerService
 * for playback. onCreateView builds the list view and the loading dialog, then either requests the
 * storage permission or starts ScanSongs. ScanSongs runs SongList.scanSongs off the main thread.
 * Back on the main thread it turns each scanned Song into an ItemSong with a 1-based number and an
 * "m:ss" duration, and binds them to AdapterSong. Item clicks depend on arrayList having been
 * built by that step, since list positions index into it and the whole list is copied into the
 * shared Constant playback state.
 */
package com.bravora.musicbyte.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.adapter.AdapterSong;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.model.ItemSong;
import com.bravora.musicbyte.model.Song;
import com.bravora.musicbyte.model.SongList;
import com.bravora.musicbyte.service.PlayerService;

import java.util.ArrayList;
import java.util.Objects;

public class MyMusicFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Request code sent with the storage permission request below, so a permission result for it
     * carries this value.
     */
    public int WRITE_EXTERNAL_STORAGE = 1116;
    AdapterSong songAdapter;
    ListView songListView;
    ArrayList<Song> theSongs = new ArrayList<>();
    /**
     * Scanner whose songs list is read in onPostExecute, after doInBackground has filled it.
     */
    SongList scanSongs = new SongList();
    /**
     * Display items built from the scan; null until ScanSongs.onPostExecute runs, and kept in the
     * same order as the ListView positions.
     */
    private ArrayList<ItemSong> arrayList;
    private ProgressDialog mLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_music, container, false);

        songListView = view.findViewById(R.id.activity_list_songs_list);
        songListView.setOnItemClickListener(this);
        mLoader = new ProgressDialog(getActivity());
        mLoader.setMessage("Fetching songs...");
        // Not cancelable, so the dialog stays up until onPostExecute or onDestroyView dismisses
        // it.
        mLoader.setCancelable(false);

        /*NOTE: we should check if we already have permission to read external storage.
         * If yes, scan the songs.
         * If no, ask for permission*/
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE);
        } else {
            new ScanSongs().execute();
        }

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the track already current for this screen sends ACTION_NOTI_PLAY instead of
        // restarting it; a tap counts as the same track only by position and the "mymusic" tag.
        if (Constant.playPos == position && Constant.frag.equalsIgnoreCase("mymusic")) {
            Constant.context = getActivity();
            Intent i = new Intent(getActivity(), PlayerService.class);
            i.setAction(PlayerService.ACTION_NOTI_PLAY);
            Objects.requireNonNull(getActivity()).startService(i);
        } else {
            // Any other tap replaces the shared play queue with this screen's items and stores the
            // source tag and position in Constant before ACTION_FIRST_PLAY is sent, so those
            // fields are set before the service starts.
            Constant.isOnline = true;
            Constant.listPlay.clear();
            Constant.listPlay.addAll(arrayList);
            Constant.frag = "mymusic";
            Constant.isPlaying = true;
            Constant.context = getActivity();
            Constant.playPos = position;
            Intent intent = new Intent(getActivity(), PlayerService.class);
            intent.setAction(PlayerService.ACTION_FIRST_PLAY);
            getActivity().startService(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from outliving the view if the fragment is torn down
        // while a scan is still running.
        if (mLoader.isShowing())
            mLoader.dismiss();
    }

    class ScanSongs extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The isFinishing check skips showing the dialog on an activity that is closing, where
            // adding a window would fail.
            if (mLoader != null && !mLoader.isShowing() && !getActivity().isFinishing())
                mLoader.show();
        }

        @SuppressLint("LongLogTag")
        @Override
        protected String doInBackground(String... params) {
            // Any exception from the scan is caught and turned into a message string;
            // onPostExecute still shows it as a toast, after building the list from whatever
            // scanSongs.songs holds.
            try {
                scanSongs.scanSongs(getActivity(), "external");
            } catch (Exception e) {
                Log.e("Couldn't execute background task", e.toString());
                e.printStackTrace();
                return "Error while scanning songs";
            }
            return "Finished scanning songs";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The task can finish after the fragment was detached; without this guard
            // getActivity() would be null for the adapter and the toast.
            if (!isAdded()) return;
            arrayList = new ArrayList<>();
            theSongs = scanSongs.songs;
            for (int i = 0; i < theSongs.size(); i++) {
                // j is the 1-based number stored as the item's first field.
                int j = i + 1;
                long milliseconds = theSongs.get(i).getDuration(); // this is your time in milliseconds

                long minutes = milliseconds / 1000 / 60;
                // Example: 185000 ms gives 185000 / 1000 = 185 s, so minutes is 3 and seconds is
                // 5.
                long seconds = milliseconds / 1000 % 60;

                String stringSec = Long.toString(seconds);
                // seconds is 0 to 59, so the string has one or two digits; a single digit gets a
                // leading zero, so the example above displays "3:05".
                if (stringSec.length() >= 2) {
                    stringSec = stringSec.substring(0, 2);
                } else {
                    stringSec = "0" + stringSec;
                }

                arrayList.add(new ItemSong(
                        "" + j,
                        "",
                        "",
                        "mymusic",
                        "",
                        theSongs.get(i).getArtist(),
                        theSongs.get(i).getFilePath(),
                        "",
                        "",
                        theSongs.get(i).getTitle(),
                        minutes + ":" + stringSec,
                        ""
                ));
            }
            // A new adapter is built on each scan rather than the old one being updated.
            songAdapter = new AdapterSong(getActivity(), arrayList);
            songListView.setAdapter(songAdapter);
            if (mLoader != null) {
                if (mLoader.isShowing())
                    mLoader.dismiss();
            }
            Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
        }
    }
}
