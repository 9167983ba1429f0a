/*
 * Shows recent songs as rows with an upper-cased title, an HTML-rendered description and an image.
 * Each bind checks connectivity and picks the image source: with a connection the image field is
 * loaded as a web address, without one it is loaded as a local file path. A row click reports the
 * current adapter position together with the whole song list through the listener set by
 * setOnListener, which must be set before any click.
 */
package com.bravora.musicbyte.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bravora.musicbyte.R;
import com.bravora.musicbyte.model.banner.ModelLatestSongList;
import com.bravora.musicbyte.utils.AppUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.io.File;
import java.util.List;

public class AdapterLatestSongs extends RecyclerView.Adapter<AdapterLatestSongs.MyViewHolder> {
    private Context context;
    /**
     * Held by reference, so changes the caller makes to this list show up after the next refresh.
     */
    private List<ModelLatestSongList> modelLatestSongLists;
    private ItemListener listener;

    public AdapterLatestSongs(Context context, List<ModelLatestSongList> modelLatestSongLists) {
        this.context = context;
        this.modelLatestSongLists = modelLatestSongLists;
    }

    public void setOnListener(ItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.itemview_recent, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        myViewHolder.appTvTitle.setText(modelLatestSongLists.get(position).getMp3Title().toUpperCase());
        myViewHolder.appTvDescription.setText(Html.fromHtml(modelLatestSongLists.get(position).getMp3Description()));
        if (AppUtils.isInternetNoMsg(context)) {
            // Online branch: spaces in the image address become %20 before loading; other
            // characters are left as they are.
            Glide.with(context).load(modelLatestSongLists.get(position).getMp3Image().replace(" ", "%20")).into(myViewHolder.imageView_latest_list);
        } else {
            File imgFile = new File(modelLatestSongLists.get(position).getMp3Image());
            Uri myUri = Uri.fromFile(imgFile);
            Glide.with(context).load(myUri.toString()).into(myViewHolder.imageView_latest_list);

        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items are inserted or removed
        // before it.
        return position;
    }

    public interface ItemListener {
        void onClickLatestSongs(int position, List<ModelLatestSongList> modelLatestSongLists);
    }


    @Override
    public int getItemCount() {
        return modelLatestSongLists.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView appTvTitle, appTvDescription;
        RoundedImageView imageView_latest_list;

        MyViewHolder(View view) {
            super(view);
            this.appTvTitle = view.findViewById(R.id.appTvTitle);
            this.appTvDescription = view.findViewById(R.id.appTvDescription);
            this.imageView_latest_list = view.findViewById(R.id.imageView_latest_list);
            // Hands over the full list, not the single song, so the listener can use the position
            // to index it.
            view.setOnClickListener(view1 -> getOuter().listener.onClickLatestSongs(getAdapterPosition(), getOuter().modelLatestSongLists));
        }

        private AdapterLatestSongs getOuter() {
            return AdapterLatestSongs.this;
        }
    }
}
