/*
 * Shows a three-item menu for one song picked on another screen: toggle favourite, add to a
 * playlist, or download. onCreateDialog reads Constant.FAVOURITE to choose which screen's static
 * musicFavourite to act on and which of its refresh methods to call after a favourite change. For
 * some screens it also chooses a download sub-folder and an offline row to store. The picked item
 * then calls favourite, opens AddToPlayListActivity, or queues a DownloadManager request and saves
 * that row.
 */
package com.bravora.musicbyte.fragment.dialog;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.bravora.musicbyte.activity.AddToPlayListActivity;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.fragment.ArtistBySongFragment;
import com.bravora.musicbyte.fragment.CategoryBySongFragment;
import com.bravora.musicbyte.fragment.FavouriteFragment;
import com.bravora.musicbyte.fragment.GenreBySongFragment;
import com.bravora.musicbyte.fragment.MusicFragment;
import com.bravora.musicbyte.fragment.MyPlayListBySongFragment;
import com.bravora.musicbyte.fragment.RadioFragment;
import com.bravora.musicbyte.fragment.SearchFragment;
import com.bravora.musicbyte.model.artist.artistbysong.ModelArtistBySong;
import com.bravora.musicbyte.model.categorybysong.ModelCategoryBySong;
import com.bravora.musicbyte.model.genre.genrebysong.ModelGenereBySong;
import com.bravora.musicbyte.model.local.MusicFavourite;
import com.bravora.musicbyte.model.subplaylist.SubPlaylistId;
import com.bravora.musicbyte.query.DBQuery;
import com.bravora.musicbyte.utils.AppUtils;

import io.realm.RealmModel;

import java.io.File;
import java.util.UUID;

public class DialogMusic extends DialogFragment {

    /**
     * This static field is set to the chosen song's id just before AddToPlayListActivity starts,
     * and is left set afterwards.
     */
    public static String song_id;

    /**
     * The song the menu acts on, copied from the originating screen in onCreateDialog; every later
     * method reads it.
     */
    private MusicFavourite music;
    /**
     * The originating screen's reload hook, run after a favourite is added or removed.
     */
    private Runnable refresh;
    // download sub folder of /MusicalByte/music and the offline row its screen reads
    private String folder = "";
    private RealmModel row;

    public DialogMusic() {
    }

    public static DialogMusic newInstance() {
        return new DialogMusic();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Case "1" prefers the radio song and clears that static field, so a later open from the
        // artist screen does not reuse it. The radio branch leaves folder empty and row null, so
        // its download lands directly in /MusicalByte/music/ and no row is stored.
        switch (Constant.FAVOURITE) {
            case "1":
                if (RadioFragment.musicFavourite != null) {
                    music = RadioFragment.musicFavourite;
                    RadioFragment.musicFavourite = null;
                    refresh = RadioFragment::refresh;
                } else {
                    music = ArtistBySongFragment.musicFavourite;
                    refresh = ArtistBySongFragment::refresh;
                    folder = "artist/" + ArtistBySongFragment.ARTIST_ID;
                    // fileName reads music, so music must be assigned before any of these row
                    // constructors run.
                    row = new ModelArtistBySong(music.getId(), music.getTitle(), fileName(), music.getDuration(), music.getSingername());
                }
                break;
            case "2":
                music = GenreBySongFragment.musicFavourite;
                refresh = GenreBySongFragment::refresh;
                folder = "genre/" + GenreBySongFragment.GENRE_ID;
                // The row key joins the id and the song id with a slash, so GENRE_ID "7" and song
                // "42" give "7/42".
                row = new ModelGenereBySong(GenreBySongFragment.GENRE_ID + "/" + music.getId(), GenreBySongFragment.GENRE_ID, music.getId(), music.getTitle(), fileName(), music.getDuration(), music.getSingername());
                break;
            case "3":
                music = FavouriteFragment.musicFavourite;
                refresh = FavouriteFragment::refresh;
                break;
            case "4":
                music = SearchFragment.musicFavourite;
                refresh = SearchFragment::refresh;
                break;
            case "5":
                music = MusicFragment.musicFavourite;
                refresh = MusicFragment::refresh;
                folder = "music/" + MusicFragment.FOLDER_ID;
                row = new SubPlaylistId(MusicFragment.FOLDER_ID + "/" + music.getId(), MusicFragment.FOLDER_ID, music.getId(), music.getTitle(), fileName(), music.getDuration(), music.getSingername());
                break;
            case "6":
                music = CategoryBySongFragment.musicFavourite;
                refresh = CategoryBySongFragment::refresh;
                folder = "artist/" + CategoryBySongFragment.CATEGORY_ID;
                row = new ModelCategoryBySong(music.getId(), music.getTitle(), fileName(), music.getDuration(), music.getSingername(), music.getImage());
                break;
            default:
                music = MyPlayListBySongFragment.musicFavourite;
                refresh = MyPlayListBySongFragment::refresh;
                folder = "artist/" + MyPlayListBySongFragment.PLAYLIST_ID;
                row = new SubPlaylistId(MyPlayListBySongFragment.PLAYLIST_ID + "/" + music.getId(), MyPlayListBySongFragment.PLAYLIST_ID, music.getId(), music.getTitle(), fileName(), music.getDuration(), music.getSingername());
                break;
        }
        // This is checked once when the dialog is built. The first item's label and the action it
        // takes both use this snapshot, so a change made elsewhere while the dialog is open is not
        // seen.
        boolean isFavourite = !DBQuery.with(getActivity()).checkFavourite(music.getId()).isEmpty();
        String[] items = {isFavourite ? "Remove from favourite" : "Add to favourite", "Add to playlist", "Download"};
        return new AlertDialog.Builder(getActivity())
                .setTitle(music.getTitle())
                .setItems(items, (dialog, which) -> {
                    // which is the item index: 0 toggles the favourite, 1 opens the playlist
                    // screen, and anything else (only 2 here) downloads.
                    if (which == 0) {
                        favourite(isFavourite);
                    } else if (which == 1) {
                        song_id = music.getId();
                        AppUtils.startActivity(getActivity(), AddToPlayListActivity.class);
                    } else {
                        download();
                    }
                })
                .create();
    }

    /**
     * Returns the last path segment of the MP3 URL, which is used both as the download file name
     * and in the offline rows. For example, a URL ending in /tracks/song.mp3 gives song.mp3.
     */
    private String fileName() {
        return Uri.parse(music.getMp3url()).getLastPathSegment();
    }

    private void favourite(boolean isFavourite) {
        if (isFavourite) {
            DBQuery.with(getActivity()).deleteFavouriteById(music.getId());
            if (Constant.FAVOURITE.equals("3")) {
                // On the favourites screen, the removed song is also dropped from its adapter at
                // the stored position.
                FavouriteFragment.adapterFavourite.remove(FavouriteFragment.position);
            }
        } else {
            // A random UUID is the new entry's key, while removal above goes by song id.
            DBQuery.with(getActivity()).realmInsert(new MusicFavourite(UUID.randomUUID().toString(), music.getId(),
                    music.getTitle(), music.getMp3url(), music.getDuration(), music.getSingername(), 1, music.getImage()));
        }
        // A refresh failure is only logged, so the database change above stands even if the screen
        // fails to reload.
        try {
            refresh.run();
        } catch (Exception e) {
            Log.e("", "" + e.toString());
        }
    }

    private void download() {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/MusicalByte/music/" + folder);
        // The return value is not checked, and an existing folder is left as is.
        dir.mkdirs();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(music.getMp3url()));
        request.setTitle(music.getTitle());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(new File(dir, fileName())));
        ((DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // The flag is set and the row inserted as soon as the request is queued, before the file
        // has arrived.
        Constant.ISDOWNLOAD = true;
        if (row != null) {
            DBQuery.with(getActivity()).realmInsert(row);
        }
    }
}
