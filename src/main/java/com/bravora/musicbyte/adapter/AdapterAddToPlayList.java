/*
 * Shows a list of folders, each row displaying its folder name in upper case, and reports the
 * tapped folder to a registered ItemListener. The list passed to the constructor is held by
 * reference and drives both getItemCount and getItem. Each ViewHolder attaches one click handler
 * when it is created and is filled through populateItem.
 */
package com.bravora.musicbyte.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.customview.recyclerview.BaseRecyclerView;
import com.bravora.musicbyte.customview.recyclerview.BaseViewHolder;
import com.bravora.musicbyte.model.addfolder.Result;

import java.util.List;

public class AdapterAddToPlayList extends BaseRecyclerView<Result> {

    private Context context;
    private LayoutInflater inflater;
    private List<Result> listFolder;
    private ItemListener listener;

    public AdapterAddToPlayList(Context context, List<Result> listFolder) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listFolder = listFolder;
    }

    public void setOnListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected Result getItem(int position) {
        return listFolder.get(position);
    }

    @NonNull
    @Override
    public BaseViewHolder<Result> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdapterAddToPlayList.ViewHolder(inflater.inflate(R.layout.itemview_add_to_playlist, parent, false));
    }

    @Override
    public int getItemCount() {
        return listFolder.size();
    }

    public interface ItemListener {
        void onClickAddToPlayList(Result result);
    }

    class ViewHolder extends BaseViewHolder<Result> {
        @BindView(R.id.appTvFolderName)
        AppCompatTextView appTvFolderName;

        public ViewHolder(View itemView) {
            super(itemView);

            // The folder is looked up from the row's current adapter position at tap time, so a
            // recycled holder reports whichever folder it now shows. setOnListener must have been
            // called before the first tap.
            itemView.setOnClickListener(v -> listener.onClickAddToPlayList(listFolder.get(getAdapterPosition())));
        }

        @Override
        public void populateItem(final Result result) {
            // Upper-cases the name with the default locale, so "rock mix" is shown as "ROCK MIX".
            appTvFolderName.setText(result.getFolderName().toUpperCase());
        }
    }

}
