/*
 * Lists radio entries in a RecyclerView, showing each one's title and loading its image with
 * Glide, and forwards taps to an ItemListener. Holders read their data straight from the list
 * passed to the constructor. A tap anywhere on the row's main layout reports the position, and a
 * tap on the option menu reports the position together with the RadioList at it.
 */
package com.bravora.musicbyte.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bravora.musicbyte.R;
import com.bravora.musicbyte.customview.recyclerview.BaseRecyclerView;
import com.bravora.musicbyte.customview.recyclerview.BaseViewHolder;
import com.bravora.musicbyte.model.radio.RadioList;

import java.util.List;

public class AdapterRadio extends BaseRecyclerView<RadioList> {
    /**
     * Kept for the Glide requests made in populateItem.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<RadioList> listRadio;
    private ItemListener listener;

    public AdapterRadio(Context context, List<RadioList> listRadio) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listRadio = listRadio;
    }

    /**
     * Needs to run before the first tap, as both row handlers call the listener directly.
     */
    public void setOnListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected RadioList getItem(int position) {
        return listRadio.get(position);
    }

    @NonNull
    @Override
    public BaseViewHolder<RadioList> onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.itemview_radio, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return listRadio.size();
    }

    class ViewHolder extends BaseViewHolder<RadioList> implements View.OnClickListener {


        @BindView(R.id.appTvSongName)
        AppCompatTextView appTvSongName;
        @BindView(R.id.appIvPlay)
        AppCompatImageView appIvPlay;
        @BindView(R.id.appIvOptionMenu)
        AppCompatImageView appIvOptionMenu;
        @BindView(R.id.ivRdio)
        ImageView ivRdio;
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;

        public ViewHolder(View itemView) {
            super(itemView);
            appIvOptionMenu.setOnClickListener(this);
            // The whole main layout, not the appIvPlay icon, is the click target that reports a
            // radio selection.
            rlMain.setOnClickListener((View v) -> {
                listener.onClickRadio(getLayoutPosition());
            });
        }

        @Override
        public void populateItem(RadioList item) {
            appTvSongName.setText(item.getRadioTitle());
            // Glide loads the image asynchronously and sets it on ivRdio. A recycled holder issues
            // a new request for the same view, which replaces the earlier load.
            Glide.with(context)
                    .load(item.getRadioImage())
                    .into(ivRdio);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.appIvOptionMenu:
                    // getLayoutPosition indexes listRadio, so the reported item matches the row as
                    // it is currently laid out.
                    listener.onClickRadioOptionMenu(getLayoutPosition(), listRadio.get(getLayoutPosition()));
                    break;
            }
        }
    }


    public interface ItemListener {
        void onClickRadio(int position);

        void onClickRadioOptionMenu(int position, RadioList radioList);
    }
}
