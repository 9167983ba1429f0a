/*
 * Exercises favourites, playlists, downloads and the music tab of the logged-in app against the
 * REST server and the local DBQuery store. Tests open MainActivity through openMain or
 * openArtistSongs and switch tabs with tab. They read RecyclerView rows through row, which waits
 * for an exact item count before returning a view. pick drives the song options dialog, confirm
 * answers the delete prompt and settle waits for the progress dialog to close. playlistWithSongs
 * builds fixture data by calling the API directly. Playback is checked through the static
 * Constant.listPlay and Constant.playPos rather than through the player screen.
 */
package com.bravora.musicbyte;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.bravora.musicbyte.activity.AddToPlayListActivity;
import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.adapter.AdapterFavourite;
import com.bravora.musicbyte.adapter.MusicAdapter;
import com.bravora.musicbyte.connection.RestClient;
import com.bravora.musicbyte.connection.RestService;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.constant.RestConstant;
import com.bravora.musicbyte.fragment.dialog.DialogMusic;
import com.bravora.musicbyte.model.artist.artistbysong.ModelArtistBySong;
import com.bravora.musicbyte.model.local.MusicFavourite;
import com.bravora.musicbyte.query.DBQuery;
import com.bravora.musicbyte.service.PlayerService;
import com.bravora.musicbyte.utils.Preference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LibraryTest extends AppTestBase {

    /**
     * Set by openMain; helpers such as tabs, screen and pick read through it.
     */
    private MainActivity main;

    /** Logs in, opens MainActivity and returns the user id. */
    private String openMain() {
        // The returned id is what playlistWithSongs needs as its owner.
        String userId = logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return userId;
    }

    private Fragment tabs() {
        return shown(main, R.id.fragment);
    }

    private View screen() {
        // Looked up on every call so it follows whichever fragment fmHome holds after a tab
        // switch.
        return tabs().getChildFragmentManager().findFragmentById(R.id.fmHome).getView();
    }

    /** A tab of HomeTabFragment's bar (the bar follows the fmHome container). */
    private void tab(int id) {
        click(((ViewGroup) tabs().getView()).getChildAt(1).findViewById(id));
    }

    /** Waits until the screen's list shows n rows, and returns row i. */
    private View row(int rvId, int n, int i) {
        // The RecyclerView is looked up inside the condition because the screen's fragment and
        // views can be replaced while waiting. The count must equal n exactly, so a list with more
        // or fewer rows keeps this waiting.
        waitFor(() -> {
            RecyclerView rv = screen().findViewById(rvId);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == n;
        });
        RecyclerView rv = screen().findViewById(rvId);
        // With n = 0 this only waits for an empty list and returns null; for example,
        // row(R.id.rvFavourite, 0, 0) confirms that a removal emptied the favourites.
        return n == 0 ? null : row(rv, i);
    }

    private View openArtistSongs() {
        openMain();
        click(screen().findViewById(R.id.appIvArtis));
        // The artist list must have 3 rows; tapping the first opens a song list that must also
        // hold 3 rows.
        click(row(R.id.rvArtist, 3, 0));
        View song = row(R.id.rvArtistBySong, 3, 0);
        assertEquals("Neon Rain", text(song, R.id.appTvSongName));
        return song;
    }

    /** Picks an item of the open song options dialog (DialogMusic) and returns its label. */
    private String pick(int item) {
        // Idling first lets the dialog fragment added by the option tap be committed before the
        // fragment list is scanned.
        idle();
        DialogMusic dialog = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last DialogMusic found; if none is shown, dialog stays null and the next
            // line throws NullPointerException.
            if (f instanceof DialogMusic) dialog = (DialogMusic) f;
        }
        ListView list = ((AlertDialog) dialog.getDialog()).getListView();
        // The label is read before the click so tests can check which option each index maps to.
        String label = list.getAdapter().getItem(item).toString();
        // Uses item as both position and id; no row view is passed.
        list.performItemClick(null, item, item);
        idle();
        return label;
    }

    private String playlistWithSongs(String userId, String... songIds) {
        // Goes straight to the API, not through the UI, and blockingFirst waits for each response
        // on the test thread.
        RestService api = RestClient.restClientInstance(app).getService();
        HashMap<String, String> p = new HashMap<>();
        p.put("userId", userId);
        // The fixed folder name is why tests expect a "ROAD TRIP" row.
        p.put("folderName", "Road trip");
        p.put("status", "1");
        // The new folder's id is read from the subId of the first result entry and is used for
        // every song added below.
        String folderId = api.apiPostAddFolder(RestConstant.API_POST_ADD_FOLDER, p).blockingFirst().getResult().get(0).getSubId();
        // With no song ids the playlist is created empty, as musicTabDeletesAPlaylist needs.
        for (String songId : songIds) {
            HashMap<String, String> s = new HashMap<>();
            s.put("userId", userId);
            s.put("folderId", folderId);
            s.put("songId", songId);
            api.apiPostAddToPlayList(RestConstant.API_POST_ADD_PLAY_LIST, s).blockingFirst();
        }
        return folderId;
    }

    /** Waits until the screen's server calls have been answered (its progress dialog is gone). */
    private static void settle() {
        // Passes when no dialog was ever shown or the latest one is hidden.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Confirms the app's delete dialog and waits for the server's answer. */
    private static void confirm() {
        // appTvYes is looked up in the latest alert dialog, so the delete prompt must be the most
        // recent one.
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.appTvYes));
        settle();
    }

    @Test
    public void favouriteFromSongOptionsIsListedAndRemovedThere() {
        click(openArtistSongs().findViewById(R.id.appIvOptionMenu));
        // Index 0 adds the song to favourites; its song id "1" is the key checkFavourite looks up.
        assertEquals("Add to favourite", pick(0));
        assertEquals(1, DBQuery.with(app).checkFavourite("1").size());

        tab(R.id.appIvFavorite);
        View fav = row(R.id.rvFavourite, 1, 0);
        assertEquals("Neon Rain", text(fav, R.id.appTvSongName));
        click(fav.findViewById(R.id.appIvOptionMenu));
        assertEquals("Remove from favourite", pick(0));
        // Waits for the favourites list to drop to zero rows after the removal.
        row(R.id.rvFavourite, 0, 0);
        assertTrue(DBQuery.with(app).checkFavourite("1").isEmpty());
        RecyclerView rv = screen().findViewById(R.id.rvFavourite);
        ((AdapterFavourite) rv.getAdapter()).filter(""); // the search copy lost it too
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void addToPlaylistCreatesPlaylistAndAddsTheSong() {
        click(openArtistSongs().findViewById(R.id.appIvOptionMenu));
        // Index 1 starts AddToPlayListActivity; the chosen song's id is kept in the static
        // DialogMusic.song_id.
        pick(1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddToPlayListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", DialogMusic.song_id);

        AddToPlayListActivity add = Robolectric.buildActivity(AddToPlayListActivity.class, next).setup().get();
        RecyclerView rv = add.findViewById(R.id.rvAddToPlayList);
        // The adapter may be set while still empty, since this user has no playlists yet.
        waitFor(() -> rv.getAdapter() != null);
        ((EditText) add.findViewById(R.id.appEdtAddToPlayList)).setText("Road trip");
        click(add.findViewById(R.id.appBtnSubmit));
        assertEquals("Playlist created", awaitToast());
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // A manual layout makes the RecyclerView create its row views, so getChildAt(0) is not
        // null.
        rv.layout(0, 0, 1000, 3000);
        assertEquals("ROAD TRIP", text(rv.getChildAt(0), R.id.appTvFolderName));
        // Clears the toasts so the check below cannot see the earlier "Playlist created".
        ShadowToast.reset();
        click(rv.getChildAt(0));
        // Tapping the folder adds the song and closes the activity; the wait ends when it
        // finishes.
        waitFor(add::isFinishing);
        assertEquals("Song added to Road trip", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadEnqueuesIntoTheOfflineFolderAndStoresTheRow() throws Exception {
        click(openArtistSongs().findViewById(R.id.appIvOptionMenu));
        assertEquals("Download", pick(2));
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one DownloadManager request is expected.
        assertEquals(1, shadowOf(dm).getRequestCount());
        File file = new File(shadowOf(shadowOf(dm).getRequest(0)).getDestination().getPath());
        // The destination is a fixed path under external storage that ends in the song's file
        // name.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "MusicalByte/music/artist/1/neon_rain.mp3"), file);
        assertTrue(Constant.ISDOWNLOAD);
        // The stored row keeps only the file name, not a full URL.
        assertEquals("neon_rain.mp3", DBQuery.with(app).realmList(ModelArtistBySong.class).get(0).getMp3Url());

        file.createNewFile(); // the download completes; offline, the artist's screen lists it
        // With the network off, the artist screen must list from local data.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tab(R.id.appIvHome);
        click(screen().findViewById(R.id.appIvArtis));
        click(row(R.id.rvArtist, 3, 0));
        // Offline, the artist shows one song: only the file that exists.
        assertEquals("Neon Rain", text(row(R.id.rvArtistBySong, 1, 0), R.id.appTvSongName));
    }

    @Test
    public void myPlaylistsListsTheUsersPlaylistsAndOpensOne() {
        // openMain's user id owns a playlist holding songs 2 and 5.
        playlistWithSongs(openMain(), "2", "5");
        click(screen().findViewById(R.id.appIvPlayList));
        View playlist = row(R.id.rvMyPlayList, 1, 0);
        assertEquals("ROAD TRIP", text(playlist, R.id.appTvTitle));
        click(playlist);
        assertEquals("Lanterns", text(row(R.id.rvMyPlayListBySong, 2, 1), R.id.appTvSongName));
        // The title bar shows the folder name as entered, not in capitals.
        assertEquals("Road trip", MainActivity.appTvTitle.getText().toString());
        View song = row(R.id.rvMyPlayListBySong, 2, 1).findViewById(R.id.appIvPlay);
        click(song);
        // The first tap on a song starts PlayerService with ACTION_FIRST_PLAY.
        assertEquals(PlayerService.ACTION_FIRST_PLAY, shadowOf(app).getNextStartedService().getAction());
        click(song); // the playing song: pause
        // A second tap on the same row sends ACTION_NOTI_PLAY instead.
        assertEquals(PlayerService.ACTION_NOTI_PLAY, shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void musicTabDeletesASongOfThePlaylist() {
        playlistWithSongs(openMain(), "2", "5");
        tab(R.id.appIvMusic);
        click(row(R.id.rvPlayList, 1, 0));
        // Tapping the folder loads its songs from the server; settle waits for that.
        settle();
        assertEquals("Lanterns", text(row(R.id.recyclerView, 2, 1), R.id.appTvSongName)); // the playlist's songs
        // A long press on the second song opens the delete prompt.
        row(R.id.recyclerView, 2, 1).performLongClick();
        confirm();
        assertEquals("Delete Successful", ShadowToast.getTextOfLatestToast());
        ((MusicAdapter) screen().<RecyclerView>findViewById(R.id.recyclerView).getAdapter()).filter(""); // the search copy lost it too
        click(row(R.id.recyclerView, 1, 0).findViewById(R.id.appIvPlay)); // plays from the playlist
        // After Lanterns is removed, only Paper Hearts is left, and it plays from position 0.
        assertEquals("Paper Hearts", Constant.listPlay.get(Constant.playPos).getMp3Name());

        tab(R.id.appIvHome);
        click(screen().findViewById(R.id.appIvPlayList));
        click(row(R.id.rvMyPlayList, 1, 0));
        // The playlist screen reloads from the server and shows only the remaining song, so the
        // delete reached the server.
        assertEquals("Paper Hearts", text(row(R.id.rvMyPlayListBySong, 1, 0), R.id.appTvSongName));
    }

    @Test
    public void musicTabDeletesAPlaylist() {
        click(openArtistSongs().findViewById(R.id.appIvPlay)); // the play queue: the artist's 3 songs
        // A playlist with no songs, owned by the logged-in user.
        playlistWithSongs(Preference.preferenceInstance(app).getUserId());
        tab(R.id.appIvMusic);
        View folder = row(R.id.rvPlayList, 1, 0);
        assertEquals("ROAD TRIP", text(folder, R.id.appTvFolderName));
        folder.performLongClick();
        confirm();
        assertEquals("Delete Successful", ShadowToast.getTextOfLatestToast());
        // Waits for the music tab's playlist list to become empty.
        row(R.id.rvPlayList, 0, 0);
        assertEquals(3, Constant.listPlay.size()); // the play queue stays

        tab(R.id.appIvHome);
        click(screen().findViewById(R.id.appIvPlayList));
        // The home playlist screen also shows no playlists.
        row(R.id.rvMyPlayList, 0, 0);
    }



    @Test
    public void aPlaylistSongAtTheRowOfASongPlayedFromHomePlays() {
        playlistWithSongs(openMain(), "2", "5");
        click(screen().findViewById(R.id.appIvPlayList));
        click(row(R.id.rvMyPlayList, 1, 0));
        // Plays row 0 of the playlist first.
        click(row(R.id.rvMyPlayListBySong, 2, 0).findViewById(R.id.appIvPlay)); // Paper Hearts
        tab(R.id.appIvHome);
        // Then plays row 0 of the home latest list, which replaces the play queue.
        click(row(R.id.rvLatest, 4, 0)); // Pulse Drive
        click(screen().findViewById(R.id.appIvPlayList));
        click(row(R.id.rvMyPlayList, 1, 0));
        click(row(R.id.rvMyPlayListBySong, 2, 0).findViewById(R.id.appIvPlay));
        // Tapping row 0 of the playlist again must play the playlist's song, not the song that row
        // 0 held in the latest list.
        assertEquals("Paper Hearts", Constant.listPlay.get(Constant.playPos).getMp3Name());
    }

    @Test
    public void afterRemovingAFavouriteThePlayingRowPlaysTheSongNowThere() {
        openMain();
        for (String title : new String[]{"Neon Rain", "Paper Hearts", "Run the Night"}) {
            // The title fills the first three fields; LocalStoreTest's favourite helper passes
            // those as key, song id and title, so each row is distinct.
            DBQuery.with(app).realmInsert(new MusicFavourite(title, title, title, "", "3:00", "Nova Reed", 1, ""));
        }
        tab(R.id.appIvFavorite);
        // Row 1 of three is the song playing before the removal.
        click(row(R.id.rvFavourite, 3, 1).findViewById(R.id.appIvPlay)); // Paper Hearts
        click(row(R.id.rvFavourite, 3, 0).findViewById(R.id.appIvOptionMenu));
        assertEquals("Remove from favourite", pick(0));
        // After the removal, row 1 holds a different song, and the tap must play that one.
        click(row(R.id.rvFavourite, 2, 1).findViewById(R.id.appIvPlay));
        assertEquals("Run the Night", Constant.listPlay.get(Constant.playPos).getMp3Name());
    }

    @Test
    public void musicTabPlaysThePickedPlaylistsSongWhereTheQueueStands() {
        click(openArtistSongs().findViewById(R.id.appIvPlay)); // the play queue: the artist's 3 songs
        playlistWithSongs(Preference.preferenceInstance(app).getUserId(), "2", "5");
        tab(R.id.appIvMusic);
        // The music tab first lists the play queue, so it has 3 rows; row 1 is its second song.
        click(row(R.id.recyclerView, 3, 1).findViewById(R.id.appIvPlay)); // the queue's second song
        deliver();
        // Opening the playlist replaces the list with its 2 songs.
        click(row(R.id.rvPlayList, 1, 0));
        settle();
        click(row(R.id.recyclerView, 2, 1).findViewById(R.id.appIvPlay)); // the playlist's second song
        deliver();
        assertEquals("Lanterns", Constant.listPlay.get(Constant.playPos).getMp3Name());
        // Checks both the static flag and the shadowed MediaPlayer state, so it passes only once
        // playback has actually started.
        waitFor(() -> Constant.isPlaying && player().getState() == ShadowMediaPlayer.State.STARTED);
    }
}
