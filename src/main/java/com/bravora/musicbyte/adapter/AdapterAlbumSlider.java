/*
 * Binds album slider entries into rows from the itemview_recent layout, showing an upper-cased
 * title, an HTML-rendered description and an image. Taps go to an ItemListener together with the
 * whole list. Views are looked up once per holder with findViewById. Image loading depends on
 * connectivity: online the image string is treated as a URL, offline as a local file path.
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
import com.bravora.musicbyte.model.banner.ModelAlbumSlider;
import com.bravora.musicbyte.utils.AppUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.io.File;
import java.util.List;

public class AdapterAlbumSlider extends RecyclerView.Adapter<AdapterAlbumSlider.MyViewHolder> {

    private Context context;
    private List<ModelAlbumSlider> listAlbumSlider;
    private ItemListener listener;

    public AdapterAlbumSlider(Context context, List<ModelAlbumSlider> listAlbumSlider) {
        this.context = context;
        this.listAlbumSlider = listAlbumSlider;
    }

    public void setOnListener(ItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_recent, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.appTvTitle.setText(listAlbumSlider.get(position).getSliderTitle().toUpperCase());
        // Html.fromHtml turns markup in the description into styled text, so tags such as <b> show
        // as formatting rather than literally.
        holder.appTvDescription.setText(Html.fromHtml(listAlbumSlider.get(position).getAlbumDescription()));

        if (AppUtils.isInternetNoMsg(context)) {
            Glide.with(context)
                    .load(listAlbumSlider.get(position).getAlbumImage().replace(" ", "%20"))
                    .into(holder.imageView_latest_list);
        } else {
            File file = new File(listAlbumSlider.get(position).getAlbumImage());
            Uri imageUri = Uri.fromFile(file);

            Glide.with(context)
                    .load(imageUri.toString())
                    .into(holder.imageView_latest_list);
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so an id follows the slot rather than the album when the
        // list changes.
        return position;
    }

    @Override
    public int getItemCount() {
        return listAlbumSlider.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView appTvTitle, appTvDescription;
        RoundedImageView imageView_latest_list;

        MyViewHolder(View itemView) {
            super(itemView);

            appTvTitle = itemView.findViewById(R.id.appTvTitle);
            appTvDescription = itemView.findViewById(R.id.appTvDescription);
            imageView_latest_list = itemView.findViewById(R.id.imageView_latest_list);

            // The listener gets the tapped position plus the adapter's own list rather than a
            // single item, which leaves the lookup to the receiver.
            itemView.setOnClickListener(v -> listener.onClickAlbumSlider(getAdapterPosition(), listAlbumSlider));
        }
    }

    public interface ItemListener {
        void onClickAlbumSlider(int position, List<ModelAlbumSlider> listAlbumSlider);
    }
}
