/*
 * Lists artists with an upper-cased name, HTML-rendered detail text and an image, supports
 * case-insensitive substring search by name, and reports taps to an ItemListener. Two lists are
 * kept. listArtist is the caller's list and is what the rows show. searchList is a snapshot of its
 * contents taken at construction, and filter rebuilds from it. Because filter clears and refills
 * listArtist in place, the caller's list changes too.
 */
package com.bravora.musicbyte.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bravora.musicbyte.R;
import com.bravora.musicbyte.customview.recyclerview.BaseRecyclerView;
import com.bravora.musicbyte.customview.recyclerview.BaseViewHolder;
import com.bravora.musicbyte.model.artist.ModelArtist;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterArtist extends BaseRecyclerView<ModelArtist> {

    private Context context;
    private LayoutInflater inflater;
    private List<ModelArtist> listArtist;
    private ItemListener listener;
    /**
     * Unfiltered copy of all artists. filter never changes it, so an empty query restores the full
     * set.
     */
    private List<ModelArtist> searchList;

    public AdapterArtist(Context context, List<ModelArtist> listArtist) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listArtist = listArtist;
        this.searchList = new ArrayList<>();
        this.searchList.addAll(listArtist);
    }

    public void setOnListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected ModelArtist getItem(int position) {
        return listArtist.get(position);
    }

    @NonNull
    @Override
    public BaseViewHolder<ModelArtist> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.itemview_artist, parent, false));
    }

    @Override
    public int getItemCount() {
        return listArtist.size();
    }

    /**
     * Lower-cases the query and each name with the default locale and keeps the artists whose name
     * contains the query. For example, query "Bel" becomes "bel" and keeps "Rebel Band". An empty
     * query copies every artist back, and notifyDataSetChanged then redraws all rows.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        listArtist.clear();
        if (charText.length() == 0) {
            listArtist.addAll(searchList);
        } else {
            for (ModelArtist modelArtist : searchList) {
                if (modelArtist.getArtistName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listArtist.add(modelArtist);
                }
            }
        }
        notifyDataSetChanged();
    }

    public interface ItemListener {
        void onClickArtist(ModelArtist artist);
    }

    class ViewHolder extends BaseViewHolder<ModelArtist> {
        @BindView(R.id.appTvDescription)
        AppCompatTextView appTvDescription;
        @BindView(R.id.appTvTitle)
        AppCompatTextView appTvTitle;
        @BindView(R.id.rvImage)
        RoundedImageView rvImage;

        public ViewHolder(View itemView) {
            super(itemView);

            // The tapped artist is read from the filtered list at the current position. After a
            // search, this is the artist shown on screen, not the one at that index in the full
            // list.
            itemView.setOnClickListener(v -> listener.onClickArtist(listArtist.get(getAdapterPosition())));
        }

        @Override
        public void populateItem(final ModelArtist modelArtist) {
            appTvTitle.setText(modelArtist.getArtistName().toUpperCase());
            appTvDescription.setText(Html.fromHtml(modelArtist.getArtistDetail()));

            Glide.with(context)
                    .load(modelArtist.getArtistImage())
                    .into(rvImage);
        }
    }
}
