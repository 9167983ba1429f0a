/*
 * Collects music tracks from the device's MediaStore into the public songs list, one Song per row.
 */
package com.bravora.musicbyte.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

public class SongList {

    public ArrayList<Song> songs = new ArrayList<>();

    public SongList() {
    }

    public void scanSongs(Context context, String fromWhere) {
        // Only the exact string "external" selects the external volume. Any other value reads the
        // internal one, and null throws.
        Uri uri = fromWhere.equals("external")
                ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
        // getString(0..2) and getLong(3) below depend on this column order.
        String[] projection = {
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION
        };
        Cursor cursor = context.getContentResolver().query(uri, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null);
        // A null cursor leaves songs unchanged.
        if (cursor == null) {
            return;
        }
        // Results are appended, so scanning twice without clearing songs lists each track twice.
        while (cursor.moveToNext()) {
            songs.add(new Song(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
        }
        cursor.close();
    }
}
