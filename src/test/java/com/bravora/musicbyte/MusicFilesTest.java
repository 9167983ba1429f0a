/*
 * Tests the drawer's device music and downloads screens. The first test registers the in-memory
 * Media provider with three audio rows. The second creates files under the app's external music
 * folder and gives their durations to the shadow metadata retriever. Each test opens its screen
 * with drawerMenuClick, checks the rows, taps one and calls play, which delivers the player
 * intents and checks that the chosen file plays. Each then rebuilds the screen, by recreation or
 * by detach and attach, and checks what is left.
 */
package com.bravora.musicbyte;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MusicFilesTest extends AppTestBase {

    /** The device's MediaStore audio table. */
    public static class Media extends ContentProvider {
        /**
         * An in-memory database made in onCreate; its rows last only as long as this provider
         * instance.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The columns carry the MediaStore.Audio.Media names that addAudio fills.
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title, artist, _data, duration INTEGER, is_music INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the URI: every query reads the audio table, with no grouping or having
            // clause.
            return db.query("audio", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the given URI; SQLiteDatabase.insert returns -1 on
            // failure, so the URI would end in -1.
            return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void myMusicListsDeviceSongsAndPlaysTheTappedOne() {
        // Grants both storage permissions up front, before the screen is opened.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registering under MediaStore.AUTHORITY sends the app's MediaStore audio queries to
        // Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        addAudio("Morning Walk", "Ann", "/sdcard/Music/walk.mp3", 185000, 1);
        // A row with is_music 0; the list must leave it out, giving 2 rows.
        addAudio("Ping", "System", "/system/media/ping.ogg", 1000, 0);
        addAudio("Late Train", "Bob", "/sdcard/Music/train.mp3", 62000, 1);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Drawer position 1 opens the device music list.
        main.drawerMenuClick(1);
        idle();
        ListView list = main.findViewById(R.id.activity_list_songs_list);
        waitFor(() -> list.getAdapter() != null);
        // Lays out the ListView so getChildAt returns row views.
        layout(list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Morning Walk", text(list.getChildAt(0), R.id.appTvSongName));
        assertEquals("Bob", text(list.getChildAt(1), R.id.appTvCatName));
        // A duration of 62000 ms shows as 1:02.
        assertEquals("1:02", text(list.getChildAt(1), R.id.appTvMusicDuration));

        // Taps the second row, using 1 as both position and id.
        list.performItemClick(list.getChildAt(1), 1, 1);
        play("/sdcard/Music/train.mp3");
        assertEquals("mymusic", Constant.frag);
        // The queue holds the listed songs, so the tapped row's position, 1, becomes playPos.
        assertEquals(1, Constant.playPos);
        assertEquals("Late Train", Constant.listPlay.get(1).getMp3Name());

        PausedExecutorService scans = new PausedExecutorService();
        // AsyncTasks created after this run only when scans.runAll is called, so the test controls
        // when the scan finishes.
        ShadowPausedAsyncTask.overrideExecutor(scans);
        controller.recreate(); // the device turns: the screen is made again, then the home screen replaces it
        scans.runAll(); // its scan ends after it has gone
        idle();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)); // no "Fetching songs..." is left
    }

    @Test
    public void downloadsListsSavedFilesAndPlaysFromTheTappedOne() throws IOException {
        File music = new File(Environment.getExternalStorageDirectory(), "MusicalByte/music");
        // Two mp3 files in different subfolders plus an image; only the two mp3 files are listed.
        File first = file(music, "artist/1/neon_rain.mp3");
        File second = file(music, "music/12/lanterns.mp3");
        file(music, "cover.jpg");
        // Durations are in milliseconds: 222000 is 3:42 and 236000 is 3:56.
        ShadowMediaMetadataRetriever.addMetadata(first.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "222000");
        ShadowMediaMetadataRetriever.addMetadata(second.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "236000");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.drawerMenuClick(2);
        idle();
        RecyclerView rv = main.findViewById(R.id.rvFavourite);
        layout(rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The song name is the file name without its extension.
        assertEquals("neon_rain", text(rv.getChildAt(0), R.id.appTvSongName));
        assertEquals("3:56", text(rv.getChildAt(1), R.id.appTvMusicDuration));

        click(rv.getChildAt(1));
        play(second.getAbsolutePath());
        assertEquals("download", Constant.frag);
        // Playing a downloaded file sets the static online flag to false.
        assertFalse(Constant.isOnline);
        assertEquals(2, Constant.listPlay.size());
        // The queue holds both downloads, and the tapped second row gives playPos 1.
        assertEquals(1, Constant.playPos);

        Fragment downloads = shown(main, R.id.fragment); // its view is made again
        // Detach and attach with commitNow rebuild the fragment's view at once, and the list must
        // still hold both files.
        main.getSupportFragmentManager().beginTransaction().detach(downloads).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(downloads).commitNow();
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rvFavourite)).getAdapter().getItemCount());
    }

    private void addAudio(String title, String artist, String path, int duration, int isMusic) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.DATA, path);
        values.put(MediaStore.Audio.Media.DURATION, duration);
        values.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);
        // Inserts through the content resolver at the external audio URI, which reaches Media.
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static File file(File dir, String path) throws IOException {
        File file = new File(dir, path);
        // Makes the missing parent folders; createNewFile leaves an existing file as it is.
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    /** Hands the started intents to PlayerService and waits until the file plays. */
    private void play(String path) {
        deliver();
        waitFor(() -> Constant.isPlaying && player().getState() == State.STARTED);
        assertEquals(path, Constant.listPlay.get(Constant.playPos).getMp3Url());
        // The shadowed MediaPlayer's data source must be the same path.
        assertEquals(DataSource.toDataSource(path), player().getDataSource());
    }
}
