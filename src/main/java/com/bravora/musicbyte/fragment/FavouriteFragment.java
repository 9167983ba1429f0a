/*
 * Shows the user's saved favourite songs and starts their playback. On creation it copies every
 * stored MusicFavourite row into a plain list, hands that list to AdapterFavourite and shows an
 * empty-state label when there is nothing to list. Row taps come back through the ItemListener
 * callbacks. A tap either resumes the current track or rebuilds the shared Constant playlist and
 * asks PlayerService to start it. The static view, adapter and selection fields are shared so that
 * static refresh() and the option dialog can reach this screen's state without holding the
 * fragment.
 */
package com.bravora.musicbyte.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.adapter.AdapterFavourite;
import com.bravora.musicbyte.baseclass.BaseFragment;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.fragment.dialog.DialogMusic;
import com.bravora.musicbyte.model.ItemSong;
import com.bravora.musicbyte.model.local.MusicFavourite;
import com.bravora.musicbyte.query.DBQuery;
import com.bravora.musicbyte.service.PlayerService;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FavouriteFragment extends BaseFragment implements AdapterFavourite.ItemListener{

    /**
     * Static so refresh() can reach the list without a fragment instance; it is reassigned on
     * every onCreateView, so it points at the most recently created view.
     */
    @SuppressLint("StaticFieldLeak")
    private static RecyclerView rvFavourite;
    public static AdapterFavourite adapterFavourite;
    public static MusicFavourite musicFavourite;
    private TextView tvNodata;
    public static int position;


    /**
     * Clears recycled row views before notifying the adapter, so rows are rebound from scratch
     * instead of reusing cached holders that may still show an old favourite state.
     */
    public static void refresh() {
        rvFavourite.getRecycledViewPool().clear();
        rvFavourite.invalidate();
        adapterFavourite.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        MainActivity.appTvTitle.setText("FAVOURITE MUSIC");

        MainActivity.appTvTitle.setVisibility(View.VISIBLE);
        MainActivity.llSearch.setVisibility(View.GONE);
        tvNodata = view.findViewById(R.id.tvNodata);

        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Shared visit counter for full-screen ads: each visit adds one until the stored value is
        // 5, and the next visit resets it to 1 and shows the ad. For example, 4 becomes 5, and the
        // visit after that shows the ad and stores 1.
        if (Preference.preferenceInstance(getActivity()).adCount()==5) {
            Preference.preferenceInstance(getActivity()).setadCount(1);
            AppUtils.showFullAd(getActivity());
        } else {
            int count = Preference.preferenceInstance(getActivity()).adCount() + 1;
            Preference.preferenceInstance(getActivity()).setadCount(count);
        }

        List<MusicFavourite> listFavourite = new ArrayList<>();
        rvFavourite = view.findViewById(R.id.rvFavourite);
        setRecyclerView(rvFavourite, 0, recyclerViewLinearLayout);

        // Each managed Realm row is copied into a new unmanaged MusicFavourite, so the adapter
        // works on plain objects rather than live query results.
        RealmResults<MusicFavourite> rlFavourite = DBQuery.with(getActivity()).realmList(MusicFavourite.class);
        listFavourite = new ArrayList<>();
        for (int i = 0; i < rlFavourite.size(); i++) {
            listFavourite.add(new MusicFavourite(
                    Objects.requireNonNull(rlFavourite.get(i)).getFavouriteid(),
                    Objects.requireNonNull(rlFavourite.get(i)).getId(),
                    rlFavourite.get(i).getTitle(),
                    rlFavourite.get(i).getMp3url(),
                    rlFavourite.get(i).getDuration(),
                    rlFavourite.get(i).getSingername(),
                    rlFavourite.get(i).getFavouritestatus(),
                    rlFavourite.get(i).getImage()));
        }

        adapterFavourite = new AdapterFavourite(getActivity(), listFavourite);
        adapterFavourite.setOnListener(this);
        rvFavourite.setAdapter(adapterFavourite);
        // An empty favourites table hides the list and shows the no-data label instead.
        if (listFavourite.size() != 0) {
            tvNodata.setVisibility(View.GONE);
            rvFavourite.setVisibility(View.VISIBLE);
        } else {
            tvNodata.setVisibility(View.VISIBLE);
            rvFavourite.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClickFavouriteBySong(int position, List<MusicFavourite> listFavourite) {
        // Resume applies only when the tapped row is the one already playing from this screen. The
        // bounds check runs before the get so a shorter playlist cannot be indexed past its end,
        // and the id check catches a list that changed order since playback began.
        if (Constant.playPos == position && Constant.frag.equalsIgnoreCase("favourite") && position < Constant.listPlay.size()
                && Constant.listPlay.get(position).getId().equals(listFavourite.get(position).getId())) {
            Intent intent;
            Constant.context = getActivity();
            intent = new Intent(getActivity(), PlayerService.class);
            intent.setAction(PlayerService.ACTION_NOTI_PLAY);
            Objects.requireNonNull(getActivity()).startService(intent);
        } else {
            // Otherwise the whole favourites list replaces the shared playlist. Every static field
            // is set before the service is started so the new playlist, position and source tag
            // are already in place when the start action is handled.
            Constant.isOnline = true;
            Constant.isPlaying = true;
            Constant.frag = "favourite";
            Constant.listPlay.clear();
            List<ItemSong> listAdd = new ArrayList<>();
            for (int i = 0; i < listFavourite.size(); i++) {
                MusicFavourite musicFavourite = listFavourite.get(i);
                RealmResults<MusicFavourite> check = DBQuery.with(getActivity()).checkFavourite(musicFavourite.getId());
                // The favourite flag is re-read from the database per song: "1" if a matching
                // favourite row exists, "0" if none does.
                String favouriteid = check.isEmpty() ? "0" : "1";
                listAdd.add(new ItemSong(
                        musicFavourite.getId(),
                        "",
                        favouriteid,
                        "favourite",
                        null,
                        musicFavourite.getSingername(),
                        musicFavourite.getMp3url(),
                        musicFavourite.getImage(),
                        musicFavourite.getImage(),
                        musicFavourite.getTitle(),
                        musicFavourite.getDuration(),
                        ""
                ));
            }
            Constant.playPos = position;
            Constant.listPlay.addAll(listAdd);
            Intent intent;
            Constant.context = getActivity();
            intent = new Intent(getActivity(), PlayerService.class);
            intent.setAction(PlayerService.ACTION_FIRST_PLAY);
            Objects.requireNonNull(getActivity()).startService(intent);
        }
    }

    @Override
    public void onClickFavouriteBySongOptionMenu(int position, MusicFavourite musicFavourite) {
        // Records the tapped row in static fields and tags Constant with FAVOURITE "3" and frag
        // "favourite" before opening DialogMusic; nothing is passed to the dialog directly.
        FavouriteFragment.position = position;
        Constant.FAVOURITE = "3";
        Constant.frag = "favourite";
        FavouriteFragment.musicFavourite = new MusicFavourite(musicFavourite.getFavouriteid(),
                musicFavourite.getId(),
                "",
                musicFavourite.getTitle(),
                musicFavourite.getMp3url(),
                musicFavourite.getDuration(), musicFavourite.getSingername(), musicFavourite.getImage());
        FragmentManager fm = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        DialogMusic.newInstance().show(fm, "");
    }
}
