/*
 * Lists favourite songs with title, singer and duration, filters them by title, and removes
 * entries while keeping the filter's source in step. The rows show the caller's list, which is
 * rewritten in place, while searchList keeps every favourite for refiltering. Play and option-menu
 * taps go through one click switch to the listener set by setOnListener. The play icon turns to
 * pause only on the favourite screen's playing row, read from shared state in Constant.
 */
package com.bravora.musicbyte.adapter;

import android.annotation.SuppressLint;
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
import com.bravora.musicbyte.model.local.MusicFavourite;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterFavourite extends BaseRecyclerView<MusicFavourite> {
  private List<MusicFavourite> listFavourite;
  private List<MusicFavourite> searchList;
  private ItemListener listener;
  private LayoutInflater inflater;

  public AdapterFavourite(Context context, List<MusicFavourite> objects) {
    this.inflater = LayoutInflater.from(context);
    this.listFavourite = objects;
    this.searchList = new ArrayList<>();
    // Holds every favourite even while a filter hides some, so an empty filter can bring them
    // back.
    this.searchList.addAll(objects);
  }

  public void setOnListener(ItemListener listener) {
    this.listener = listener;
  }

  @Override protected MusicFavourite getItem(int i) {
    return listFavourite.get(i);
  }

  @NonNull @Override public BaseViewHolder<MusicFavourite> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(inflater.inflate(R.layout.itemview_favourite, parent, false));
  }

  @Override public int getItemCount() {
    return listFavourite.size();
  }

  class ViewHolder extends BaseViewHolder<MusicFavourite> implements View.OnClickListener {
    @BindView(R.id.appIvPlay) AppCompatImageView appIvPlay;
    @BindView(R.id.appIvOptionMenu) AppCompatImageView appIvOptionMenu;
    @BindView(R.id.appTvSongName) AppCompatTextView appTvSongName;
    AppCompatTextView appTvCatName;
    AppCompatTextView appTvMusicDuration;

    public ViewHolder(View itemView) {
      super(itemView);

      appTvSongName = itemView.findViewById(R.id.appTvSongName);
      // These two fields carry no binding annotation, so they are found by id here.
      appTvCatName = itemView.findViewById(R.id.appTvCatName);
      appTvMusicDuration = itemView.findViewById(R.id.appTvMusicDuration);

      appIvPlay.setOnClickListener(this);
      appIvOptionMenu.setOnClickListener(this);
    }

    @Override public void onClick(View view) {
      switch (view.getId()) {
        case R.id.appIvPlay:
          // Play passes the whole visible list, which after filtering may be shorter than
          // searchList, with the position inside it.
          listener.onClickFavouriteBySong(getLayoutPosition(), listFavourite);

          break;

        case R.id.appIvOptionMenu:
          listener.onClickFavouriteBySongOptionMenu(getLayoutPosition(), listFavourite.get(getLayoutPosition()));

          break;

        default:
          break;
      }
    }

    @SuppressLint("SetTextI18n")
    @Override public void populateItem(MusicFavourite item) {
      appTvSongName.setText(item.getTitle());
      appTvMusicDuration.setText(item.getDuration());
      // A missing singer shows as empty text.
      if (item.getSingername() != null) {
        appTvCatName.setText("" + item.getSingername());
      } else {
        appTvCatName.setText("");
      }

      if (Constant.isPlaying) {
        // Pause needs playback on, Constant.frag equal to favourite ignoring case, and playPos
        // matching this row's layout position.
        if (Constant.playPos == getLayoutPosition() && Constant.frag.equalsIgnoreCase("favourite")) {
          appIvPlay.setImageResource(R.drawable.pause);
        } else {
          appIvPlay.setImageResource(R.drawable.play);
        }
      } else {
        appIvPlay.setImageResource(R.drawable.play);
      }
    }
  }

  /**
   * Case-insensitive substring match on the title in the default locale; empty text restores all
   * favourites.
   */
  public void filter(String charText) {
    charText = charText.toLowerCase(Locale.getDefault());
    listFavourite.clear();
    if (charText.length() == 0) {
      listFavourite.addAll(searchList);
    } else {
      for (MusicFavourite item : searchList) {
        if (item.getTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
          listFavourite.add(item);
        }
      }
    }
    notifyDataSetChanged();
  }

  public void remove(int pos) {
    // Removes the item from the visible list first, then the same entry from searchList by
    // equality, so a later filter cannot bring it back. For example, with B the only match among
    // A, B and C, remove(0) then filter with empty text shows A and C.
    searchList.remove(listFavourite.remove(pos));
    notifyDataSetChanged();
  }

  public interface ItemListener {
    void onClickFavouriteBySong(int position, List<MusicFavourite> listFavourite);

    void onClickFavouriteBySongOptionMenu(int position, MusicFavourite musicFavourite);
  }
}
