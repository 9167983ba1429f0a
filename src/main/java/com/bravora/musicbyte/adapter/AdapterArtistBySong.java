/*
 * Lists an artist's songs with title, artist and duration, and marks the row that is currently
 * playing with a pause icon. Whether a row counts as playing is decided by comparing shared state
 * in Constant with the row's position and with the playingId given at construction. Two actions go
 * to the ItemListener: tapping the play icon passes the position, and tapping the option-menu icon
 * passes the position and the song.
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
import com.bravora.musicbyte.model.artist.artistbysong.ModelArtistBySong;

import java.util.List;

public class AdapterArtistBySong extends BaseRecyclerView<ModelArtistBySong> {

    private Context context;
    private LayoutInflater inflater;
    private List<ModelArtistBySong> listArtistBySong;
    /**
     * Identifier this list was opened with. A row shows pause only when it equals
     * Constant.playingid, ignoring case.
     */
    private String playingId;
    private ItemListener listener;

    public AdapterArtistBySong(Context context, List<ModelArtistBySong> listArtistBySong, String playingId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listArtistBySong = listArtistBySong;
        this.playingId = playingId;
    }

    public void setOnListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected ModelArtistBySong getItem(int position) {
        return listArtistBySong.get(position);
    }

    @NonNull
    @Override
    public BaseViewHolder<ModelArtistBySong> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.itemview_artist_song, parent, false));
    }

    @Override
    public int getItemCount() {
        return listArtistBySong.size();
    }

    public interface ItemListener {
        void onClickArtistBySong(int position);

        void onClickArtistBySongOptionMenu(int position, ModelArtistBySong modelArtistBySong);
    }

    class ViewHolder extends BaseViewHolder<ModelArtistBySong> implements View.OnClickListener {
        @BindView(R.id.appIvOptionMenu)
        AppCompatImageView appIvOptionMenu;
        @BindView(R.id.appIvPlay)
        AppCompatImageView appIvPlay;
        @BindView(R.id.appTvCatName)
        AppCompatTextView appTvCatName;
        @BindView(R.id.appTvMusicDuration)
        AppCompatTextView appTvMusicDuration;
        @BindView(R.id.appTvSongName)
        AppCompatTextView appTvSongName;

        public ViewHolder(View itemView) {
            super(itemView);

            // The holder itself handles option-menu clicks, through onClick below.
            appIvOptionMenu.setOnClickListener(this);
            // Play taps send only the layout position, leaving the receiver to look up the song.
            appIvPlay.setOnClickListener(v -> listener.onClickArtistBySong(getLayoutPosition()));
        }

        @Override
        public void populateItem(final ModelArtistBySong item) {
            appTvSongName.setText(item.getMp3Title());
            appTvMusicDuration.setText(item.getMp3Duration());
            appTvCatName.setText(item.getMp3Artist());

            // All four conditions must hold for the pause icon: playback is on, the playing
            // position is this row's, the playing screen tag is "artistbysong", and the ids match.
            // For example, playPos 2 marks only the third row. Since both branches set the icon, a
            // recycled row never keeps a stale pause icon.
            if (Constant.isPlaying && Constant.playPos == getAdapterPosition()
                    && Constant.frag.equalsIgnoreCase("artistbysong")
                    && Constant.playingid.equalsIgnoreCase(playingId)) {
                appIvPlay.setImageResource(R.drawable.pause);
            } else {
                appIvPlay.setImageResource(R.drawable.play);
            }
        }

        @Override
        public void onClick(View view) {
            // Only the option-menu id is handled; clicks from any other view do nothing.
            switch (view.getId()) {
                case R.id.appIvOptionMenu:
                    listener.onClickArtistBySongOptionMenu(getLayoutPosition(), listArtistBySong.get(getLayoutPosition()));
                    break;
            }
        }
    }
}
