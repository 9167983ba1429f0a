/*
 * Covers account screens and navigation: sign-up, forgot password, profile edits, logout, drawer
 * rows, the settings popup, the FAQ, the support form, the privacy page and the back key with the
 * drawer open. main builds MainActivity and idles. tapRow taps a drawer row by index, startedClass
 * reads the class of the next started activity, and serverLogin calls the REST login directly so
 * tests can confirm what the server stored. Tests that need a user call logIn before main.
 */
package com.bravora.musicbyte;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravora.musicbyte.activity.ForgotPasswordActivity;
import com.bravora.musicbyte.activity.LoginActivity;
import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.activity.SignUpActivity;
import com.bravora.musicbyte.connection.RestClient;
import com.bravora.musicbyte.constant.RestConstant;
import com.bravora.musicbyte.fragment.DownloadsFragment;
import com.bravora.musicbyte.fragment.FaqFragment;
import com.bravora.musicbyte.fragment.HomeTabFragment;
import com.bravora.musicbyte.fragment.MyMusicFragment;
import com.bravora.musicbyte.fragment.ProfileFragment;
import com.bravora.musicbyte.model.login.LoginResponse;
import com.bravora.musicbyte.utils.Preference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NavigationTest extends AppTestBase {

    /**
     * Builds with whatever login state exists, so call logIn first when the screen needs a user.
     */
    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static void tapRow(MainActivity main, int row) {
        // The drawer fragment's root view is the ListView itself.
        ListView list = (ListView) shown(main, R.id.fragment_navigation_drawer).getView();
        // Lays the list out so that getChildAt(row) returns a view.
        layout(list);
        list.performItemClick(list.getChildAt(row), row, row);
        idle();
    }

    private static String startedClass(android.app.Activity a) {
        // Each call takes the next intent off the shadow's queue, so a second call sees a later
        // intent.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private LoginResponse serverLogin(String email, String password) {
        HashMap<String, String> param = new HashMap<>();
        param.put("userEmail", email);
        param.put("userPassword", password);
        // Blocks until the server answers; this needs no activity.
        return RestClient.restClientInstance(app).getService()
                .apiPostLogin(RestConstant.API_POST_LOGIN, param).blockingFirst();
    }

    @Test
    public void signUpCreatesTheUserAndOpensMain() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((EditText) signUp.findViewById(R.id.appEdtEmail)).setText("bob@example.com");
        ((EditText) signUp.findViewById(R.id.appEdtPassword)).setText("secret2");
        ((EditText) signUp.findViewById(R.id.appEdtConfirmPassword)).setText("secret2");
        click(signUp.findViewById(R.id.appIvSignUp));
        click(signUp.findViewById(R.id.appTvSignUp));
        waitFor(signUp::isFinishing);
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        Preference p = Preference.preferenceInstance(app);
        // Sign-up must also store the login state, the email and the server's user id.
        assertTrue(p.isLogin());
        assertEquals("bob@example.com", p.getEmail());
        assertEquals(MainActivity.class.getName(), startedClass(signUp));
        LoginResponse server = serverLogin("bob@example.com", "secret2");
        assertEquals(200, server.getCode());
        // Logging in on the server with the new credentials gives the same user id that was
        // stored, so the account exists there.
        assertEquals(server.getLogin().getUser_id(), p.getUserId());
    }

    @Test
    public void forgotPasswordShowsTheServerMessageAndCloses() {
        logIn();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) forgot.findViewById(R.id.appEdtEmail)).setText("ann@example.com");
        click(forgot.findViewById(R.id.appTvForgotPassword));
        waitFor(forgot::isFinishing);
        // The toast text includes the email that was entered.
        assertEquals("A link to reset your password was sent to ann@example.com", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileEditSavesNameAndEmail() {
        logIn();
        MainActivity main = main();
        click(main.findViewById(R.id.appIvProfile));
        // The profile icon places ProfileFragment in fmHome of the tab host.
        Fragment profile = shown(main, R.id.fragment).getChildFragmentManager().findFragmentById(R.id.fmHome);
        assertTrue(profile instanceof ProfileFragment);
        View v = profile.getView();
        assertEquals("ann@example.com", text(v, R.id.appEdtEmail));
        // appIvEdit is tapped once before the fields change and once after them.
        click(v.findViewById(R.id.appIvEdit));
        ((EditText) v.findViewById(R.id.appEdtName)).setText("Ann Lee");
        ((EditText) v.findViewById(R.id.appEdtEmail)).setText("ann.lee@example.com");
        click(v.findViewById(R.id.appIvEdit));
        waitFor(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));
        Preference p = Preference.preferenceInstance(app);
        assertEquals("Ann Lee", p.getUserName());
        assertEquals("ann.lee@example.com", p.getEmail());
        // Logging in with the new email and the old password returns the new name, so the save
        // reached the server.
        assertEquals("Ann Lee", serverLogin("ann.lee@example.com", "secret1").getLogin().getUserName());
    }

    @Test
    public void logOutClearsTheUserAndOpensLogin() {
        logIn();
        MainActivity main = main();
        // Drawer row 7 logs out.
        tapRow(main, 7);
        Preference p = Preference.preferenceInstance(app);
        assertFalse(p.isLogin());
        // The stored email is cleared to an empty string.
        assertEquals("", p.getEmail());
        assertEquals(LoginActivity.class.getName(), startedClass(main));
    }

    @Test
    public void drawerRowsAndSettingsMenuOpenTheirScreens() {
        MainActivity main = main();
        // Maps drawer index to the fragment class it should show; row 0 comes last, so the home
        // fragment is back at the end.
        Object[][] rows = {{1, MyMusicFragment.class}, {2, DownloadsFragment.class}, {0, HomeTabFragment.class}};
        for (Object[] row : rows) {
            tapRow(main, (Integer) row[0]);
            assertEquals(row[1], shown(main, R.id.fragment).getClass());
        }
        // Row 4 starts a chooser intent; row 5 starts a store details URI built from the package
        // name.
        tapRow(main, 4);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        tapRow(main, 5);
        assertEquals("market://details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());

        click(main.findViewById(R.id.appIvSetting));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with the FAQ item, since the shadow popup
        // is not shown for tapping.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_faq));
        idle();
        assertEquals(FaqFragment.class, shown(main, R.id.fragment).getClass());
    }

    @Test
    public void faqListsTheServerQuestionsAndExpandsAnAnswer() {
        MainActivity main = main();
        // Drawer row 3 opens the FAQ list of 3 server questions.
        tapRow(main, 3);
        RecyclerView rv = shown(main, R.id.fragment).getView().findViewById(R.id.rvFaq);
        waitFor(() -> rv.getAdapter() != null);
        layout(rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("How do I create a playlist?", text(row, R.id.appTvQuestion));
        assertEquals("Open a song's menu and choose Add to playlist, then enter a name.", text(row, R.id.appTvAnswer));
        // A collapsed answer shows one line.
        assertEquals(1, ((TextView) row.findViewById(R.id.appTvAnswer)).getMaxLines());
        click(row);
        // Lays the list out again so the tapped row shows its new state.
        layout(rv);
        View expanded = rv.findViewHolderForAdapterPosition(0).itemView;
        // Once expanded, the answer has no line limit and the arrow is hidden.
        assertEquals(Integer.MAX_VALUE, ((TextView) expanded.findViewById(R.id.appTvAnswer)).getMaxLines());
        assertEquals(View.GONE, expanded.findViewById(R.id.appIvArrow).getVisibility());
    }

    @Test
    public void supportSendsAnAnswerToAServerQuestion() {
        logIn();
        MainActivity main = main();
        // Drawer row 8 opens the support form.
        tapRow(main, 8);
        View v = shown(main, R.id.fragment).getView();
        Spinner questions = v.findViewById(R.id.spQuestionList);
        waitFor(() -> questions.getAdapter() != null);
        assertEquals(3, questions.getAdapter().getCount());
        // getView builds the third item's view so its label can be read.
        assertEquals("How can we improve the app?",
                text(questions.getAdapter().getView(2, null, questions), R.id.appTvQuestionName));
        questions.setSelection(2);
        // Layout and idle let the spinner's selection take effect before the answer is typed.
        layout(v);
        idle();
        EditText answer = v.findViewById(R.id.appEdtAnswer);
        answer.setText("More folk radio");
        click(v.findViewById(R.id.appBtnKirim));
        waitFor(() -> "Terima kasih, Segera Kami Tindak lanjuti Pemintaan Anda".equals(ShadowToast.getTextOfLatestToast()));
        // The answer field is emptied after a successful send.
        assertEquals("", answer.getText().toString());
    }

    @Test
    public void privacyPolicyRowLoadsThePolicyPage() {
        MainActivity main = main();
        // Drawer row 6 loads the privacy page in a WebView.
        tapRow(main, 6);
        WebView web = shown(main, R.id.fragment).getView().findViewById(R.id.wbPrivacy);
        assertEquals("http://musicapp.example/privacy.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesIt() {
        MainActivity main = main();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opening without animation puts the drawer straight into the open state.
        drawer.openDrawer(GravityCompat.START, false);
        // Remembers the latest alert dialog, which may be null, so a new exit prompt after back
        // would show up as a different one.
        Dialog shown = ShadowAlertDialog.getLatestAlertDialog();
        main.onBackPressed();
        idle();
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog()); // no exit prompt
    }

    @Test
    public void profileEditSavesANewPassword() {
        logIn();
        MainActivity main = main();
        click(main.findViewById(R.id.appIvProfile));
        View v = shown(main, R.id.fragment).getChildFragmentManager().findFragmentById(R.id.fmHome).getView();
        click(v.findViewById(R.id.appIvEdit));
        ((EditText) v.findViewById(R.id.appEdtName)).setText("Ann");
        ((EditText) v.findViewById(R.id.appEdtPassword)).setText("secret9");
        click(v.findViewById(R.id.appIvEdit));
        waitFor(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(200, serverLogin("ann@example.com", "secret9").getCode());
    }
}
