/*
 * Shows banner entries with an upper-cased song title, an HTML-rendered album description and a
 * rounded image, and reports the tapped banner to an ItemListener. Rows come from itemview_banner,
 * with views found once per holder by id. The image source depends on connectivity: online the
 * image string is loaded as a URL, offline it is read as a local file path.
 */
package com.bravora.musicbyte.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bravora.musicbyte.R;
import com.bravora.musicbyte.model.banner.ModelBannerList;
import com.bravora.musicbyte.utils.AppUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.io.File;
import java.util.List;

public class AdapterBanner extends RecyclerView.Adapter<AdapterBanner.MyViewHolder> {

    private Context context;
    private List<ModelBannerList> bannerList;
    private ItemListener listener;

    public AdapterBanner(Context context, List<ModelBannerList> bannerList) {
        this.context = context;
        this.bannerList = bannerList;
    }

    public void setOnListener(ItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_banner, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Fetched once here and reused for every field below.
        ModelBannerList modelBannerList = bannerList.get(position);

        holder.appTvTitle.setText(modelBannerList.getSongTitle().toUpperCase());
        holder.appTvDescription.setText(Html.fromHtml(modelBannerList.getAlbumDescription()));

        // Spaces are encoded before loading, so "covers/new hits.png" is requested as
        // "covers/new%20hits.png".
        if (AppUtils.isInternetNoMsg(context)) {

            Glide.with(context)
                    .load(modelBannerList.getMp3Image().replace(" ", "%20"))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(holder.roundIvBanner);
        } else {
            // Offline, the same image string is taken as a path on the device and wrapped in a
            // file Uri. Unlike AdapterAlbumSlider, this passes the Uri object itself to Glide
            // rather than its string form.
            File file = new File(modelBannerList.getMp3Image());
            Uri imageUri = Uri.fromFile(file);

            Glide.with(context)
                    .load(imageUri)
                    .into(holder.roundIvBanner);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they identify slots, not banners.
        return position;
    }

    @Override
    public int getItemCount() {
        return bannerList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView roundIvBanner;
        AppCompatTextView appTvTitle, appTvDescription;

        MyViewHolder(View view) {
            super(view);
            roundIvBanner = view.findViewById(R.id.roundIvBanner);
            appTvTitle = view.findViewById(R.id.appTvTitle);
            appTvDescription = view.findViewById(R.id.appTvDescription);

            // The banner is read at the holder's current position when tapped, so a recycled
            // holder reports the banner it shows now.
            view.setOnClickListener(v -> listener.onClickBannerList(bannerList.get(getAdapterPosition())));
        }
    }

    public interface ItemListener {
        void onClickBannerList(ModelBannerList modelBannerList);
    }
}
