/*
 * Shows the songs of one playlist as rows in a RecyclerView and reports taps to an ItemListener.
 * getItem and getItemCount read straight from the list passed in. Each ViewHolder fills in name,
 * duration and artist, then picks a play or pause icon by comparing shared playback state in
 * Constant with its row position and this adapter's playingId. A tap on the play icon reports only
 * the position, while a tap on the option menu also passes the SubPlaylistId at that position.
 */
package com.bravora.musicbyte.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.customview.recyclerview.BaseRecyclerView;
import com.bravora.musicbyte.customview.recyclerview.BaseViewHolder;
import com.bravora.musicbyte.model.subplaylist.SubPlaylistId;

import java.util.List;

public class AdapterMyPlayListBySong extends BaseRecyclerView<SubPlaylistId> {
    private Context context;
    private LayoutInflater inflater;
    private List<SubPlaylistId> listMyPlayListBySong;
    private ItemListener listener;
    /**
     * Compared with Constant.playingid so that only the playlist being played shows a pause icon.
     */
    private String playingId;
    public AdapterMyPlayListBySong(Context context, List<SubPlaylistId> listMyPlayListBySong, String playingId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listMyPlayListBySong = listMyPlayListBySong;
        this.playingId = playingId;
    }

    /**
     * Must be called before any row is tapped, since both click handlers call the listener without
     * a null check.
     */
    public void setOnListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected SubPlaylistId getItem(int position) {
        return listMyPlayListBySong.get(position);
    }

    @NonNull
    @Override
    public BaseViewHolder<SubPlaylistId> onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.itemview_artist_song, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return listMyPlayListBySong.size();
    }


    class ViewHolder extends BaseViewHolder<SubPlaylistId> implements View.OnClickListener {
        @BindView(R.id.appIvOptionMenu)
        AppCompatImageView appIvOptionMenu;
        @BindView(R.id.appTvSongName)
        AppCompatTextView appTvSongName;
        @BindView(R.id.appTvMusicDuration)
        AppCompatTextView appTvMusicDuration;
        @BindView(R.id.appTvCatName)
        AppCompatTextView appTvCatName;
        @BindView(R.id.appIvPlay)
        AppCompatImageView appIvPlay;

        /**
         * The bound fields must already be filled once super(itemView) returns, or the listener
         * setup below would dereference null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            appIvOptionMenu.setOnClickListener(this);
            appIvPlay.setOnClickListener((View v) -> {
                listener.onClickMyPlayListBySong(getLayoutPosition());
            });
        }

        @Override
        public void populateItem(SubPlaylistId item) {
            appTvSongName.setText(item.getMp3Title());
            appTvMusicDuration.setText(item.getMp3Duration());
            appTvCatName.setText(item.getMp3Artist());
            // Pause shows only when all four conditions hold, for example isPlaying true, playPos
            // 2 on row 2, frag "MyPlayList" in any letter case and matching ids. Changing any one
            // of them gives the play icon.
            if (Constant.isPlaying && Constant.playPos == getAdapterPosition()
                    && Constant.frag.equalsIgnoreCase("myPlayList")
                    && Constant.playingid.equalsIgnoreCase(playingId))
                appIvPlay.setImageResource(R.drawable.pause);
            else
                appIvPlay.setImageResource(R.drawable.play);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.appIvOptionMenu:
                    listener.onClickMyPlayListBySongOptionMenu(getLayoutPosition(), listMyPlayListBySong.get(getLayoutPosition()));
                    break;
            }
        }
    }


    public interface ItemListener {
        void onClickMyPlayListBySong(int position);

        void onClickMyPlayListBySongOptionMenu(int position, SubPlaylistId subPlaylistId);
    }
}
