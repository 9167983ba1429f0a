/*
 * Drives the home screen's artist, category, genre and radio lists against the server and against
 * cached data offline. Each test opens a fresh MainActivity through open, taps a home icon and
 * reads rows of the list that appears; playing is checked through Constant.listPlay,
 * Constant.playPos and the MediaPlayer state after deliver hands intents to PlayerService. Offline
 * tests first fill the cache online, add song rows to Realm and create empty song files, and
 * expect only songs of the tapped entry that have a file.
 */
package com.bravora.musicbyte;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.fragment.ArtistBySongFragment;
import com.bravora.musicbyte.fragment.CategoryBySongFragment;
import com.bravora.musicbyte.fragment.GenreBySongFragment;
import com.bravora.musicbyte.fragment.RadioFragment;
import com.bravora.musicbyte.model.artist.artistbysong.ModelArtistBySong;
import com.bravora.musicbyte.model.categorybysong.ModelCategoryBySong;
import com.bravora.musicbyte.model.genre.genrebysong.ModelGenereBySong;
import com.bravora.musicbyte.query.DBQuery;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CatalogueTest extends AppTestBase {

    /**
     * Null until the first open in a test, which is when the account gets created.
     */
    private MainActivity main;

    @Test
    public void artistsListServerArtistsAndTappingOneListsItsSongs() {
        RecyclerView artists = open(R.id.appIvArtis, R.id.rvArtist, true);
        // Artist names appear upper-cased in this list while song rows and the title show them as
        // given, e.g. "DJ Kestrel".
        assertEquals(Arrays.asList("NOVA REED", "THE QUIET HOURS", "DJ KESTREL"), texts(artists, R.id.appTvTitle));
        click(row(artists, 2));
        RecyclerView songs = list(R.id.rvArtistBySong, true);
        assertTrue(inHome() instanceof ArtistBySongFragment);
        assertEquals(Arrays.asList("Pulse Drive", "Night Rain Dub", "Deep Work"), texts(songs, R.id.appTvSongName));
        assertEquals("DJ Kestrel", text(row(songs, 0), R.id.appTvCatName));
        // The activity's static title view shows the tapped artist's name.
        assertEquals("DJ Kestrel", MainActivity.appTvTitle.getText().toString());
    }

    @Test
    public void categoriesListServerCategoriesAndTappingOneListsItsSongs() {
        RecyclerView categories = open(R.id.appIvCategory, R.id.rvArtist, true);
        assertEquals(Arrays.asList("Chill", "Workout", "Focus"), texts(categories, R.id.appTvCategoryName));
        // Row 1 is "Workout".
        click(row(categories, 1));
        assertTrue(inHome() instanceof CategoryBySongFragment);
        assertEquals(Arrays.asList("Run the Night", "Pulse Drive"), texts(list(R.id.rvCategoryBySong, true), R.id.appTvSongName));
    }

    @Test
    public void genresListServerGenresAndTappingOneListsItsSongsWithTheArtist() {
        RecyclerView genres = open(R.id.appIvMusicGenre, R.id.rvArtist, true);
        assertEquals(Arrays.asList("POP", "FOLK", "ELECTRONIC"), texts(genres, R.id.appTvTitle));
        // Row 1 is "FOLK"; its song rows also show the artist name.
        click(row(genres, 1));
        assertTrue(inHome() instanceof GenreBySongFragment);
        RecyclerView songs = list(R.id.rvArtistBySong, true);
        assertEquals(Arrays.asList("River Road", "Lanterns"), texts(songs, R.id.appTvSongName));
        assertEquals(Arrays.asList("The Quiet Hours", "The Quiet Hours"), texts(songs, R.id.appTvCatName));
    }

    @Test
    public void radioListsPlaysAndPausesTheStations() {
        // Radio stations appear in the view with id rvArtistBySong, not a separate list.
        RecyclerView stations = open(R.id.appIvRadio, R.id.rvArtistBySong, true);
        assertTrue(inHome() instanceof RadioFragment);
        assertEquals(Arrays.asList("Chill FM", "Folk Corner", "Beat Station"), texts(stations, R.id.appTvSongName));
        click(row(stations, 0).findViewById(R.id.appIvOptionMenu));
        // Tapping the row's option icon opens a dialog instead of playing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the song options

        MediaPlayer folk = tune(stations, 1);
        MediaPlayer beat = tune(stations, 2);
        // Tuning the second station ended the first one's MediaPlayer.
        assertEquals(State.END, shadowOf(folk).getState()); // a second station stops the first
        // Tapping the station already playing pauses it; deliver passes the resulting intent to
        // PlayerService.
        click(row(stations, 2).findViewById(R.id.rlMain)); // the playing station: pause
        deliver();
        assertFalse(Constant.isPlaying);
        assertEquals(State.PAUSED, shadowOf(beat).getState());
    }

    /** Taps station {@code i} and waits until it plays; returns its player. */
    private MediaPlayer tune(RecyclerView stations, int i) {
        // Kept to detect that a new MediaPlayer replaced it.
        MediaPlayer before = Constant.mediaPlayer;
        click(row(stations, i).findViewById(R.id.rlMain));
        deliver();
        // Both a new player and the playing flag are awaited, since PlayerService starts playback
        // after the click returns.
        waitFor(() -> Constant.mediaPlayer != before && Constant.isPlaying);
        assertEquals(State.STARTED, shadowOf(Constant.mediaPlayer).getState());
        return Constant.mediaPlayer;
    }

    @Test
    public void theSameRowInAnotherArtistGenreOrCategoryPlaysThatSong() {
        // Each pair plays the same row position in two different entries; the second must play its
        // own list's song, not the one played first.
        playRow(R.id.appIvArtis, 0, R.id.rvArtistBySong, 1); // Paper Hearts
        playRow(R.id.appIvArtis, 2, R.id.rvArtistBySong, 1);
        assertPlaying("Night Rain Dub");
        playRow(R.id.appIvMusicGenre, 1, R.id.rvArtistBySong, 0); // River Road
        playRow(R.id.appIvMusicGenre, 2, R.id.rvArtistBySong, 0);
        assertPlaying("Pulse Drive");
        playRow(R.id.appIvCategory, 0, R.id.rvCategoryBySong, 0); // Neon Rain
        playRow(R.id.appIvCategory, 1, R.id.rvCategoryBySong, 0);
        assertPlaying("Run the Night");
    }

    /** Opens entry {@code entry} of the list behind {@code icon} and taps the play button of its song {@code song}. */
    private void playRow(int icon, int entry, int songsId, int song) {
        // open builds a new MainActivity each time, so each call starts from the home icons.
        click(row(open(icon, R.id.rvArtist, true), entry));
        click(row(list(songsId, true), song).findViewById(R.id.appIvPlay));
        deliver();
    }

    private static void assertPlaying(String title) {
        // The current song is the queue entry at playPos.
        assertEquals(title, Constant.listPlay.get(Constant.playPos).getMp3Name());
        waitFor(() -> Constant.isPlaying);
    }

    @Test
    public void offlineArtistFromCacheListsOnlyItsDownloadedSongs() throws IOException {
        // Opened online first so the artist list is cached before going offline.
        open(R.id.appIvArtis, R.id.rvArtist, true);
        DBQuery db = DBQuery.with(app);
        db.realmInsert(new ModelArtistBySong("1", "Neon Rain", "neon_rain.mp3", "3:42", "Nova Reed"));
        db.realmInsert(new ModelArtistBySong("2", "Paper Hearts", "paper_hearts.mp3", "4:05", "Nova Reed"));
        db.realmInsert(new ModelArtistBySong("6", "Pulse Drive", "pulse_drive.mp3", "6:12", "DJ Kestrel"));
        // Only Neon Rain has a file among Nova Reed's cached songs; Pulse Drive's file belongs to
        // another artist.
        download("artist/1/neon_rain.mp3");
        download("artist/3/pulse_drive.mp3");
        // Offline, the artist list comes from the cache, with the same three names as online.
        RecyclerView artists = open(R.id.appIvArtis, R.id.rvArtist, false);
        assertEquals(Arrays.asList("NOVA REED", "THE QUIET HOURS", "DJ KESTREL"), texts(artists, R.id.appTvTitle));
        click(row(artists, 0));
        assertEquals(Arrays.asList("Neon Rain"), texts(list(R.id.rvArtistBySong, false), R.id.appTvSongName));
    }

    @Test
    public void offlineCategoryFromCacheListsOnlyItsDownloadedSongs() throws IOException {
        // Opened online first so the category list is cached.
        open(R.id.appIvCategory, R.id.rvArtist, true);
        DBQuery db = DBQuery.with(app);
        db.realmInsert(new ModelCategoryBySong("3", "Run the Night", "run_the_night.mp3", "3:18", "Nova Reed", ""));
        db.realmInsert(new ModelCategoryBySong("6", "Pulse Drive", "pulse_drive.mp3", "6:12", "DJ Kestrel", ""));
        db.realmInsert(new ModelCategoryBySong("1", "Neon Rain", "neon_rain.mp3", "3:42", "Nova Reed", ""));
        // Workout's cached songs are Run the Night and Pulse Drive; only Run the Night has a file,
        // and Neon Rain's file belongs to another category.
        download("artist/2/run_the_night.mp3");
        download("artist/1/neon_rain.mp3");
        RecyclerView categories = open(R.id.appIvCategory, R.id.rvArtist, false);
        assertEquals(Arrays.asList("Chill", "Workout", "Focus"), texts(categories, R.id.appTvCategoryName));
        click(row(categories, 1));
        assertEquals(Arrays.asList("Run the Night"), texts(list(R.id.rvCategoryBySong, false), R.id.appTvSongName));
    }

    @Test
    public void offlineGenreFromCacheListsOnlyItsDownloadedSongs() throws IOException {
        // Opened online first so the genre list is cached.
        open(R.id.appIvMusicGenre, R.id.rvArtist, true);
        DBQuery db = DBQuery.with(app);
        db.realmInsert(new ModelGenereBySong("a", "2", "4", "River Road", "river_road.mp3", "5:01", "The Quiet Hours"));
        db.realmInsert(new ModelGenereBySong("b", "2", "5", "Lanterns", "lanterns.mp3", "3:56", "The Quiet Hours"));
        db.realmInsert(new ModelGenereBySong("c", "1", "1", "Neon Rain", "neon_rain.mp3", "3:42", "Nova Reed"));
        // FOLK's songs are River Road and Lanterns; only River Road has a file, and Neon Rain is
        // not a FOLK song despite its file.
        download("genre/2/river_road.mp3");
        download("genre/2/neon_rain.mp3");
        RecyclerView genres = open(R.id.appIvMusicGenre, R.id.rvArtist, false);
        assertEquals(Arrays.asList("POP", "FOLK", "ELECTRONIC"), texts(genres, R.id.appTvTitle));
        click(row(genres, 1));
        RecyclerView songs = list(R.id.rvArtistBySong, false);
        assertEquals(Arrays.asList("River Road"), texts(songs, R.id.appTvSongName));
        assertEquals("The Quiet Hours", text(row(songs, 0), R.id.appTvCatName));
    }

    /** Opens a new MainActivity (online or offline) and taps a HomeFragment icon; returns the list it shows. */
    private RecyclerView open(int icon, int listId, boolean online) {
        // Creates the account once per test; a second sign-up of the same email would be refused
        // by the server.
        if (main == null) logIn();
        if (!online) {
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With a null active network, AppUtils.isInternetNoMsg reports offline, and this
            // remains so for the rest of the test.
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(inHome().getView().findViewById(icon));
        return list(listId, online);
    }

    private Fragment inHome() {
        return shown(main, R.id.fragment).getChildFragmentManager().findFragmentById(R.id.fmHome);
    }

    private RecyclerView list(int id, boolean fromServer) {
        RecyclerView rv = inHome().getView().findViewById(id);
        // Offline lists are filled from the cache right away, so only server-backed lists are
        // polled until rows arrive.
        if (fromServer) waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    private static void download(String path) throws IOException {
        // Creates an empty file under external storage; the test requires that it did not exist
        // before.
        File file = new File(Environment.getExternalStorageDirectory(), "MusicalByte/music/" + path);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
    }
}
