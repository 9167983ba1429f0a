/*
 * Checks the account screens' input rules: invalid sign-up, log-in and profile values each produce
 * a specific toast and no request, a server refusal shows the server's text and stores no login,
 * and an unreachable server shows the connection failure. Each case fills fields by id, taps the
 * submit view and reads the latest toast; whether a request went out is judged by whether a new
 * dialog appeared.
 */
package com.bravora.musicbyte;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.bravora.musicbyte.activity.LoginActivity;
import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.activity.SignUpActivity;
import com.bravora.musicbyte.server.MusicServer;
import com.bravora.musicbyte.utils.Preference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountRulesTest extends AppTestBase {

    /**
     * The order of ids matches the value columns in each case row; the column after them holds the
     * expected toast.
     */
    private static final int[] SIGN_UP_FIELDS = {R.id.appEdtEmail, R.id.appEdtPassword, R.id.appEdtConfirmPassword};
    private static final int[] LOG_IN_FIELDS = {R.id.appEdtEmail, R.id.appEdtPassword};
    private static final int[] PROFILE_FIELDS = {R.id.appEdtName, R.id.appEdtEmail};

    /**
     * Loops over ids only, so a case row's extra last column, the expected message, is never typed
     * into a field.
     */
    private static void fill(View root, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) ((EditText) root.findViewById(ids[i])).setText(values[i]);
    }

    private String msg(int id) {
        return app.getString(id);
    }

    /** Each case: field values then the expected message; a request would show the progress dialog. */
    private static void assertRejected(View root, int[] ids, int submit, String[][] cases) {
        // Compared by identity after all cases; any progress dialog opened by a request would
        // replace it and fail the "nothing sent" check.
        Dialog before = ShadowDialog.getLatestDialog();
        for (String[] c : cases) {
            fill(root, ids, c);
            click(root.findViewById(submit));
            // The message column index equals the field count: 3 for sign-up, 2 for log-in and
            // profile.
            assertEquals(c[ids.length], ShadowToast.getTextOfLatestToast());
        }
        assertSame("nothing sent", before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void signUpChecksEveryFieldAndThePrivacyBox() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        View root = signUp.getWindow().getDecorView();
        // The first tap ticks the privacy box so that the field rules, not the box, produce these
        // toasts.
        click(signUp.findViewById(R.id.appIvSignUp));
        assertRejected(root, SIGN_UP_FIELDS, R.id.appTvSignUp, new String[][]{
                {"", "secret2", "secret2", msg(R.string.msg_empty_email)},
                {"bob@example", "secret2", "secret2", msg(R.string.msg_valid_email)},
                {"bob@example.com", "", "secret2", msg(R.string.msg_empty_password)},
                {"bob@example.com", "secret2", "", msg(R.string.msg_empty_confirm_password)},
                {"bob@example.com", "secret2", "secret3", msg(R.string.msg_match_password)}});
        // Tapping again clears the box, so fully valid fields now fail only on the privacy rule.
        click(signUp.findViewById(R.id.appIvSignUp));
        assertRejected(root, SIGN_UP_FIELDS, R.id.appTvSignUp, new String[][]{
                {"bob@example.com", "secret2", "secret2", "Mohon pilih kebijakan privasi"}});
        assertFalse(signUp.isFinishing());
    }

    @Test
    public void logInChecksEmailAndPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A single space is expected to be reported as an empty email, not an invalid one.
        assertRejected(login.getWindow().getDecorView(), LOG_IN_FIELDS, R.id.appTvLogin, new String[][]{
                {" ", "secret1", msg(R.string.msg_empty_email)},
                {"ann@example", "secret1", msg(R.string.msg_valid_email)},
                {"ann@example.com", "", msg(R.string.msg_empty_password)}});
        assertFalse(login.isFinishing());
    }

    @Test
    public void profileChecksNameAndEmail() {
        // A stored login lets MainActivity open the home screens.
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main.findViewById(R.id.appIvProfile));
        // The profile screen is a child fragment at fmHome inside the fragment shown in
        // R.id.fragment.
        View v = shown(main, R.id.fragment).getChildFragmentManager().findFragmentById(R.id.fmHome).getView();
        // The first tap turns editing on; the same view then acts as the submit button in the
        // cases below.
        click(v.findViewById(R.id.appIvEdit));
        assertRejected(v, PROFILE_FIELDS, R.id.appIvEdit, new String[][]{
                {"", "ann@example.com", msg(R.string.msg_empty_username)},
                {"Ann", "", msg(R.string.msg_empty_email)},
                {"Ann", "ann.example.com", msg(R.string.msg_valid_email)}});
        // The stored email is unchanged because every rejected edit stayed on the device.
        assertEquals("ann@example.com", Preference.preferenceInstance(app).getEmail());
    }

    @Test
    public void serverRefusalsShowTheServerMessageAndStoreNoLogin() {
        // Registers the account on the server, then clears preferences so the app is logged out
        // while the email stays taken.
        logIn();
        Preference.preferenceInstance(app).clearAllPrefs();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        fill(signUp.getWindow().getDecorView(), SIGN_UP_FIELDS, "ann@example.com", "other1", "other1");
        click(signUp.findViewById(R.id.appIvSignUp));
        click(signUp.findViewById(R.id.appTvSignUp));
        // The server answers on another thread, so the toast is polled for rather than read at
        // once.
        waitFor(() -> "This email is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertStillOnScreen(signUp);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login.getWindow().getDecorView(), LOG_IN_FIELDS, "ann@example.com", "wrong1");
        click(login.findViewById(R.id.appTvLogin));
        waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertStillOnScreen(login);
    }

    /**
     * A refused request must leave the screen open, start no activity and leave the login flag
     * false with an empty user id.
     */
    private void assertStillOnScreen(Activity activity) {
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(Preference.preferenceInstance(app).isLogin());
        assertEquals("", Preference.preferenceInstance(app).getUserId());
    }

    @Test
    public void unreachableServerShowsTheFailure() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login.getWindow().getDecorView(), LOG_IN_FIELDS, "ann@example.com", "secret1");
        // Ensures a server exists and then stops it, so the log-in request cannot connect.
        MusicServer.start().stop();
        try {
            click(login.findViewById(R.id.appTvLogin));
            String toast = awaitToast();
            assertTrue(toast, toast.startsWith("Failed to connect"));
            assertStillOnScreen(login);
        } finally {
            // Restarted in finally so later tests find a running server even when an assertion
            // here fails.
            MusicServer.start();
        }
    }
}
