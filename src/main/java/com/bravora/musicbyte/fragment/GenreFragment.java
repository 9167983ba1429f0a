/*
 * Shows the genre grid and opens a genre's song list on tap. With a connection it loads genres
 * through GenrePresenter; the answer lands in apiCallGetGenre, which rewrites the cached GenerList
 * table and then shows the response. Without a connection it shows whatever that cache last held.
 * Tapping a genre replaces the home container with GenreBySongFragment, passing the genre's id,
 * title and image as arguments.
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
import com.bravora.musicbyte.adapter.AdapterGenre;
import com.bravora.musicbyte.baseclass.MVPFragment;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.model.genre.GenerList;
import com.bravora.musicbyte.model.genre.GenreResponse;
import com.bravora.musicbyte.presenter.GenrePresenter;
import com.bravora.musicbyte.query.DBQuery;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.view.GenreView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GenreFragment extends MVPFragment<GenrePresenter, GenreView> implements GenreView, AdapterGenre.ItemListener {

    private RecyclerView rvArtist;
    private AdapterGenre adapterGenre;

    @NonNull
    @Override
    public GenrePresenter createPresenter() {
        return new GenrePresenter();
    }

    @NonNull
    @Override
    public GenreView attachView() {
        return this;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_genre, container, false);
        MainActivity.appTvTitle.setVisibility(View.VISIBLE);
        MainActivity.llSearch.setVisibility(View.GONE);
        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Same shared ad counter as the other screens: it counts up to 5, and the visit after that
        // resets it to 1 and shows a full-screen ad.
        if (Preference.preferenceInstance(getActivity()).adCount()==5) {
            Preference.preferenceInstance(getActivity()).setadCount(1);
            AppUtils.showFullAd(getActivity());
        } else {
            int count = Preference.preferenceInstance(getActivity()).adCount() + 1;
            Preference.preferenceInstance(getActivity()).setadCount(count);
        }
        rvArtist = view.findViewById(R.id.rvArtist);
        setRecyclerView(rvArtist, 2, recyclerViewGridLayout);
        if (AppUtils.isInternetNoMsg(Objects.requireNonNull(getActivity()))) {
            getPresenter().callApiGetGenre();
        } else {
            // Offline path: cached Realm rows are copied into new unmanaged GenerList objects
            // before being given to the adapter.
            RealmResults<GenerList> rlGenre = DBQuery.with(getActivity()).realmList(GenerList.class);
            List<GenerList> listGenre = new ArrayList<>();
            for (int i = 0; i < rlGenre.size(); i++) {
                listGenre.add(new GenerList(
                        Objects.requireNonNull(rlGenre.get(i)).getGenerId(),
                        rlGenre.get(i).getGenerTitle(),
                        rlGenre.get(i).getGenerDetail(),
                        rlGenre.get(i).getGenerImage()
                ));
            }
            adapterGenre = new AdapterGenre(getActivity(), listGenre);
            adapterGenre.setOnListener(this);
            rvArtist.setAdapter(adapterGenre);
        }
        return view;
    }

    @Override
    public void onFailure(String message) {
        AppUtils.showToast(getActivity(), "" + message);
    }

    @Override
    public void onResume() {
        // Set on resume as well as creation, so the toolbar title comes back after returning from
        // a genre's song list, which sets its own title.
        MainActivity.appTvTitle.setText(getResources().getString(R.string.music_genre));
        super.onResume();
    }

    @Override
    public void onClickGenre(GenerList listGener) {
        // The new screen goes on the back stack so Back returns to this grid; isBackStack is
        // flagged in the shared Constant state at the same time.
        Constant.isBackStack = true;
        FragmentManager fragmentManager = getFragmentManager();
        GenreBySongFragment genreBySongFragment = new GenreBySongFragment();
        Bundle args = new Bundle();
        args.putString("genreid", listGener.getGenerId());
        args.putString("genretitle", listGener.getGenerTitle());
        args.putString("image", listGener.getGenerImage());
        genreBySongFragment.setArguments(args);
        FragmentTransaction ft = Objects.requireNonNull(fragmentManager).beginTransaction();
        ft.replace(R.id.fmHome, genreBySongFragment, "saf");
        ft.addToBackStack("");
        ft.commit();
    }

    @Override
    public void apiCallGetGenre(GenreResponse response) {
        // The table is emptied before inserting, so the cache holds exactly the latest response
        // and repeated loads don't pile up duplicate genres. If there is no connection,
        // onCreateView reads this table.
        DBQuery.with(getActivity()).RealmDeleteTable(GenerList.class);
        for (GenerList generList : response.getGenerList()) {
            DBQuery.with(getActivity()).realmInsert(new GenerList(generList.getGenerId(), generList.getGenerTitle(), generList.getGenerDetail(), generList.getGenerImage()));
        }
        adapterGenre = new AdapterGenre(getActivity(), response.getGenerList());
        adapterGenre.setOnListener(this);
        rvArtist.setAdapter(adapterGenre);
    }
}
