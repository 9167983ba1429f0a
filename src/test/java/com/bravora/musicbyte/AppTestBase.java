/*
 * Gives every test a freshly reset server, empty preferences, an empty Realm store and default
 * values in the shared Constant fields, plus helpers to drive the main looper, click, lay out
 * lists, read row texts, feed started service intents to PlayerService and reach the playing
 * MediaPlayer. Tests call logIn to create the shared account; later screens then read the stored
 * user. Polling through waitFor is needed because server replies arrive on other threads.
 */
package com.bravora.musicbyte;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravora.musicbyte.connection.RestClient;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.constant.RestConstant;
import com.bravora.musicbyte.model.ItemSong;
import com.bravora.musicbyte.model.signup.SignUpResponse;
import com.bravora.musicbyte.server.MusicServer;
import com.bravora.musicbyte.service.PlayerService;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.bravora.musicbyte.utils.Preference;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared set-up: a fresh stand-in server, empty preferences, store and player state for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;
    /**
     * Created from the first started intent and reused, so every later command reaches the same
     * PlayerService; JUnit builds a new test instance per test, so each test begins with none.
     */
    private ServiceController<PlayerService> service;

    @Before
    public void resetApp() {
        // Starts the server if needed and resets its data, so accounts created by an earlier test
        // do not exist.
        MusicServer.start().reset();
        app = RuntimeEnvironment.getApplication();
        Preference.preferenceInstance(app).clearAllPrefs();
        // Empties the store so songs cached by an earlier test cannot appear in offline lists.
        Realm.getDefaultInstance().deleteAll();
        // Constant fields are static and outlive a single test in the same process, so each one is
        // set back before every test.
        Constant.FAVOURITE = "";
        Constant.frag = "";
        Constant.listPlay = new ArrayList<>();
        Constant.playPos = 1;
        Constant.isPlaying = false;
        Constant.isPlayed = false;
        Constant.isRepeat = false;
        Constant.isSuffle = false;
        Constant.isFromNoti = false;
        Constant.isBackStack = false;
        Constant.isOnline = true;
        Constant.ISDOWNLOAD = false;
        Constant.exoPlayer = null;
        Constant.mediaPlayer = null;
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Deadline of 8 s real time; each pass advances the main looper 50 ms, checks the
        // condition, then sleeps 10 ms so server threads can run.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The last toast is included because the app usually reports a failure through one.
        fail("condition not met in time; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Hands the intents the app started to PlayerService, as the system does. */
    protected void deliver() {
        // ShadowMediaPlayer needs MediaInfo registered for a data source before that source can be
        // played, so each queued URL gets its length first.
        for (ItemSong s : Constant.listPlay) {
            // An empty duration gets one hour (3600000 ms); "3:42" gets 222000 ms.
            int length = s.getDuration().isEmpty() ? 3600000 : (int) millis(s); // a radio station has no length
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(s.getMp3Url()), new ShadowMediaPlayer.MediaInfo(length, 0));
        }
        Intent intent;
        // Drains every intent the app passed to startService, delivering each as a start command
        // with flags 0 and start id 1.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) service = Robolectric.buildService(PlayerService.class, intent).create();
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    /** The MediaPlayer that plays the current song (the ExoPlayer stand-in's). */
    protected static ShadowMediaPlayer player() {
        try {
            // Reads the private "mediaPlayer" field of Constant.exoPlayer by reflection; a missing
            // field or failed access becomes an AssertionError.
            Field f = SimpleExoPlayer.class.getDeclaredField("mediaPlayer");
            f.setAccessible(true);
            return shadowOf((MediaPlayer) f.get(Constant.exoPlayer));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static long millis(ItemSong song) {
        // Expects exactly minutes and seconds: "4:05" gives (4*60+5)*1000 = 245000 ms.
        String[] t = song.getDuration().split(":");
        return (Long.parseLong(t[0]) * 60 + Long.parseLong(t[1])) * 1000;
    }

    protected static void idle() {
        // Runs every task currently due on the main looper without advancing time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app has shown a toast and returns its text. */
    protected static String awaitToast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks and lets ButterKnife's debouncing listener re-enable itself, as the main looper would. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Lays the view out as a big screen would, so lists create their rows. */
    protected static void layout(View view) {
        // Exact 4000×4000 px on both axes, so a RecyclerView has room to create many rows at once.
        int spec = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 4000, 4000);
    }

    protected static View row(RecyclerView rv, int i) {
        // Scrolling then laying out ensures a holder exists for position i; without the layout,
        // findViewHolderForAdapterPosition would return null.
        rv.scrollToPosition(i);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // Visits every adapter position, bringing each row into view before reading its text.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(text(row(rv, i), id));
        return out;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Registers a user on the server through the app's own client and stores it as SignUpActivity does. */
    protected String logIn() {
        // This email and password are the ones other tests type into the log-in form.
        HashMap<String, String> param = new HashMap<>();
        param.put("userEmail", "ann@example.com");
        param.put("userPassword", "secret1");
        // blockingFirst waits on the test thread for the sign-up reply, so the user id is known
        // before the next line.
        SignUpResponse response = RestClient.restClientInstance(app).getService()
                .apiPostSignUp(RestConstant.API_POST_SIGN_UP, param).blockingFirst();
        Preference preference = Preference.preferenceInstance(app);
        preference.setUserId(response.getRegisterDetail().getUserId());
        preference.setEmail(response.getRegisterDetail().getUserEmail());
        preference.setIsLogin(true);
        return response.getRegisterDetail().getUserId();
    }

    protected static Fragment shown(AppCompatActivity activity, int containerId) {
        // Returns whatever fragment is currently attached in that container, or null if none is.
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }
}
