/*
 * Shows the privacy policy page in a WebView. On creation it also changes MainActivity's header
 * through that activity's static views, showing the title and hiding the search bar.
 */
package com.bravora.musicbyte.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.activity.MainActivity;

public class PrivacyPolicyFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        // These are static fields of MainActivity, so this assumes that activity's layout is
        // already bound. It changes the activity's header, not this fragment's view.
        MainActivity.appTvTitle.setVisibility(View.VISIBLE);
        MainActivity.llSearch.setVisibility(View.GONE);
        WebView wbPrivacy = view.findViewById(R.id.wbPrivacy);
        wbPrivacy.loadUrl("http://musicapp.example/privacy.html");
        return view;
    }
}
