/*
 * Shows the artist grid and opens an artist's song list on tap. Online, onCreateView asks the
 * presenter for artists, and apiCallGetArtist both displays them and rewrites the Realm
 * ModelArtist table; offline, the grid is built from that table, so it shows whatever the last
 * successful response stored. onClickArtist swaps in ArtistBySongFragment with the artist's id,
 * name and image as arguments.
 */
package com.bravora.musicbyte.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.adapter.AdapterArtist;
import com.bravora.musicbyte.baseclass.MVPFragment;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.model.artist.ArtistResponse;
import com.bravora.musicbyte.model.artist.ModelArtist;
import com.bravora.musicbyte.presenter.ArtistPresenter;
import com.bravora.musicbyte.query.DBQuery;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.view.ArtistView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ArtistFragment extends MVPFragment<ArtistPresenter, ArtistView> implements ArtistView, AdapterArtist.ItemListener {

    private RecyclerView rvArtist;
    private AdapterArtist adapterArtist;

    public ArtistFragment() {
        // Required empty public constructor
    }

    @Override
    public @NonNull
    ArtistPresenter createPresenter() {
        return new ArtistPresenter();
    }

    @Override
    public @NonNull
    ArtistView attachView() {
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist, container, false);
        MainActivity.appTvTitle.setVisibility(View.VISIBLE);
        MainActivity.llSearch.setVisibility(View.GONE);
        rvArtist = view.findViewById(R.id.rvArtist);
        setRecyclerView(rvArtist, 2, recyclerViewGridLayout);

        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // Same five-step full-ad counter as the artist-song screen, stored in the same preference,
        // so openings of either screen advance one shared count.
        if (Preference.preferenceInstance(getActivity()).adCount() == 5) {
            Preference.preferenceInstance(getActivity()).setadCount(1);
            AppUtils.showFullAd(getActivity());

        } else {
            int count = Preference.preferenceInstance(getActivity()).adCount() + 1;
            Preference.preferenceInstance(getActivity()).setadCount(count);
        }

        if (AppUtils.isInternetNoMsg(getActivity())) {
            getPresenter().callApiGetArtist();
        } else {
            // Realm results are copied into new ModelArtist objects field by field before they
            // reach the adapter.
            RealmResults<ModelArtist> rlArtist = DBQuery.with(getActivity()).realmList(ModelArtist.class);
            List<ModelArtist> listArtist = new ArrayList<>();
            for (int i = 0; i < rlArtist.size(); i++) {
                listArtist.add(new ModelArtist(rlArtist.get(i).getArtistId(), rlArtist.get(i).getArtistName(), rlArtist.get(i).getArtistDetail(), rlArtist.get(i).getArtistImage()));
            }
            adapterArtist = new AdapterArtist(getActivity(), listArtist);
            adapterArtist.setOnListener(this);
            rvArtist.setAdapter(adapterArtist);
        }
        return view;
    }


    @Override
    public void apiCallGetArtist(ArtistResponse response) {
        // The cache is cleared before inserting, so it holds only the latest response; an empty
        // artist list leaves it empty.
        DBQuery.with(getActivity()).RealmDeleteTable(ModelArtist.class);
        for (ModelArtist modelArtist : response.getArtistList()) {
            DBQuery.with(getActivity()).realmInsert(new ModelArtist(modelArtist.getArtistId(), modelArtist.getArtistName(), modelArtist.getArtistDetail(), modelArtist.getArtistImage()));
        }
        adapterArtist = new AdapterArtist(getActivity(), response.getArtistList());
        adapterArtist.setOnListener(this);
        rvArtist.setAdapter(adapterArtist);
    }

    @Override
    public void onFailure(String message) {
        AppUtils.showToast(getActivity(), "" + message);
    }

    @Override
    public void onResume() {
        // The title is set on every resume, so it is restored whenever this screen is shown again.
        MainActivity.appTvTitle.setText(getResources().getString(R.string.artist));
        super.onResume();
    }

    @Override
    public void onClickArtist(ModelArtist modelArtist) {

        // Marks that the next screen was reached from the artist list; the transaction below
        // replaces fmHome and is not added to the fragment back stack.
        Constant.isBackStack = true;
        Constant.backStackPage = "artist";
        FragmentManager fragmentManager = getFragmentManager();
        ArtistBySongFragment artistBySongFragment = new ArtistBySongFragment();
        Bundle bundle = new Bundle();
        // ArtistBySongFragment reads artist_id for its request and cache lookup and artist_title
        // for the toolbar title.
        bundle.putString("artist_id", modelArtist.getArtistId());
        bundle.putString("artist_title", modelArtist.getArtistName());
        bundle.putString("image", modelArtist.getArtistImage());
        artistBySongFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fmHome, artistBySongFragment);
        fragmentTransaction.commit();
    }
}
