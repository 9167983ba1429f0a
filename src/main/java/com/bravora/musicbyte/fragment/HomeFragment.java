/*
 * Builds the home screen: three horizontal lists (banner, album slider and latest songs), a banner
 * ad, and five shortcut icons that swap in other screens. With a connection, the presenter's
 * banner call ends in callBannerList, which replaces the three cached Realm tables with the
 * response and binds the adapters to it. Offline, onCreateView rebuilds the same lists from those
 * cached tables instead. The adapters call back into the click handlers here, which either open
 * the banner page or fill the shared Constant play queue and start PlayerService. The two
 * AsyncTask classes each save a list of image URLs to files on external storage.
 */
package com.bravora.musicbyte.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.activity.WebBannerActivity;
import com.bravora.musicbyte.adapter.AdapterAlbumSlider;
import com.bravora.musicbyte.adapter.AdapterBanner;
import com.bravora.musicbyte.adapter.AdapterLatestSongs;
import com.bravora.musicbyte.baseclass.MVPFragment;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.model.ItemSong;
import com.bravora.musicbyte.model.banner.BannerResponse;
import com.bravora.musicbyte.model.banner.ModelAlbumSlider;
import com.bravora.musicbyte.model.banner.ModelBannerList;
import com.bravora.musicbyte.model.banner.ModelLatestSongList;
import com.bravora.musicbyte.presenter.HomePresenter;
import com.bravora.musicbyte.query.DBQuery;
import com.bravora.musicbyte.service.PlayerService;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.view.HomeView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.io.FilenameUtils;

/**
 * Implements the three adapter listener interfaces, so every adapter built here registers this
 * fragment with setOnListener and routes its clicks to the onClick methods below.
 */
public class HomeFragment extends MVPFragment<HomePresenter, HomeView> implements HomeView, AdapterBanner.ItemListener
        , AdapterLatestSongs.ItemListener, AdapterAlbumSlider.ItemListener {


    /**
     * Static, so it is shared by all instances; onClickBannerList stores the tapped banner here
     * just before starting WebBannerActivity.
     */
    public static ModelBannerList modelBannerList;
    Unbinder unbinder;

    private AdapterBanner adapterBanner;
    private AdapterLatestSongs adapterLatestSongs;
    private AdapterAlbumSlider adapterAlbumSlider;

    @BindView(R.id.rvBanner)
    RecyclerView rvBanner;
    @BindView(R.id.rvAlbumSlider)
    RecyclerView rvAlbumSlider;
    @BindView(R.id.rvLatest)
    RecyclerView rvLatest;
    @BindView(R.id.appIvArtis)
    AppCompatImageView appIvArtis;
    @BindView(R.id.appIvRadio)
    AppCompatImageView appIvRadio;
    @BindView(R.id.appIvCategory)
    AppCompatImageView appIvCategory;
    @BindView(R.id.appIvPlayList)
    AppCompatImageView appIvPlayList;
    @BindView(R.id.appIvMusicGenre)
    AppCompatImageView appIvMusicGenre;
    /**
     * Image URLs from the banner list of the last response with code 200; stays null until
     * callBannerList succeeds, and is the list DownloadBannerAsync walks.
     */
    private String[] arrayBanner;
    /**
     * Album image URLs from the slider list of the last response with code 200; null until then,
     * and read by DownloadMusicAsync.
     */
    private String[] arrayMusic;

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @NonNull
    @Override
    public HomeView attachView() {
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // The window background is reset each time this view is created, because the activity
        // window is shared by every screen it hosts.
        getActivity().getWindow().setBackgroundDrawableResource(R.drawable.bg_favorite);
        unbinder = ButterKnife.bind(this, view);
        // These are static views on MainActivity, so that activity must have assigned them before
        // this fragment is created or these calls throw.
        MainActivity.appTvTitle.setText(getString(R.string.app_name));
        MainActivity.appTvTitle.setVisibility(View.VISIBLE);
        MainActivity.llSearch.setVisibility(View.GONE);
        AdView mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The stored count cycles through 1 to 5 on each view creation. For example, a stored 3
        // becomes 4 with no full ad, while a stored 5 is reset to 1 and the full-screen ad is
        // shown, so the ad appears on every fifth creation.
        if (Preference.preferenceInstance(getActivity()).adCount() == 5) {
            Preference.preferenceInstance(getActivity()).setadCount(1);
            AppUtils.showFullAd(getActivity());
        } else {
            int count = Preference.preferenceInstance(getActivity()).adCount() + 1;
            Preference.preferenceInstance(getActivity()).setadCount(count);

        }
        setRecyclerView(rvBanner, 0, recyclerViewHorizontal);
        setRecyclerView(rvLatest, 0, recyclerViewHorizontal);
        setRecyclerView(rvAlbumSlider, 0, recyclerViewHorizontal);
        // Online, the lists are filled later by callBannerList once the presenter answers.
        // Offline, they are rebuilt right away from the tables that the last successful call
        // cached.
        if (AppUtils.isInternetNoMsg(getActivity())) {
            //api call
            getPresenter().callApiGetBannerList();
        } else {

            // for banner

            List<ModelBannerList> listBannerAdd = new ArrayList<>();
            // Each cached Realm row is copied field by field into a new model object, so the
            // adapters receive plain ArrayLists rather than RealmResults.
            RealmResults<ModelBannerList> rlBanner = DBQuery.with(getActivity()).realmList(ModelBannerList.class);
            for (int i = 0; i < rlBanner.size(); i++) {
                listBannerAdd.add(new ModelBannerList(rlBanner.get(i).getId(),
                        rlBanner.get(i).getSongTitle(),
                        rlBanner.get(i).getSongUrl(),
                        rlBanner.get(i).getMp3Image(),
                        rlBanner.get(i).getAlbumDescription()));
            }

            //for slider

            List<ModelAlbumSlider> listMusicAdd = new ArrayList<>();
            RealmResults<ModelAlbumSlider> rlAlbumSlider = DBQuery.with(getActivity()).realmList(ModelAlbumSlider.class);
            for (int i = 0; i < rlAlbumSlider.size(); i++) {
                listMusicAdd.add(new ModelAlbumSlider(rlAlbumSlider.get(i).getId(),
                        rlAlbumSlider.get(i).getSongTitle(),
                        rlAlbumSlider.get(i).getSongUrl(),
                        rlAlbumSlider.get(i).getMp3Image(),
                        rlAlbumSlider.get(i).getAlbumDescription(),
                        rlAlbumSlider.get(i).getMp3Url(),
                        rlAlbumSlider.get(i).getSongDuration(),
                        rlAlbumSlider.get(i).getStatus(),
                        rlAlbumSlider.get(i).getSliderTitle(),
                        rlAlbumSlider.get(i).getAlbumImage()));
            }
            //for latest

            List<ModelLatestSongList> listLatestSongadd = new ArrayList<>();
            RealmResults<ModelLatestSongList> latestSongs;
            latestSongs = DBQuery.with(getActivity()).realmList(ModelLatestSongList.class);
            for (int i = 0; i < latestSongs.size(); i++) {
                listLatestSongadd.add(new ModelLatestSongList(latestSongs.get(i).getId(),
                        latestSongs.get(i).getMp3Title(),
                        latestSongs.get(i).getMp3Url(),
                        latestSongs.get(i).getMp3Image(),
                        latestSongs.get(i).getMp3Duration(),
                        latestSongs.get(i).getMp3Artist(),
                        latestSongs.get(i).getMp3Description()));
            }

            // If a table is empty, for example when no call has ever succeeded, its adapter gets
            // an empty list and the row shows nothing.
            adapterBanner = new AdapterBanner(getActivity(), listBannerAdd);
            adapterBanner.setOnListener(this);
            rvBanner.setAdapter(adapterBanner);

            adapterLatestSongs = new AdapterLatestSongs(getActivity(), listLatestSongadd);
            adapterLatestSongs.setOnListener(this);
            rvLatest.setAdapter(adapterLatestSongs);

            adapterAlbumSlider = new AdapterAlbumSlider(getActivity(), listMusicAdd);
            adapterAlbumSlider.setOnListener(this);
            rvAlbumSlider.setAdapter(adapterAlbumSlider);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Acts only on response code 200; any other code leaves the cache and the lists as they were.
     */
    @Override
    public void callBannerList(BannerResponse bannerResponse) {
        if (bannerResponse.getCode() == 200) {

            // All three tables are cleared before the inserts, so the cache holds only this
            // response's rows and the offline branch of onCreateView never mixes in older data.
            DBQuery.with(getActivity()).RealmDeleteTable(ModelAlbumSlider.class);
            DBQuery.with(getActivity()).RealmDeleteTable(ModelBannerList.class);
            DBQuery.with(getActivity()).RealmDeleteTable(ModelLatestSongList.class);
            // getSliderTitle feeds the album slider table and list, getSongTitle feeds the banner
            // table and list, and getLatestSonglist feeds the latest-songs table and list.
            DBQuery.with(getActivity()).realmInsertList(bannerResponse.getSliderTitle());

            DBQuery.with(getActivity()).realmInsertList(bannerResponse.getSongTitle());
            DBQuery.with(getActivity()).realmInsertList(bannerResponse.getLatestSonglist());

            // Online, the adapters are bound straight to the response lists, not to the rows just
            // written to Realm.
            adapterBanner = new AdapterBanner(getActivity(), bannerResponse.getSongTitle());
            adapterBanner.setOnListener(this);
            rvBanner.setAdapter(adapterBanner);

            adapterLatestSongs = new AdapterLatestSongs(getActivity(), bannerResponse.getLatestSonglist());
            adapterLatestSongs.setOnListener(this);
            rvLatest.setAdapter(adapterLatestSongs);

            adapterAlbumSlider = new AdapterAlbumSlider(getActivity(), bannerResponse.getSliderTitle());
            adapterAlbumSlider.setOnListener(this);
            rvAlbumSlider.setAdapter(adapterAlbumSlider);


            List<String> listIvBanner = new ArrayList<>();

            for (ModelBannerList modelBannerList : bannerResponse.getSongTitle()) {

                listIvBanner.add(modelBannerList.getMp3Image());
            }

            // The array is sized from the list, so a response with no banners gives a zero-length
            // array, not null.
            arrayBanner = listIvBanner.toArray(new String[listIvBanner.size()]);
            startBannerDownload("");

            List<String> listIvMusic = new ArrayList<>();

            for (ModelAlbumSlider modelAlbumSlider : bannerResponse.getSliderTitle()) {

                listIvMusic.add(modelAlbumSlider.getAlbumImage());
            }

            arrayMusic = listIvMusic.toArray(new String[listIvMusic.size()]);
            startMusicDownload("");
        }
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // Concatenating with an empty string turns a null message into the text "null", so the
        // toast never receives null.
        AppUtils.showToast(getActivity(), "" + appErrorMessage);
    }

    /**
     * Each case replaces whatever fills fmHome. When HomeTabFragment hosts this fragment,
     * getFragmentManager returns that tab's child manager, so the chosen screen replaces this
     * HomeFragment itself. No case adds to the back stack.
     */
    @OnClick({R.id.appIvArtis, R.id.appIvCategory, R.id.appIvRadio, R.id.appIvMusicGenre, R.id.appIvPlayList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appIvArtis:
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.fmHome, new ArtistFragment());
                ft.commit();
                break;
            case R.id.appIvRadio:
                getFragmentManager().beginTransaction()
                        .replace(R.id.fmHome, new RadioFragment())
                        .commit();
                break;
            case R.id.appIvCategory:
                getFragmentManager().beginTransaction()
                        .replace(R.id.fmHome, new CategoryFragment())
                        .commit();
                break;
            case R.id.appIvMusicGenre:
                getFragmentManager().beginTransaction()
                        .replace(R.id.fmHome, new GenreFragment())
                        .commit();
                break;
            case R.id.appIvPlayList:
                getFragmentManager().beginTransaction()
                        .replace(R.id.fmHome, new MyPlayListFragment())
                        .commit();
                break;
        }

    }

    @Override
    public void onClickAlbumSlider(int position, List<ModelAlbumSlider> listAlbumSlider) {

        // Without a connection, the tap is ignored and the current queue is left untouched.
        if (AppUtils.isInternetNoMsg(Objects.requireNonNull(getActivity()))) {
            Constant.isOnline = true;
            Constant.isPlaying = true;

            // The shared queue is emptied first, so it ends up holding only the tapped slider
            // list, in adapter order.
            Constant.listPlay.clear();
            List<ItemSong> listAdd = new ArrayList<>();
            for (int i = 0; i < listAlbumSlider.size(); i++) {
                ModelAlbumSlider modelAlbumSlider = listAlbumSlider.get(i);
                // The slider title is passed in two argument positions, and the arguments the
                // slider model has no value for get null or an empty string.
                listAdd.add(new ItemSong(modelAlbumSlider.getId(),
                        null,
                        null,
                        modelAlbumSlider.getSliderTitle(),
                        modelAlbumSlider.getMp3Url(),
                        "",
                        "",
                        modelAlbumSlider.getSliderTitle(),
                        modelAlbumSlider.getSongDuration(),
                        modelAlbumSlider.getAlbumDescription()));
            }

            // The position must index the list just built; an out-of-range position throws at
            // listAdd.get after playPos and the queue have already been set.
            Constant.playPos = position;
            Constant.listPlay.addAll(listAdd);
            Constant.playingid = listAdd.get(position).getId();
            Constant.context = getActivity();

            // The service is started only after every shared Constant field is set, so the queue,
            // position and id are already in place when ACTION_FIRST_PLAY is delivered.
            Intent intent = new Intent(getActivity(), PlayerService.class);
            intent.setAction(PlayerService.ACTION_FIRST_PLAY);
            //noinspection ConstantConditions
            getActivity().startService(intent);

        }
    }

    @Override
    public void onClickBannerList(ModelBannerList modelBannerList) {
        // Only the assignment on the next line remains in the static field that WebBannerActivity
        // is started after.
        HomeFragment.modelBannerList = new ModelBannerList();
        HomeFragment.modelBannerList = modelBannerList;
        AppUtils.startActivity(getActivity(), WebBannerActivity.class);

    }

    @Override
    public void onClickLatestSongs(int position, List<ModelLatestSongList> listLatestSongs) {


        // Same flow as onClickAlbumSlider, but the queue is built from the latest-songs list.
        if (AppUtils.isInternetNoMsg(Objects.requireNonNull(getActivity()))) {
            Constant.isOnline = true;
            Constant.isPlaying = true;

            Constant.listPlay.clear();
            List<ItemSong> listAdd = new ArrayList<>();
            for (int i = 0; i < listLatestSongs.size(); i++) {
                ModelLatestSongList modelLatestSongList = listLatestSongs.get(i);
                // Unlike the slider mapping, this one passes the song title, artist and image. The
                // title again fills two positions.
                listAdd.add(new ItemSong(modelLatestSongList.getId(),
                        null,
                        modelLatestSongList.getMp3Title(),
                        modelLatestSongList.getMp3Artist(),
                        modelLatestSongList.getMp3Url(),
                        "",
                        modelLatestSongList.getMp3Image(),
                        modelLatestSongList.getMp3Title(),
                        modelLatestSongList.getMp3Duration(),
                        modelLatestSongList.getMp3Description()));
            }

            Constant.playPos = position;
            Constant.listPlay.addAll(listAdd);
            Constant.playingid = listAdd.get(position).getId();
            Constant.context = getActivity();

            Intent intent = new Intent(getActivity(), PlayerService.class);
            intent.setAction(PlayerService.ACTION_FIRST_PLAY);
            //noinspection ConstantConditions
            getActivity().startService(intent);

        }
    }


    private void startBannerDownload(String url) {
    }

    /**
     * Downloads each URL in arrayBanner, one after another on a background thread, into the
     * sponsor folder under external storage.
     */
    class DownloadBannerAsync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... aurl) {

            try {
                // If arrayBanner is still null, the loop throws a NullPointerException. The catch
                // below absorbs it and nothing is written.
                for (String anArrayBanner : arrayBanner) {
                    URL url = new URL(anArrayBanner);
                    URLConnection conexion = url.openConnection();
                    conexion.connect();
                    InputStream input = new BufferedInputStream(url.openStream());
                    File bannerDirectory = new File(
                            Environment.getExternalStorageDirectory() + "/MusicalByte/sponsor/");
                    if (!bannerDirectory.exists()) {
                        bannerDirectory.mkdirs();
                    }
                    // The file name is the URL path's base name with spaces changed to
                    // underscores, plus its extension. For example, a path of /img/top hits.jpg is
                    // saved as top_hits.jpg, and a later URL with the same name overwrites it.
                    OutputStream output = new FileOutputStream(
                            Environment.getExternalStorageDirectory() + "/MusicalByte/sponsor/"
                                    + FilenameUtils.getBaseName(url.getPath().replace(" ", "_")) + "." + FilenameUtils.getExtension(url.getPath()));
                    // Copies the stream in chunks of at most 1024 bytes, writing only the count
                    // that each read returned, until read returns -1 at end of stream.
                    byte data[] = new byte[1024];

                    int count;
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }
                    // flushing output
                    output.flush();
                    // closing streams
                    output.close();
                    input.close();
                }

            } catch (Exception e) {
            }
            // Any exception ends the whole loop silently, so URLs after the failing one are not
            // fetched. The null result is ignored by onPostExecute.
            return null;

        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(String unused) {

        }
    }

    private void startMusicDownload(String url) {
    }

    /**
     * Same download loop as DownloadBannerAsync, but it walks arrayMusic and saves into the
     * laguhints folder.
     */
    class DownloadMusicAsync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... aurl) {

            try {
                // A null arrayMusic throws here and is absorbed by the catch below, so no files
                // are written.
                for (String anArrayMusic : arrayMusic) {
                    URL url = new URL(anArrayMusic);
                    URLConnection conexion = url.openConnection();
                    conexion.connect();
                    InputStream input = new BufferedInputStream(url.openStream());
                    File musicDirectory = new File(
                            Environment.getExternalStorageDirectory() + "/MusicalByte/laguhints/");
                    if (!musicDirectory.exists()) {
                        musicDirectory.mkdirs();
                    }
                    // The same naming rule as the banner task: the path's base name with spaces
                    // changed to underscores, plus its extension.
                    OutputStream output = new FileOutputStream(
                            Environment.getExternalStorageDirectory() + "/MusicalByte/laguhints/"
                                    + FilenameUtils.getBaseName(url.getPath().replace(" ", "_")) + "." + FilenameUtils.getExtension(url.getPath()));
                    byte data[] = new byte[1024];

                    int count;
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }
                    // flushing output
                    output.flush();
                    // closing streams
                    output.close();
                    input.close();
                }

            } catch (Exception e) {
            }
            // As in the banner task, the first failure silently ends the remaining downloads.
            return null;

        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(String unused) {

        }
    }
}
