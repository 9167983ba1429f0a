/*
 * Lists music categories in a recycler view and opens a CategoryBySongFragment for the chosen one.
 * When online, the presenter fetches categories; apiCallGetCategory first replaces the Realm
 * ModelCategory table with the response and then shows it. That means the offline branch of
 * onCreateView shows the list from the last successful fetch. Choosing a category passes its id,
 * name and image as Bundle arguments under the keys the song screen reads.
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
import com.bravora.musicbyte.adapter.AdapterCategory;
import com.bravora.musicbyte.baseclass.MVPFragment;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.model.artist.ModelArtist;
import com.bravora.musicbyte.model.category.CategoryResponse;
import com.bravora.musicbyte.model.category.ModelCategory;
import com.bravora.musicbyte.presenter.CategoryPresenter;
import com.bravora.musicbyte.query.DBQuery;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.view.CategoryView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends MVPFragment<CategoryPresenter, CategoryView> implements CategoryView, AdapterCategory.ItemListener {

    /**
     * Replaced with a new adapter on every load, whether offline or from the API.
     */
    private AdapterCategory adapterCategory;
    private RecyclerView rvArtist;

    @Override
    @NonNull
    public CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    @Override
    @NonNull
    public CategoryView attachView() {
        return this;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState)
    {
        View view;
        view = inflater.inflate(R.layout.fragment_category, container, false);

        // Title text is not set here; onResume sets it so it is restored each time the fragment
        // comes back to the foreground.
        MainActivity.appTvTitle.setVisibility(View.VISIBLE);
        MainActivity.llSearch.setVisibility(View.GONE);

        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // ================ ads work ================
        if (Preference.preferenceInstance(getActivity()).adCount() == 5) {

            // Shared counter with the other fragments: at 5 it resets to 1 and shows a full-screen
            // ad, otherwise it is incremented, so for example 2 becomes 3.
            Preference.preferenceInstance(getActivity()).setadCount(1);
            AppUtils.showFullAd(getActivity());

        } else {
            int count = Preference.preferenceInstance(getActivity()).adCount() + 1;
            Preference.preferenceInstance(getActivity()).setadCount(count);

        }

        rvArtist = view.findViewById(R.id.rvArtist);
        setRecyclerView(rvArtist, 2, recyclerViewGridLayout);

        if (AppUtils.isInternetNoMsg(getActivity())) {
            getPresenter().callApiCategory();

        }
        else {
            // Realm results are copied into new ModelCategory objects, so the adapter holds plain
            // instances rather than the query results.
            RealmResults<ModelCategory> rlCategory = DBQuery.with(getActivity()).realmList(ModelCategory.class);
            List<ModelCategory> listCategory = new ArrayList<>();

            for (int i = 0; i < rlCategory.size(); i++) {
                listCategory.add(new ModelCategory(
                        rlCategory.get(i).getCid(),
                        rlCategory.get(i).getCategoryName(),
                        rlCategory.get(i).getCategoryImage()));
            }

            adapterCategory = new AdapterCategory(getActivity(), listCategory);
            adapterCategory.setOnListener(this);
            rvArtist.setAdapter(adapterCategory);
        }

        return view;
    }

    @Override
    public void apiCallGetCategory(CategoryResponse response) {
        // The whole table is deleted before the insert loop, so the cache holds exactly the latest
        // response: categories missing from it disappear, and ids are not duplicated across
        // fetches.
        DBQuery.with(getActivity()).RealmDeleteTable(ModelCategory.class);
        for (ModelCategory modelCategory : response.getCategorylist()) {
            // Each row is inserted with its own call inside the loop; an empty response list
            // leaves the table empty and the adapter with no rows.
            DBQuery.with(getActivity()).realmInsert(new ModelCategory(
                    modelCategory.getCid(),
                    modelCategory.getCategoryName(),
                    modelCategory.getCategoryImage()));
        }

        adapterCategory = new AdapterCategory(getActivity(), response.getCategorylist());
        adapterCategory.setOnListener(this);
        rvArtist.setAdapter(adapterCategory);
    }

    @Override
    public void onFailure(String message) {
        AppUtils.showToast(getActivity(), "" + message);
    }


    @Override
    public void onResume() {
        MainActivity.appTvTitle.setText(getResources().getString(R.string.category));
        super.onResume();
    }


    @Override
    public void onClickCategory(ModelCategory modelCategory) {
        // Flags read elsewhere for back navigation, because the transaction below replaces the
        // fragment without adding it to the back stack.
        Constant.isBackStack = true;
        Constant.backStackPage = "artist";
        FragmentManager fragmentManager = getFragmentManager();
        CategoryBySongFragment categoryBySongFragment = new CategoryBySongFragment();

        Bundle bundle = new Bundle();
        // The key is "artist_id" even though the value is a category id; CategoryBySongFragment
        // reads exactly these key strings, so they must stay in sync.
        bundle.putString("artist_id", modelCategory.getCid());
        bundle.putString("artist_title", modelCategory.getCategoryName());
        bundle.putString("image", modelCategory.getCategoryImage());
        categoryBySongFragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replaces whatever is in the fmHome container; this fragment is destroyed rather than
        // kept on the back stack.
        fragmentTransaction.replace(R.id.fmHome, categoryBySongFragment);
        fragmentTransaction.commit();
    }

}
