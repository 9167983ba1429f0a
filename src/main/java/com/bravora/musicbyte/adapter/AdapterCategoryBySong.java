/*
 * Lists the songs of one category, each with title, artist and duration, and swaps the row's play
 * icon for a pause icon on the row that is playing. Which row plays comes from shared static state
 * in Constant, matched against the position, a screen tag and the playingId given to the
 * constructor. Play and option-menu taps are passed to the listener, which must be set before any
 * tap.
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
import com.bravora.musicbyte.model.categorybysong.ModelCategoryBySong;

import java.util.List;

public class AdapterCategoryBySong extends BaseRecyclerView<ModelCategoryBySong> {
  private List<ModelCategoryBySong> listCategoryBySong;
  private ItemListener listener;
  private LayoutInflater inflater;
  private Context context;
  /**
   * Id this list was built for; only when it equals Constant.playingid, ignoring case, can a row
   * here show pause.
   */
  private String playingId;

  public AdapterCategoryBySong(Context context, List<ModelCategoryBySong> list, String playingId) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.listCategoryBySong = list;
    this.playingId = playingId;
  }

  public void setOnListener(ItemListener listener) {
    this.listener = listener;
  }

  @Override protected ModelCategoryBySong getItem(int i) {
    return listCategoryBySong.get(i);
  }

  @NonNull @Override public BaseViewHolder<ModelCategoryBySong> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(inflater.inflate(R.layout.itemview_artist_song, parent, false));
  }

  @Override public int getItemCount() {
    return listCategoryBySong.size();
  }

  class ViewHolder extends BaseViewHolder<ModelCategoryBySong> implements View.OnClickListener {
    @BindView(R.id.appIvPlay) AppCompatImageView appIvPlay;
    @BindView(R.id.appIvOptionMenu) AppCompatImageView appIvOptionMenu;
    @BindView(R.id.appTvSongName) AppCompatTextView appTvSongName;
    @BindView(R.id.appTvCatName) AppCompatTextView appTvCatName;
    @BindView(R.id.appTvMusicDuration) AppCompatTextView appTvMusicDuration;

    public ViewHolder(View itemView) {
      super(itemView);
      // The option menu goes through this holder's onClick switch, while the play icon uses its
      // own lambda.
      appIvOptionMenu.setOnClickListener(this);
      // Play reports only the layout position, without the item.
      appIvPlay.setOnClickListener(view -> outerAdapter().listener.onClickCategoryBySong(getLayoutPosition()));
    }

    @Override public void populateItem(ModelCategoryBySong item) {
      appTvSongName.setText(item.getMp3Title());
      appTvMusicDuration.setText(item.getMp3Duration());
      appTvCatName.setText(item.getMp3Artist());

      // All four must hold for pause: something plays, this row's position equals
      // Constant.playPos, Constant.frag is categorybysong, and the ids match. For example, playPos
      // 3 on another category's screen still shows play.
      if (Constant.isPlaying) {
        if (Constant.playPos == getAdapterPosition() && Constant.frag.equalsIgnoreCase("categorybysong") && Constant.playingid.equalsIgnoreCase(playingId)) {
          appIvPlay.setImageResource(R.drawable.pause);
        } else {
          appIvPlay.setImageResource(R.drawable.play);
        }
      } else {
        appIvPlay.setImageResource(R.drawable.play);
      }
    }

    @Override public void onClick(View view) {
      switch (view.getId()) {
        case R.id.appIvOptionMenu:

          // Unlike play, the menu tap passes both the position and the song at it.
          listener.onClickCategoryBySongOptionMenu(getLayoutPosition(), listCategoryBySong.get(getLayoutPosition()));
          break;
        default:
          break;
      }
    }

    private AdapterCategoryBySong outerAdapter() {
      return AdapterCategoryBySong.this;
    }
  }

  public interface ItemListener {
    void onClickCategoryBySong(int pos);

    void onClickCategoryBySongOptionMenu(int position, ModelCategoryBySong modelCategoryBySong);
  }
}
