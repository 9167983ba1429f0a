/*
 * Hosts the bottom tab bar and swaps the matching screen into the fmHome container through the
 * child fragment manager, starting with HomeFragment. selectTab highlights the chosen icon. The
 * music tab also asks PlayerService to play when Constant.isPlayed is set, and it keeps a static
 * music icon whose image reflects that flag.
 */
package com.bravora.musicbyte.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.baseclass.BaseFragment;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.service.PlayerService;

import java.util.Objects;

public class HomeTabFragment extends BaseFragment {

    Unbinder unbinder;
    /**
     * Static, so code that holds no reference to this fragment can reach the icon. It is set from
     * the view each time onCreateView runs.
     */
    @SuppressLint("StaticFieldLeak")
    public static AppCompatImageView appIvMusic;
    @BindView(R.id.appIvHome)
    AppCompatImageView appIvHome;
    @BindView(R.id.appIvSearch)
    AppCompatImageView appIvSearch;
    @BindView(R.id.appIvFavorite)
    AppCompatImageView appIvFavorite;
    @BindView(R.id.appIvProfile)
    AppCompatImageView appIvProfile;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        MainActivity.appTvTitle.setVisibility(View.VISIBLE);
        MainActivity.llSearch.setVisibility(View.GONE);
        appIvMusic = view.findViewById(R.id.appIvMusic);
        // The icon shows pause while Constant.isPlayed is true and play otherwise, matching the
        // state at the moment the view is created.
        if (Constant.isPlayed) {
            appIvMusic.setImageResource(R.drawable.tab_pause);
        } else {
            appIvMusic.setImageResource(R.drawable.tab_play);
        }
        // HomeFragment is loaded on every view creation, and because it sits in this fragment's
        // child manager, HomeFragment's own shortcut screens replace it in this same container.
        loadFrag(new HomeFragment(), getChildFragmentManager());
        return view;

    }

    @OnClick({R.id.appIvHome, R.id.appIvSearch, R.id.appIvFavorite, R.id.appIvProfile, R.id.appIvMusic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appIvHome:
                selectTab(1);
                loadFrag(new HomeFragment(), getChildFragmentManager());
                break;
            case R.id.appIvSearch:
                selectTab(2);
                loadFrag(new SearchFragment(), getChildFragmentManager());

                break;
            case R.id.appIvFavorite:
                selectTab(4);
                loadFrag(new FavouriteFragment(), getChildFragmentManager());
                break;
            case R.id.appIvProfile:
                selectTab(5);
                loadFrag(new ProfileFragment(), getChildFragmentManager());
                break;

            case R.id.appIvMusic:
                // Tab 3 has no case in selectTab, so this call only resets the four other icons to
                // unselected.
                selectTab(3);
                // The play request is sent only while isPlayed is true. Either way, the icon is
                // set to match the flag and MusicFragment is loaded.
                if (Constant.isPlayed) {
                    Intent intent = new Intent(getActivity(), PlayerService.class);
                    intent.setAction(PlayerService.ACTION_NOTI_PLAY);
                    Objects.requireNonNull(getActivity()).startService(intent);
                    appIvMusic.setImageResource(R.drawable.tab_pause);
                } else {
                    appIvMusic.setImageResource(R.drawable.tab_play);
                }
                loadFrag(new MusicFragment(), getChildFragmentManager());

                break;

        }

    }

    /**
     * First resets all four icons to their unselected images, then highlights only the numbered
     * tab. Numbers 1, 2, 4 and 5 map to home, search, favourite and profile; any other number
     * leaves all four unselected.
     */
    public void selectTab(int tabNo) {
        appIvHome.setImageResource(R.mipmap.tab_home);
        appIvSearch.setImageResource(R.mipmap.tab_search);
        appIvFavorite.setImageResource(R.mipmap.tab_favourite);
        appIvProfile.setImageResource(R.mipmap.tab_profile);
        switch (tabNo) {
            case 1:
                appIvHome.setImageResource(R.mipmap.tab_home_select);
                break;
            case 2:
                appIvSearch.setImageResource(R.mipmap.tab_search_select);
                break;
            case 4:
                appIvFavorite.setImageResource(R.mipmap.tab_favourite_select);
                break;
            case 5:
                appIvProfile.setImageResource(R.mipmap.tab_profile_select);
                break;
        }
    }


    /**
     * Replaces the current content of fmHome without adding to the back stack, so the previous
     * tab's screen is removed, not kept for the back button.
     */
    public void loadFrag(Fragment fragment, FragmentManager fm) {

        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fmHome, fragment);
        ft.commit();
    }
}
