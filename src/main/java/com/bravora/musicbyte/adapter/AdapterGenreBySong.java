/*
 * Lists the songs of one genre, each row with title, artist and duration, plus a play icon and an
 * options icon. The play icon is drawn as pause only for the row that the shared playback state in
 * Constant marks as playing, and only when that state refers to this screen and to this adapter's
 * playingId. Clicks on the two icons go to the listener set by setOnListener, with the row's
 * layout position and, for the menu, the song itself.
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
import com.bravora.musicbyte.model.genre.genrebysong.ModelGenereBySong;

import java.util.List;

public class AdapterGenreBySong extends BaseRecyclerView<ModelGenereBySong> {

    private ItemListener listener;
    private LayoutInflater inflater;
    private List<ModelGenereBySong> listGenreBySong;
    /**
     * Identifies the set of songs shown; it is compared with Constant.playingid to decide whether
     * the global playing state belongs to this list.
     */
    private String playingId;

    public AdapterGenreBySong(Context context, List<ModelGenereBySong> listArray, String playingId) {
        inflater = LayoutInflater.from(context);
        this.listGenreBySong = listArray;
        this.playingId = playingId;
    }

    public void setOnListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected ModelGenereBySong getItem(int position) {
        return listGenreBySong.get(position);
    }

    @NonNull
    @Override
    public BaseViewHolder<ModelGenereBySong> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.itemview_artist_song, parent, false));
    }

    @Override
    public int getItemCount() {
        return listGenreBySong.size();
    }

    public interface ItemListener {
        void onClickGenreBySong(int position);

        void onClickGenreBySongOptionMenu(int position, ModelGenereBySong modelGenereBySong);
    }


    class ViewHolder extends BaseViewHolder<ModelGenereBySong> implements View.OnClickListener {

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

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder itself handles both icon clicks; the rest of the row has no click handler
            // here.
            appIvOptionMenu.setOnClickListener(this);
            appIvPlay.setOnClickListener(this);
        }

        @Override
        public void populateItem(ModelGenereBySong item) {
            appTvSongName.setText(item.getMp3Title());
            appTvCatName.setText(item.getMp3Artist());
            appTvMusicDuration.setText(item.getMp3Duration());
            // All four checks must pass for the pause icon: something is playing, its position
            // equals this row's adapter position, the frag value equals "genrebysong" ignoring
            // case, and the playing id equals this adapter's id; e.g. a song at position 3 playing
            // from another genre list leaves row 3 showing play.
            if (Constant.isPlaying && Constant.playPos == getAdapterPosition() && Constant.frag.equalsIgnoreCase("genrebysong") && Constant.playingid.equalsIgnoreCase(playingId)) {
                appIvPlay.setImageResource(R.drawable.pause);
            } else {
                appIvPlay.setImageResource(R.drawable.play);
            }
        }

        @Override
        public void onClick(View v) {
            // Dispatch is by the clicked view's id, so only the two icons registered in the
            // constructor reach a case; any other id does nothing.
            switch (v.getId()) {
                case R.id.appIvPlay:
                    listener.onClickGenreBySong(getLayoutPosition());
                    break;
                case R.id.appIvOptionMenu:
                    // Passes the layout position and the song at that same position from the
                    // adapter's list.
                    listener.onClickGenreBySongOptionMenu(getLayoutPosition(), listGenreBySong.get(getLayoutPosition()));
                    break;
            }
        }
    }
}
