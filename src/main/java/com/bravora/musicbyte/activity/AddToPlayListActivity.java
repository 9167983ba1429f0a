/*
 * Lets the user put the current song into one of their playlist folders, or create a new folder
 * first. On create it asks the presenter for the user's playlists and shows them in one
 * RecyclerView. Submitting a non-empty name asks the presenter to add a folder, and a successful
 * reply swaps the list for the folders that reply returns. Tapping a row in either list sends the
 * user id, that row's folder id and the song id in DialogMusic.song_id to the presenter's
 * add-to-playlist call. The presenter answers through the view callbacks, and the add-to-playlist
 * answer closes the screen.
 */
package com.bravora.musicbyte.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.adapter.AdapterAddToPlayList;
import com.bravora.musicbyte.adapter.AdapterMyPlayList;
import com.bravora.musicbyte.baseclass.SimpleMVPActivity;
import com.bravora.musicbyte.fragment.dialog.DialogMusic;
import com.bravora.musicbyte.model.MyPlayList.FolderList;
import com.bravora.musicbyte.model.MyPlayList.MyPlayListResponse;
import com.bravora.musicbyte.model.addfolder.AddToFolderResponse;
import com.bravora.musicbyte.model.addfolder.Result;
import com.bravora.musicbyte.model.addtoplaylist.AddToPlayListResponse;
import com.bravora.musicbyte.presenter.AddToPlaylistPresenter;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.utils.Validator;
import com.bravora.musicbyte.view.AddToPlayListView;

import java.util.HashMap;
import java.util.Objects;

/**
 * Acts as the row listener for both adapters, because either one may be attached to
 * rvAddToPlayList at a given time.
 */
public class AddToPlayListActivity extends SimpleMVPActivity<AddToPlaylistPresenter, AddToPlayListView> implements AddToPlayListView, AdapterAddToPlayList.ItemListener, AdapterMyPlayList.ItemListener {

    @BindView(R.id.appEdtAddToPlayList)
    AppCompatEditText appEdtAddToPlayList;
    @BindView(R.id.appBtnSubmit)
    AppCompatButton appBtnSubmit;
    @BindView(R.id.rvAddToPlayList)
    RecyclerView rvAddToPlayList;

    @NonNull
    @Override
    public AddToPlaylistPresenter createPresenter() {
        return new AddToPlaylistPresenter();
    }

    @NonNull
    @Override
    public AddToPlayListView attachView() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_playlist);
        getActivity().getWindow().setBackgroundDrawableResource(R.drawable.bg_favorite);

        // Hide soft keyboard on create
        hideSoftKeyboard();

        bindViews();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppCompatImageView appIvBack = toolbar.findViewById(R.id.appIvBack);
        // The toolbar's back icon simply closes the screen without adding the song anywhere.
        appIvBack.setOnClickListener(v -> {
            finish();
        });

        rvAddToPlayList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAddToPlayList.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // swapping adapters does not force a relayout of the parent.
        rvAddToPlayList.setHasFixedSize(true);


        // The user id comes from stored preferences, and the playlists arrive in
        // apiCallGetMyPlayList.
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", Preference.preferenceInstance(getActivity()).getUserId());
        getPresenter().callApiGetMyPlayList(param);
    }


    @OnClick({R.id.appBtnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appBtnSubmit:
                // requireNonNull throws if the field's text is null, so an empty field yields ""
                // rather than a null name.
                String folderName = Objects.requireNonNull(appEdtAddToPlayList.getText()).toString();
                if (Validation(folderName)) {
                    HashMap<String, String> param = new HashMap<>();
                    param.put("userId", Preference.preferenceInstance(getActivity()).getUserId());
                    param.put("folderName", folderName);
                    param.put("status", "1");
                    getPresenter().callApiFolderAdd(param);
                }
                break;
        }
    }

    @Override
    public void onFailure(String message) {
        AppUtils.showToast(getActivity(), "" + message);
    }

    /**
     * Returns false and shows a toast only when the name is empty; any other text is accepted as a
     * folder name.
     */
    private boolean Validation(String str) {
        if (Validator.isEmpty(str)) {
            AppUtils.showToast(getActivity(), "Enter playlist name");
            return false;
        }
        return true;
    }

    @Override
    public void callFolderAdd(AddToFolderResponse addToFolderResponse) {
        // The server message is shown whenever present, including on replies whose code is not
        // 200.
        if (addToFolderResponse.getMessage() != null) {
            AppUtils.showToast(getActivity(), "" + addToFolderResponse.getMessage());
        }
        // Only a 200 code clears the name field and replaces the list; other codes leave the
        // current list in place.
        if (addToFolderResponse.getCode() == 200) {
            appEdtAddToPlayList.setText("");
            // Setting a new adapter replaces the AdapterMyPlayList rows with the folders from this
            // reply, so later taps go through onClickAddToPlayList.
            AdapterAddToPlayList addToPlayList = new AdapterAddToPlayList(this, addToFolderResponse.getResult());
            addToPlayList.setOnListener(this);
            rvAddToPlayList.setAdapter(addToPlayList);
        }
    }

    @Override
    public void onClickAddToPlayList(Result resultModel) {
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", Preference.preferenceInstance(getActivity()).getUserId());
        // For rows from the folder-add reply, the sub id serves as the folder id sent to the
        // server.
        param.put("folderId", resultModel.getSubId());
        // The song id is read from a static field, so it must already hold the chosen song when a
        // row is tapped.
        param.put("songId", DialogMusic.song_id);
        getPresenter().callApiAddToPlayList(param);
    }

    @Override
    public void onClickMyPlayList(FolderList modelMyPlayList) {
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", Preference.preferenceInstance(getActivity()).getUserId());
        param.put("folderId", modelMyPlayList.getFolderId());
        param.put("songId", DialogMusic.song_id);
        getPresenter().callApiAddToPlayList(param);
    }

    @Override
    public void callAddToPlayList(AddToPlayListResponse addToPlayListResponse) {
        appEdtAddToPlayList.setText("");
        AppUtils.showToast(getActivity(), "" + addToPlayListResponse.getMessage());
        finish();
    }

    @Override
    public void apiCallGetMyPlayList(MyPlayListResponse myPlayListResponse) {
        // A code other than 200 leaves the list empty and shows nothing.
        if (myPlayListResponse.getCode() == 200) {
            appEdtAddToPlayList.setText("");
            AdapterMyPlayList adapterMyPlayList = new AdapterMyPlayList(this, myPlayListResponse.getFolderList());
            adapterMyPlayList.setOnListener(this);
            rvAddToPlayList.setAdapter(adapterMyPlayList);
        }
    }
}
