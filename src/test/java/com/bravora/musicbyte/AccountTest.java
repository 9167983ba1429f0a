/*
 * Checks where the app goes at launch and after logging in: the splash screen opens the intro when
 * logged out and the main screen when logged in, the intro shows the server's slides and its start
 * button opens log-in, and a successful log-in stores the user and opens main.
 */
package com.bravora.musicbyte;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.bravora.musicbyte.activity.LoginActivity;
import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.activity.SlideActivity;
import com.bravora.musicbyte.activity.SplashActivity;
import com.bravora.musicbyte.utils.Preference;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    @Test
    public void splashOpensIntroWhenLoggedOutAndMainWhenLoggedIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // When logged out, the splash finishes only after some delay, so the test polls until it
        // is finishing.
        waitFor(splash::isFinishing);
        assertEquals(SlideActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        logIn();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No waiting here: the logged-in splash is expected to have started MainActivity already
        // during setup.
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void introShowsServerSlidesAndStartOpensLogin() {
        SlideActivity slide = Robolectric.buildActivity(SlideActivity.class).setup().get();
        ViewPager pager = slide.findViewById(R.id.vpAppIntro);
        // The adapter is set only once the server's slides arrive; the server returns three.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        click(slide.findViewById(R.id.appBtnStart));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(slide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInStoresTheUserAndOpensMain() {
        // Creates the account on the server, then clears preferences so the log-in form, not
        // logIn, must store the user.
        logIn();
        Preference.preferenceInstance(app).clearAllPrefs();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.appEdtEmail)).setText("ann@example.com");
        ((EditText) login.findViewById(R.id.appEdtPassword)).setText("secret1");
        click(login.findViewById(R.id.appTvLogin));
        // Finishing the activity marks the end of a successful log-in.
        waitFor(login::isFinishing);
        assertTrue(Preference.preferenceInstance(app).isLogin());
        assertEquals("ann@example.com", Preference.preferenceInstance(app).getEmail());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
