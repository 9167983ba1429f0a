/*
 * Shows a searchable list of genres, each row with an upper-cased title, a description rendered
 * from HTML and an image loaded from a URL. The adapter keeps two lists: the list handed to the
 * constructor, which is what is displayed, and a private copy taken at construction that filter
 * draws matches from. filter rebuilds the displayed list in place and refreshes the whole view. A
 * row click reports the genre at that row through the listener set by setOnListener, which must be
 * set before the first click.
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
import com.bravora.musicbyte.model.genre.GenerList;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterGenre extends BaseRecyclerView<GenerList> {
    private ItemListener listener;
    private LayoutInflater inflater;
    /**
     * The same list object the caller passed in, not a copy, so filter changes the caller's list
     * too.
     */
    private List<GenerList> listGenre;
    /**
     * Snapshot of the full genre list at construction; genres added to the caller's list later are
     * not in it, so the next filter call drops them.
     */
    private List<GenerList> searchList;
    private Context context;

    public AdapterGenre(Context context, List<GenerList> listArray) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listGenre = listArray;
        searchList = new ArrayList<>();
        searchList.addAll(listGenre);

    }

    public void setOnListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected GenerList getItem(int position) {
        return listGenre.get(position);
    }


    @NonNull
    @Override
    public BaseViewHolder<GenerList> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.itemview_artist, parent, false));
    }

    @Override
    public int getItemCount() {
        return listGenre.size();
    }

    public interface ItemListener {
        void onClickGenre(GenerList genre);

    }

    class ViewHolder extends BaseViewHolder<GenerList> {

        @BindView(R.id.appTvTitle)
        AppCompatTextView appTvTitle;
        @BindView(R.id.appTvDescription)
        AppCompatTextView appTvDescription;
        @BindView(R.id.rvImage)
        RoundedImageView rvImage;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up the genre by the row's current adapter position in the displayed list, so
            // after filtering it reports the filtered item at that row.
            itemView.setOnClickListener(v -> getOuter().listener.onClickGenre(getOuter().listGenre.get(getAdapterPosition())));

        }

        @Override
        public void populateItem(GenerList item) {
            appTvTitle.setText(item.getGenerTitle().toUpperCase());
            appTvDescription.setText(Html.fromHtml(item.getGenerDetail()));
            // Spaces in the image address are replaced with %20 before loading, e.g. "genre
            // art.jpg" becomes "genre%20art.jpg"; other characters pass unchanged.
            Glide.with(context).load(item.getGenerImage().replace(" ", "%20")).into(rvImage);
        }

        private AdapterGenre getOuter() {
            return AdapterGenre.this;
        }
    }

    /**
     * Matching is a case-insensitive substring test on the title using the default locale; with
     * titles "Rock", "Pop Rock" and "Jazz", filter("ROCK") keeps "Rock" and "Pop Rock", while an
     * empty string restores all three.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // The displayed list is emptied first and refilled from the snapshot, so repeated calls
        // never narrow an already filtered result.
        listGenre.clear();
        if (charText.length() == 0) {
            listGenre.addAll(searchList);
        } else {
            for (GenerList item : searchList) {
                if (item.getGenerTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listGenre.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }
}
