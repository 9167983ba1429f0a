/*
 * Hosts the app's main screen: a toolbar, a navigation drawer and one content area whose fragment
 * is swapped by drawer or overflow-menu choices. onCreate wires the toolbar views into static
 * fields, attaches the drawer and shows the home tab, then asks for storage permission. Every
 * navigation path ends in drawerMenuClick, which either replaces the fragment through loadFrag or
 * starts a share, store, or login intent. loadFrag depends on appTvTitle already being assigned.
 * The global flags in Constant are set when the screen opens and cleared when it is destroyed.
 */
package com.bravora.musicbyte.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.baseclass.BaseActivity;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.fragment.DownloadsFragment;
import com.bravora.musicbyte.fragment.FaqFragment;
import com.bravora.musicbyte.fragment.HomeTabFragment;
import com.bravora.musicbyte.fragment.MyMusicFragment;
import com.bravora.musicbyte.fragment.PrivacyPolicyFragment;
import com.bravora.musicbyte.fragment.SupportFragment;
import com.bravora.musicbyte.service.PlayerService;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;

import java.util.Objects;

public class MainActivity extends BaseActivity implements View.OnClickListener, FragmentDrawer.FragmentDrawerListener {
    /**
     * Toolbar views are kept in static fields so other classes can reach them. Each one is
     * reassigned on every onCreate.
     */
    public static @SuppressLint("StaticFieldLeak")
    LinearLayout llSearch;
    public static @SuppressLint("StaticFieldLeak")
    AppCompatEditText appEdtSearch;
    public static @SuppressLint("StaticFieldLeak")
    AppCompatTextView appTvTitle;
    public static @SuppressLint("StaticFieldLeak")
    AppCompatImageView appIvSearch;
    public static @SuppressLint("StaticFieldLeak")
    AppCompatImageView appIvSetting;
    /**
     * Support fragment manager captured in onCreate and passed to every loadFrag call.
     */
    private FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Constant.isAppOpen = true;
        // Store this activity in the shared Constant holder so code outside it can reach a
        // context.
        Constant.context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        fm = getSupportFragmentManager();

        // These lookups must come before loadFrag below, because loadFrag writes the fragment name
        // into appTvTitle.
        appTvTitle = toolbar.findViewById(R.id.appTvTitle);
        llSearch = toolbar.findViewById(R.id.llSearch);
        appEdtSearch = toolbar.findViewById(R.id.appEdtSearch);
        appIvSearch = toolbar.findViewById(R.id.appIvSearch);
        appIvSetting = toolbar.findViewById(R.id.appIvSetting);

        llSearch.setVisibility(View.GONE);
        FragmentDrawer drawerFragment = (FragmentDrawer)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // requireNonNull fails at once if the layout lacks the drawer fragment, rather than
        // failing later inside setUp.
        Objects.requireNonNull(drawerFragment).setUp(R.id.fragment_navigation_drawer, findViewById(R.id.drawer_layout), toolbar);
        drawerFragment.setDrawerListener(this);
        loadFrag(new HomeTabFragment(), "Home", fm);

        // Replaces the "Home" title that loadFrag just set with the app name, so the first screen
        // shows the app name.
        appTvTitle.setText(getString(R.string.app_name));

        checkPer();

        final MainActivity activity = this;
        appIvSetting.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(activity, appIvSetting);

            popup.getMenuInflater()
                    .inflate(R.menu.menu_calls_fragment, popup.getMenu());

            popup.setOnMenuItemClickListener(item -> {
                // The match is on the visible item title, so these cases only fire while the menu
                // resource titles read exactly like this. They reuse drawer ids 3, 4 and 5.
                String s = item.getTitle().toString();
                switch (s) {
                    case "FAQ":
                        activity.drawerMenuClick(3);
                        break;
                    case "SHARE TO FRIENDS":
                        activity.drawerMenuClick(4);
                        break;
                    case "RATE US":
                        activity.drawerMenuClick(5);
                        break;
                }
                return true;
            });
            popup.show();
        });
    }

    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first; only with the drawer shut does it fall through to
        // appExist.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            appExist();
        }
    }

    /**
     * Maps a drawer position to an action: 0, 1, 2, 3, 6 and 8 swap in a fragment; 4 shares, 5
     * rates, and 7 logs out. Any other id does nothing except close the drawer.
     */
    public void drawerMenuClick(int id) {
        if (id == 0) {
            loadFrag(new HomeTabFragment(), getResources().getString(R.string.home), fm);
        }
        else if (id == 1) {
            loadFrag(new MyMusicFragment(), "My music", fm);
        }
        else if (id == 2) {
            loadFrag(new DownloadsFragment(), "Download", fm);
        }
        else if (id == 3) {
            loadFrag(new FaqFragment(), "FAQ", fm);
        }
        else if (id == 4) {
            // Share and rate do nothing at all when AppUtils.isInternet reports no connection.
            if (AppUtils.isInternet(getActivity())) {
                try {
                    Intent share = new Intent(android.content.Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    share.putExtra(Intent.EXTRA_SUBJECT, "Share music link");
                    share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                    // The chooser lets the user pick the target app. Any failure to start it is
                    // only logged.
                    startActivity(Intent.createChooser(share, "Share app"));
                } catch (Exception e) {
                    Log.e("", "" + e.toString());
                }
            }
        }
        else if (id == 5) {
            if (AppUtils.isInternet(getActivity())) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    // The market scheme needs an app that can handle it. If starting it throws,
                    // the same listing opens as a web page instead.
                    startActivity(goToMarket);
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        }
        else if (id == 6) {
            loadFrag(new PrivacyPolicyFragment(), "PRIVACY POLICY", fm);
        }
        else if (id == 7) {
            // Logout runs only for a logged-in user. It clears the stored login flag, name, email,
            // in-app value and picture before leaving.
            if (Preference.preferenceInstance(getActivity()).isLogin()) {
                Preference.preferenceInstance(getActivity()).setIsLogin(false);
                Preference.preferenceInstance(getActivity()).setUserName("");
                Preference.preferenceInstance(getActivity()).setEmail("");
                Preference.preferenceInstance(getActivity()).setInApp(0);
                Preference.preferenceInstance(getActivity()).setProfilePicture("");
                Intent i = new Intent(this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes this activity from the task, so back
                // from the login screen cannot return here.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        }
        else if (id == 8) {
            loadFrag(new SupportFragment(), "Support", fm);
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
    }

    /**
     * Replaces whatever sits in R.id.fragment with the given fragment, tags it with name, and
     * shows name as the toolbar title. The transaction is not added to the back stack.
     */
    public void loadFrag(Fragment fragment, String name, FragmentManager fragmentManager) {
        if (Constant.isBackStack) {
            // popBackStack only queues a pop, so the entry count read in the condition stays the
            // same during the loop. One pop is queued per entry; with 3 entries, 3 pops are
            // queued.
            for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
                fragmentManager.popBackStack();
            }
            // Resetting the flag means the stack is emptied only on the first loadFrag after
            // something set it.
            Constant.isBackStack = false;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, fragment, name);
        fragmentTransaction.commit();
        appTvTitle.setText(name);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The player service is stopped only when nothing is playing, so music keeps going after
        // this screen is destroyed.
        if (!Constant.isPlaying) {
            stopService(new Intent(getApplicationContext(), PlayerService.class));
        }
        Constant.isAppOpen = false;
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
        drawerMenuClick(position);
    }


    /**
     * Runs only on API 23 and above, and only while write access is missing. It asks for storage
     * and phone-state together under request code 1.
     */
    public void checkPer() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE},
                        1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                boolean canUseExternalStorage = false;
                // An empty result array, as when the request is cancelled, counts as denied. Only
                // the first entry, write storage, is checked; the phone-state result is ignored.
                if (grantResults.length > 0) {
                    canUseExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                }
                if (!canUseExternalStorage) {
                    Toast.makeText(this, getResources().getString(R.string.cannot_use_save), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
