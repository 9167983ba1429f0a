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
    private List<GenerList> listArtist;
    private List<GenerList> searchList;
    private Context context;

    public AdapterGenre(Context context, List<GenerList> listArray) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listArtist = listArray;
        searchList = new ArrayList<>();
        searchList.addAll(listArtist);

    }

    public void setOnListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected GenerList getItem(int position) {
        return listArtist.get(position);
    }


    @NonNull
    @Override
    public BaseViewHolder<GenerList> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.itemview_artist, parent, false));
    }

    @Override
    public int getItemCount() {
        return listArtist.size();
    }

    public interface ItemListener {
        void onClickArtist(GenerList modelHomeList);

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
            itemView.setOnClickListener(v -> getOuter().listener.onClickArtist(getOuter().listArtist.get(getAdapterPosition())));

        }

        @Override
        public void populateItem(GenerList modelChannelList) {
            appTvTitle.setText(modelChannelList.getGenerTitle().toUpperCase());
            appTvDescription.setText(Html.fromHtml(modelChannelList.getGenerDetail()));
            Glide.with(context).load(modelChannelList.getGenerImage().replace(" ", "%20")).into(rvImage);
        }

        private AdapterGenre getOuter() {
            return AdapterGenre.this;
        }
    }

    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        listArtist.clear();
        if (charText.length() == 0) {
            listArtist.addAll(searchList);
        } else {
            for (GenerList wp : searchList) {
                if (wp.getGenerTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listArtist.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
}
