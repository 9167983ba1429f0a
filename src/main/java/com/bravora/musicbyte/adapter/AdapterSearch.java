/*
 * Lists search results in a RecyclerView and narrows them by song title as the user types. The
 * list given to the constructor is the live list shown on screen, while searchList keeps a copy of
 * its starting contents. filter rebuilds the live list from that copy and refreshes the view. The
 * play icon hands the ItemListener the position with the whole current list, and the option menu
 * hands over the position with the SearchSong at it.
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
import com.bravora.musicbyte.model.search.SearchSong;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterSearch extends BaseRecyclerView<SearchSong> {


    private ItemListener listener;

    private LayoutInflater inflater;

    /**
     * Displayed list; it is the caller's own list object, so filter changes it in place.
     */
    private List<SearchSong> listSearch;

    /**
     * Full copy made once in the constructor; filter reads only this, so edits to listSearch never
     * widen later results.
     */
    private List<SearchSong> searchList;

    public AdapterSearch(Context context, List<SearchSong> listSearch) {
        inflater = LayoutInflater.from(context);
        this.listSearch = listSearch;
        searchList = new ArrayList<>();
        searchList.addAll(listSearch);
    }

    public void setOnListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected SearchSong getItem(int position) {
        return listSearch.get(position);
    }

    @NonNull
    @Override
    public BaseViewHolder<SearchSong> onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.itemview_favourite, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return listSearch.size();
    }

    /**
     * Matching is a case-insensitive substring test on the title in the default locale. For
     * example, query "BL" keeps "Blue Sky" and drops "Red", and an empty query restores every
     * entry of searchList.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // Cleared before refilling so a narrower query never leaves rows from the previous one.
        listSearch.clear();
        if (charText.length() == 0) {
            listSearch.addAll(searchList);
        } else {
            for (SearchSong item : searchList) {
                if (item.getMp3Title().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listSearch.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }


    class ViewHolder extends BaseViewHolder<SearchSong> implements View.OnClickListener {

        @BindView(R.id.appTvSongName)
        AppCompatTextView appTvSongName;
        @BindView(R.id.appIvPlay)
        AppCompatImageView appIvPlay;
        @BindView(R.id.appIvOptionMenu)
        AppCompatImageView appIvOptionMenu;
        AppCompatTextView appTvCatName;
        AppCompatTextView appTvMusicDuration;

        public ViewHolder(View itemView) {
            super(itemView);
            // appTvSongName is bound by ButterKnife and looked up again here. The other two text
            // views exist only through these lookups, so the row layout must contain their ids or
            // populateItem would dereference null.
            appTvSongName = itemView.findViewById(R.id.appTvSongName);
            appTvCatName = itemView.findViewById(R.id.appTvCatName);
            appTvMusicDuration = itemView.findViewById(R.id.appTvMusicDuration);
            appIvPlay.setOnClickListener(this);
            appIvOptionMenu.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.appIvOptionMenu:
                    listener.onClickSearchBySongOptionMenu(getLayoutPosition(), listSearch.get(getLayoutPosition()));
                    break;
                case R.id.appIvPlay:
                    // Passes the filtered list, so position indexes that list rather than
                    // searchList.
                    listener.onClickSearchBySong(getLayoutPosition(), listSearch);
                    break;
            }
        }

        @Override
        public void populateItem(SearchSong item) {
            appTvSongName.setText(item.getMp3Title());
            appTvMusicDuration.setText(item.getMp3Duration());
            appTvCatName.setText(item.getMp3Artist() + "");
            // This pause check uses no playing id, only the layout position and the fragment tag
            // "search".
            if (Constant.isPlaying && Constant.playPos == getLayoutPosition() && Constant.frag.equalsIgnoreCase("search"))
                appIvPlay.setImageResource(R.drawable.pause);
            else
                appIvPlay.setImageResource(R.drawable.play);
        }
    }


    public interface ItemListener {
        void onClickSearchBySong(int position, List<SearchSong> songList);


        void onClickSearchBySongOptionMenu(int position, SearchSong searchSong);
    }
}
