/*
 * Shows songs in a RecyclerView and lets the user filter, delete and act on them. Two lists are
 * kept: listSong holds the rows on screen, and searchList holds the full set that filter rebuilds
 * listSong from, so removals must touch both. Each ViewHolder renders an ItemSong, marks the
 * playing song, and forwards play, option-menu and long-press events to the ItemListener, which
 * setOnListener must supply before any row is touched.
 */
package com.bravora.musicbyte.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.customview.recyclerview.BaseRecyclerView;
import com.bravora.musicbyte.customview.recyclerview.BaseViewHolder;
import com.bravora.musicbyte.model.ItemSong;
import com.bravora.musicbyte.model.subplaylist.SubPlaylistId;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MusicAdapter extends BaseRecyclerView<ItemSong> {
    private LayoutInflater inflater;
    private Context context;
    private CountDownTimer cdt;
    private ItemListener listener;
    /**
     * This is the caller's own list object, so filtering and deleting change the caller's list
     * too.
     */
    private ArrayList<ItemSong> listSong;
    private List<ItemSong> searchList;

    public MusicAdapter(Context context, ArrayList<ItemSong> listSong) {
        this.inflater = LayoutInflater.from(context);
        this.listSong = listSong;
        this.context = context;
        this.searchList = new ArrayList<>();
        this.searchList.addAll(listSong);
    }

    public void setOnListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected ItemSong getItem(int position) {
        return listSong.get(position);
    }

    @NonNull
    @Override
    public BaseViewHolder<ItemSong> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.itemview_music, parent, false));
    }

    @Override
    public int getItemCount() {
        return listSong.size();
    }

    /**
     * The match is a case-insensitive substring test on the song name in the default locale; for
     * example "LOVE" becomes "love" and keeps "Endless Love". An empty query restores every song
     * from searchList in its original order.
     */
    public void filter(String charText) {
        String search = charText.toLowerCase(Locale.getDefault());
        listSong.clear();
        if (search.length() == 0) {
            listSong.addAll(searchList);
        } else {
            for (ItemSong item : searchList) {
                if (item.getMp3Name().toLowerCase(Locale.getDefault()).contains(search)) {
                    listSong.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void deleteSong(int pos) {
        // Removes the shown row first, then the same object from the full list, so it does not
        // come back on the next filter.
        searchList.remove(listSong.remove(pos));
        notifyDataSetChanged();
    }

    /**
     * Acts only when rows are shown: listSong gets a fresh empty list, detaching the caller's
     * list, and the full list is emptied so filter has nothing to restore.
     */
    public void clearData(List<SubPlaylistId> myList) {
        try {
            if (!listSong.isEmpty()) {
                listSong = new ArrayList<>();
                searchList.clear();
                notifyDataSetChanged();
            }
        } catch (Exception ignore) {

        }

    }

    class ViewHolder extends BaseViewHolder<ItemSong> implements View.OnClickListener {
        @BindView(R.id.appIvPlay)
        AppCompatImageView appIvPlay;
        @BindView(R.id.appIvOptionMenu)
        AppCompatImageView appIvOptionMenu;
        @BindView(R.id.appTvSongName)
        AppCompatTextView appTvSongName;
        @BindView(R.id.appTvCatName)
        AppCompatTextView appTvCatName;
        @BindView(R.id.appTvMusicDuration)
        AppCompatTextView appTvMusicDuration;
        @BindView(R.id.appIvVolume)
        AppCompatImageView appIvVolume;

        public ViewHolder(View itemView) {
            super(itemView);
            appIvPlay.setOnClickListener(this);
            appIvOptionMenu.setOnClickListener(this);

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // getAdapterPosition returns NO_POSITION while a row is being removed, and
                    // listSong.get would fail on that value.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onLongClickDeleteSong(getLayoutPosition(), listSong.get(getAdapterPosition()));
                    }
                    // Returning true consumes the long press, so it is not also handled as a
                    // normal click.
                    return true;
                }
            });
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void populateItem(ItemSong item) {
            appTvSongName.setText(item.getMp3Name());
            appTvMusicDuration.setText(item.getDuration());
            appTvCatName.setText("" + item.getArtist());

            // A row shows the pause icon and the volume indicator when it matches Constant.playPos
            // while Constant.isPlaying is set, or, when Constant.frag is "radio", when its id
            // equals Constant.playingid.
            if (Constant.isPlaying && Constant.playPos == getAdapterPosition()) {
                appIvPlay.setImageResource(R.drawable.pause);
                appIvVolume.setVisibility(View.VISIBLE);
            } else if (Constant.frag.equals("radio") && Constant.playingid.equals(item.getId())) {
                appIvPlay.setImageResource(R.drawable.pause);
                appIvVolume.setVisibility(View.VISIBLE);
            } else {
                appIvPlay.setImageResource(R.drawable.play);
                appIvVolume.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // Both buttons share this listener, so the view id picks the callback, and the layout
            // position identifies the row.
            switch (view.getId()) {

                case R.id.appIvPlay:
                    listener.onClickMusicBySong(getLayoutPosition());
                    break;

                case R.id.appIvOptionMenu:
                    listener.onClickMusicBySongOptionMenu(getLayoutPosition(), listSong.get(getLayoutPosition()));
                    break;

            }
        }
    }

    /**
     * Row callbacks; the menu and long-press callbacks also receive the song at that position.
     */
    public interface ItemListener {
        void onClickMusicBySong(int position);

        void onClickMusicBySongOptionMenu(int position, ItemSong itemSong);

        void onLongClickDeleteSong(int position, ItemSong itemSong);
    }
}
