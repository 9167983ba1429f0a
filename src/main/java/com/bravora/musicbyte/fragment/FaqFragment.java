/*
 * Shows a FAQ list fetched through the presenter. ButterKnife binds rvFaq in onCreateView, and
 * onViewCreated then sets up the list and starts the API call. The answer arrives in callFaq,
 * which sets a new adapter. The binding is released in onDestroyView.
 */
package com.bravora.musicbyte.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.adapter.AdapterFaq;
import com.bravora.musicbyte.baseclass.MVPFragment;
import com.bravora.musicbyte.model.faq.FaqResponse;
import com.bravora.musicbyte.presenter.FaqPresenter;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.view.FaqView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public class FaqFragment extends MVPFragment<FaqPresenter, FaqView> implements FaqView {

    @BindView(R.id.rvFaq)
    RecyclerView rvFaq;
    /**
     * Held from bind to unbind, so the view reference can be cleared when the view is destroyed.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with a null parent, so the root's layout params from XML are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_question, null);
        Objects.requireNonNull(getActivity()).getWindow().setBackgroundDrawableResource(R.drawable.bg_favorite);
        // Must run before onViewCreated uses rvFaq, otherwise that field would still be null.
        unbinder = ButterKnife.bind(this, view);

        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // ================ ads work ================
        if (Preference.preferenceInstance(getActivity()).adCount() == 5) {

            // Same shared counter as the other screens: the value 5 wraps to 1 with a full-screen
            // ad, and other values go up by one.
            Preference.preferenceInstance(getActivity()).setadCount(1);
            AppUtils.showFullAd(getActivity());

        } else {
            int count = Preference.preferenceInstance(getActivity()).adCount() + 1;
            Preference.preferenceInstance(getActivity()).setadCount(count);

        }

        MainActivity.appTvTitle.setVisibility(View.VISIBLE);
        MainActivity.llSearch.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding in onCreateView, so rvFaq is already set.
        setRecyclerView(rvFaq, 0, recyclerViewLinearLayout);
        getPresenter().callApiFaq();
    }

    @NonNull
    @Override
    public FaqPresenter createPresenter() {
        return new FaqPresenter();
    }

    @NonNull
    @Override
    public FaqView attachView() {
        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvFaq; an API result arriving after this point would find the field null.
        unbinder.unbind();
    }

    @Override
    public void callFaq(FaqResponse response) {

        // A new adapter is built for each response and attached directly, with no check for an
        // empty question list.
        AdapterFaq adapterFaq = new AdapterFaq(getActivity(), response.getFaqQuestion());
        rvFaq.setAdapter(adapterFaq);
    }

    @Override
    public void onFailure(String message) {
        AppUtils.showToast(getActivity(), "" + message);
    }


}
