/*
 * Reacts to a download broadcast by looking up that download's row in DownloadManager and clearing
 * the shared Constant.ISDOWNLOAD flag.
 */
package com.bravora.musicbyte.service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.bravora.musicbyte.constant.Constant;

public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 is only the fallback used when the intent carries no download id extra.
        long downloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query q = new DownloadManager.Query();
        q.setFilterById(downloadID);
        Cursor c = mgr.query(q);
        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
        // When the query returns no row the flag keeps its previous value. When a row exists, both
        // branches clear it, whatever the status.
        if (c.moveToFirst()) {
            int status = c.getInt(columnIndex);
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                Constant.ISDOWNLOAD = false;
            } else {
                Constant.ISDOWNLOAD = false;
            }
        }
        c.close();
    }
}
