/*
 * Drives MainActivity and PlayerService under Robolectric to check playback: a search result
 * playing, pausing and resuming, next and previous wrapping round the list, seeking, what plays at
 * a song's end under shuffle and repeat, the radio pausing for a call, and a restart with no
 * intent. Results are read back from Constant's static fields and from player(), whose state and
 * data source show what is really loaded. Helpers build on each other: search opens a fresh
 * activity and runs the query, and openMusic plays a row and then opens the music tab. seek and
 * endOfSong move the seek bar and the main looper's clock.
 */
package com.bravora.musicbyte;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.widget.SeekBar;

import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.model.ItemSong;
import com.bravora.musicbyte.service.PlayerService;
import com.bravora.musicbyte.utils.AppUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlaybackTest extends AppTestBase {

    private MainActivity main;

    @Test
    public void searchRowPlaysThenPausesAndResumes() {
        RecyclerView rv = search("n"); // Neon Rain, Run the Night, Lanterns, Night Rain Dub
        // Row 1 of the four results, so the song played is Run the Night at playPos 1.
        click(row(rv, 1).findViewById(R.id.appIvPlay));
        playing();
        assertEquals("search", Constant.frag);
        assertEquals(1, Constant.playPos);
        assertSong("Run the Night");

        // Five seconds of playback, so the later check for a position of at least 5000 shows
        // resuming kept the place instead of restarting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(row(rv, 1).findViewById(R.id.appIvPlay));
        deliver();
        assertFalse(Constant.isPlaying);
        assertEquals(State.PAUSED, player().getState());

        click(row(rv, 1).findViewById(R.id.appIvPlay));
        deliver();
        assertTrue(Constant.isPlaying);
        assertEquals(State.STARTED, player().getState());
        assertTrue(Constant.exoPlayer.getCurrentPosition() >= 5000);
        assertSong("Run the Night");
    }

    @Test
    public void nextAndPreviousWrapAroundTheList() {
        openMusic(0);
        click(main.findViewById(R.id.appIvNext));
        playing();
        assertSong("Run the Night");
        click(main.findViewById(R.id.appIvPrevious));
        playing();
        assertSong("Neon Rain");
        // Previous from position 0 wraps to the last of the four, index 3.
        click(main.findViewById(R.id.appIvPrevious));
        playing();
        assertEquals(3, Constant.playPos);
        assertSong("Night Rain Dub");
        click(main.findViewById(R.id.appIvNext));
        playing();
        assertSong("Neon Rain");
    }

    @Test
    public void seekBarMovesThePlayer() {
        openMusic(0);
        click(main.findViewById(R.id.appIvMusic)); // resume
        deliver();
        // 50 percent of 222000 ms, the length of 3:42, is 111000 ms.
        SeekBar bar = seek(50);
        long position = Constant.exoPlayer.getCurrentPosition();
        assertTrue("at " + position, position >= 111000 && position < 112000); // half of 3:42
        // One second later the position is about 112000 of 222000, still 50 percent, so the bar's
        // own updates agree with the seek.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(50, bar.getProgress());
    }

    @Test
    public void shuffleAndRepeatDecideWhatPlaysAtTheEndOfASong() {
        openMusic(2);
        click(main.findViewById(R.id.appIvMusic)); // resume
        deliver();
        // Shuffle is turned on and off again, so the end of the song below moves in list order
        // from 2 to 3.
        click(main.findViewById(R.id.appIvShuffle));
        assertTrue(Constant.isSuffle);
        click(main.findViewById(R.id.appIvShuffle));
        assertFalse(Constant.isSuffle);

        endOfSong();
        playing();
        assertSong("Night Rain Dub");

        click(main.findViewById(R.id.appIvRepeat));
        assertTrue(Constant.isRepeat);
        endOfSong(); // repeat starts the list again after the last one
        playing();
        assertSong("Neon Rain");

        // With repeat off, previous from 0 wraps to 3, the last song, so its end has nothing after
        // it.
        click(main.findViewById(R.id.appIvRepeat));
        assertFalse(Constant.isRepeat);
        click(main.findViewById(R.id.appIvPrevious));
        playing();
        assertSong("Night Rain Dub");
        endOfSong(); // the last one: playback stops
        assertFalse(Constant.isPlaying);
        assertFalse(player().isReallyPlaying());
        assertEquals(0, Constant.playPos);
    }

    @Test
    public void aCallPausesTheRadioUntilTheLineIsIdle() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(shown(main, R.id.fragment).getChildFragmentManager().findFragmentById(R.id.fmHome).getView().findViewById(R.id.appIvRadio));
        RecyclerView stations = main.findViewById(R.id.rvArtistBySong);
        waitFor(() -> stations.getAdapter() != null && stations.getAdapter().getItemCount() > 0);
        click(row(stations, 1).findViewById(R.id.rlMain));
        deliver();
        // The radio plays through Constant.mediaPlayer, not exoPlayer, so its shadow is what the
        // call must pause.
        waitFor(() -> Constant.mediaPlayer != null && Constant.isPlaying);
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertEquals(State.PAUSED, shadowOf(Constant.mediaPlayer).getState());
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(State.STARTED, shadowOf(Constant.mediaPlayer).getState());
    }

    @Test
    public void aRestartByTheSystemWithNoIntentStopsTheService() {
        PlayerService restarted = Robolectric.buildService(PlayerService.class).create().get(); // the play list was lost with the process
        // A null intent with START_FLAG_RETRY, as after a restart by the system; the service must
        // stop itself rather than play.
        restarted.onStartCommand(null, Service.START_FLAG_RETRY, 1);
        assertTrue(shadowOf(restarted).isStoppedBySelf());
    }

    @Test
    public void seekBarTimeRules() {
        // 3:42 is 3*60+42 = 222 s; the second value is trimmed and read as hours, so 3600+120+3 =
        // 3723 s.
        assertEquals(222000, AppUtils.calculateTime("3:42"));
        assertEquals(3723000, AppUtils.calculateTime(" 1:02:03 "));
        assertEquals(50, AppUtils.getProgressPercentage(111000, 222000));
        // A total of 0 gives 0 rather than failing on a division by zero.
        assertEquals(0, AppUtils.getProgressPercentage(5000, 0));
        assertEquals(111000, AppUtils.getSeekFromPercentage(50, 222000));
    }

    private RecyclerView search(String query) {
        // Each call builds a new activity and replaces main.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(shown(main, R.id.fragment).getView().findViewById(R.id.appIvSearch));
        MainActivity.appEdtSearch.setText(query);
        click(MainActivity.appIvSearch);
        RecyclerView rv = main.findViewById(R.id.rvFavourite);
        waitFor(() -> rv.getAdapter() != null);
        return rv;
    }

    /** Plays row {@code pos} of the search for "n", then opens the music tab (which pauses, as its play button). */
    private void openMusic(int pos) {
        click(row(search("n"), pos).findViewById(R.id.appIvPlay));
        playing();
        click(main.findViewById(R.id.appIvMusic));
        deliver();
        assertFalse(Constant.isPlaying);
    }

    private void phone(String state) {
        // Sends the phone-state broadcast, then idles so the receiver runs before the caller
        // checks the player.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        idle();
    }

    private void playing() {
        deliver();
        // Both the app's flag and the player's own state must agree, so neither alone can pass.
        waitFor(() -> Constant.isPlaying && player().getState() == State.STARTED);
    }

    /** Drags the music screen's seek bar to {@code percent} and lets go. */
    private SeekBar seek(int percent) {
        SeekBar bar = main.findViewById(R.id.appSbAudio);
        bar.setProgress(percent);
        // setProgress does not fire onStopTrackingTouch, so the listener is called by hand as if a
        // drag ended.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        deliver();
        return bar;
    }

    private void endOfSong() {
        // For a 222000 ms song, 99 percent leaves about 2220 ms; the clock moves that far plus 100
        // ms so completion can fire.
        seek(99);
        SimpleExoPlayer old = Constant.exoPlayer;
        long left = millis(Constant.listPlay.get(Constant.playPos)) - old.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(left + 100));
        // Done when a new player replaced the old one for the next song, or playback stopped.
        waitFor(() -> Constant.exoPlayer != old || !Constant.isPlaying);
    }

    private static void assertSong(String title) {
        // Checks both the list entry at playPos and the source the player actually loaded, so
        // index and audio must match.
        ItemSong song = Constant.listPlay.get(Constant.playPos);
        assertEquals(title, song.getMp3Name());
        assertEquals(DataSource.toDataSource(song.getMp3Url()), player().getDataSource());
    }
}
