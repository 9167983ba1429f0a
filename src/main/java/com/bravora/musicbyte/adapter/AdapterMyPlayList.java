/*
 * Shows the user's playlist folders by upper-cased name and reports a tapped folder to the
 * listener set by setOnListener. Rows are read from the list given to the constructor, by
 * reference, so the caller's later changes appear after a refresh. A copy of that list is also
 * taken when the adapter is built.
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
import com.bravora.musicbyte.model.MyPlayList.FolderList;

import java.util.ArrayList;
import java.util.List;

public class AdapterMyPlayList extends BaseRecyclerView<FolderList> {
    private ItemListener listener;
    private LayoutInflater inflater;
    private List<FolderList> listMyPlayList;
    private List<FolderList> searchList;
    private Context context;

    public AdapterMyPlayList(Context context, List<FolderList> listArray) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listMyPlayList = listArray;
        searchList = new ArrayList<>();
        // The copy holds the folders present at construction only; later additions to the caller's
        // list are not reflected in it.
        searchList.addAll(listMyPlayList);

    }

    public void setOnListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected FolderList getItem(int position) {
        return listMyPlayList.get(position);
    }


    @NonNull
    @Override
    public BaseViewHolder<FolderList> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.itemview_playlist, parent, false));
    }

    @Override
    public int getItemCount() {
        return listMyPlayList.size();
    }

    public interface ItemListener {
        void onClickMyPlayList(FolderList folderList);
    }

    class ViewHolder extends BaseViewHolder<FolderList> {

        @BindView(R.id.appTvTitle)
        AppCompatTextView appTvTitle;


        public ViewHolder(View itemView) {
            super(itemView);
            // The folder is taken at the row's current adapter position in the displayed list, and
            // the listener must already be set when the row is tapped.
            itemView.setOnClickListener(v -> getOuter().listener.onClickMyPlayList(getOuter().listMyPlayList.get(getAdapterPosition())));

        }

        @Override
        public void populateItem(FolderList item) {
            // Upper-casing uses the default locale, so the displayed name can differ from the
            // stored one by letter case only.
            appTvTitle.setText(item.getFolderName().toUpperCase());

        }

        private AdapterMyPlayList getOuter() {
            return AdapterMyPlayList.this;
        }
    }
}
