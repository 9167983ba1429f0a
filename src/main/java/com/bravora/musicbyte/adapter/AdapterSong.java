/*
 * ListView adapter over a list of ItemSong. Each row shows the song name, the artist and the
 * duration text. The adapter keeps the caller's list object rather than a copy, so changes the
 * caller makes to it show up once the list view is refreshed.
 */
package com.bravora.musicbyte.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.model.ItemSong;

import java.util.ArrayList;

public class AdapterSong extends BaseAdapter {

    private Context context;
    private ArrayList<ItemSong> arrayList;

    public AdapterSong(Context context, ArrayList<ItemSong> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public ItemSong getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only inflates when the list view has no recycled row to hand over. A recycled row is
        // reused and its three text views are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.itemview_songlist, parent, false);
        }
        ItemSong itemSong = arrayList.get(position);
        ((TextView) convertView.findViewById(R.id.appTvSongName)).setText(itemSong.getMp3Name());
        ((TextView) convertView.findViewById(R.id.appTvCatName)).setText(itemSong.getArtist());
        ((TextView) convertView.findViewById(R.id.appTvMusicDuration)).setText(itemSong.getDuration());
        return convertView;
    }
}
