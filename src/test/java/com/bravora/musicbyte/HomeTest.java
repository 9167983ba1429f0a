/*
 * Drives MainActivity's home tab under Robolectric: the banner, album and latest-song rows, how
 * they show after the network drops, opening a banner's web page, and song search with playback.
 * Each test first calls open, which can log in, builds and sets up MainActivity, idles, and keeps
 * the activity in main. The helpers inHome and list then reach the child fragment in fmHome inside
 * the fragment shown in R.id.fragment. The search bar, field and button are read through
 * MainActivity's static fields rather than through main.
 */
package com.bravora.musicbyte;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.activity.WebBannerActivity;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    /**
     * Set by open; every helper below reads views through it, so open must run first in each test.
     */
    private MainActivity main;

    @Test
    public void homeShowsTheServerBannersAlbumsAndLatestSongs() {
        open(true);
        assertHomeRows();
        // assertHomeRows checks titles only, so the first banner's description is checked here.
        assertEquals("Tickets on sale now.", text(row(list(R.id.rvBanner), 0), R.id.appTvDescription));
    }

    @Test
    public void offlineHomeShowsTheCachedRows() {
        open(true);
        // Waits until the latest list has items, so the server data has arrived before the network
        // is taken away.
        list(R.id.rvLatest);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the shadowed ConnectivityManager report no connection, so
        // the second activity can only show rows it did not fetch now.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Passing false skips logIn, so this activity starts without a new server login.
        open(false);
        // Confirms the app's own connectivity check sees the network as down; without it the row
        // check below would prove nothing.
        assertFalse(AppUtils.isInternetNoMsg(main));
        assertHomeRows();
    }

    @Test
    public void tappingABannerOpensItsPage() {
        open(true);
        // Row 1 is the second banner; its title and page path are asserted below.
        click(row(list(R.id.rvBanner), 1));
        // The intent the tap started is passed to a fresh WebBannerActivity so that the page's own
        // views can be checked.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebBannerActivity.class.getName(), next.getComponent().getClassName());
        WebBannerActivity page = Robolectric.buildActivity(WebBannerActivity.class, next).setup().get();
        assertEquals("Meet DJ Kestrel", text(page.getWindow().getDecorView(), R.id.appTvTitle));
        WebView web = page.findViewById(R.id.wbBanner);
        // The expected URL is the musicbyte.base_url system property with the banner's relative
        // path appended, so the check holds whatever server address the property holds.
        assertEquals(System.getProperty("musicbyte.base_url") + "media/banner2.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void searchListsMatchingSongsIgnoringCaseAndSaysWhenNothingMatches() {
        open(true);
        // The search icon is in the tab host fragment; tapping it should make the search bar
        // visible.
        click(shown(main, R.id.fragment).getView().findViewById(R.id.appIvSearch));
        assertEquals(View.VISIBLE, MainActivity.llSearch.getVisibility());
        // The query is in capitals, while both expected titles contain it in mixed case, so a
        // match shows case is ignored.
        MainActivity.appEdtSearch.setText("RAIN");
        click(MainActivity.appIvSearch);
        RecyclerView found = list(R.id.rvFavourite);
        assertEquals(Arrays.asList("Neon Rain", "Night Rain Dub"), texts(found, R.id.appTvSongName));
        View noData = inHome().getView().findViewById(R.id.tvNodata);
        assertEquals(View.GONE, noData.getVisibility());

        MainActivity.appEdtSearch.setText("jazz");
        click(MainActivity.appIvSearch);
        // The list is hidden only after the new search runs, so the test waits for that before it
        // checks the no-data view.
        waitFor(() -> found.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, noData.getVisibility());
    }

    @Test
    public void aNewSearchPlaysTheSongTappedAtThePlayingRow() {
        open(true);
        click(shown(main, R.id.fragment).getView().findViewById(R.id.appIvSearch));
        click(row(search("n"), 1).findViewById(R.id.appIvPlay)); // Run the Night
        // Passes the intents the tap started on to the player service before the next search.
        deliver();
        // Row 1 holds a different song in the new results; the assertion checks that the newly
        // tapped song plays, not the one from the earlier search.
        click(row(search("rain"), 1).findViewById(R.id.appIvPlay));
        deliver();
        assertEquals("Night Rain Dub", Constant.listPlay.get(Constant.playPos).getMp3Name());
        waitFor(() -> Constant.isPlaying);
    }

    /** Searches for {@code text} and returns the list once it shows the new results. */
    private RecyclerView search(String text) {
        RecyclerView rv = inHome().getView().findViewById(R.id.rvFavourite);
        RecyclerView.Adapter before = rv.getAdapter();
        MainActivity.appEdtSearch.setText(text);
        click(MainActivity.appIvSearch);
        // Waiting for a different adapter instance, rather than a row count, tells results apart
        // even when two searches return the same number of rows.
        waitFor(() -> rv.getAdapter() != before);
        return rv;
    }

    private void assertHomeRows() {
        // Titles are expected in capitals and in server order; the offline test reuses this to
        // show that the same rows come back.
        assertEquals(Arrays.asList("SUMMER FESTIVAL", "MEET DJ KESTREL"), texts(list(R.id.rvBanner), R.id.appTvTitle));
        assertEquals(Arrays.asList("NEON NIGHTS", "ROADS AND RIVERS"), texts(list(R.id.rvAlbumSlider), R.id.appTvTitle));
        assertEquals(Arrays.asList("PULSE DRIVE", "LANTERNS", "PAPER HEARTS", "DEEP WORK"),
                texts(list(R.id.rvLatest), R.id.appTvTitle));
    }

    private void open(boolean logIn) {
        if (logIn) logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private Fragment inHome() {
        return shown(main, R.id.fragment).getChildFragmentManager().findFragmentById(R.id.fmHome);
    }

    private RecyclerView list(int id) {
        RecyclerView rv = inHome().getView().findViewById(id);
        // Requires a non-null adapter with at least one item, so a list that stays empty keeps
        // this waiting.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }
}
