/*
 * Lists the user's folders by upper-cased name so a song can be added to one of them. A tap
 * reports the folder under the row, while a long press reports both the row position and the
 * folder so the caller can delete it. deleteFolder removes the entry from the list given to the
 * constructor and redraws all rows; both callbacks go to the listener set by setOnListener.
 */
package com.bravora.musicbyte.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.customview.recyclerview.BaseRecyclerView;
import com.bravora.musicbyte.customview.recyclerview.BaseViewHolder;
import com.bravora.musicbyte.model.addfolder.Result;

import java.util.List;

public class AdapterMusicAddToFolder extends BaseRecyclerView<Result> {
    private ItemListener listener;
    private LayoutInflater inflater;
    /**
     * The caller's own list; deleteFolder removes from it directly.
     */
    private List<Result> listFolder;
    private Context context;

    public AdapterMusicAddToFolder(Context context, List<Result> listArray) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listFolder = listArray;
    }

    public void setOnListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected Result getItem(int position) {
        return listFolder.get(position);
    }


    @Override
    public BaseViewHolder<Result> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.itemview_music_add_to_folder, parent, false));
    }

    @Override
    public int getItemCount() {
        return listFolder.size();
    }

    public interface ItemListener {
        void onClickAddToPlayList(Result result);

        void onLongClickDeleteFolder(int position, Result result);
    }

    class ViewHolder extends BaseViewHolder<Result> {

        @BindView(R.id.appTvFolderName)
        AppCompatTextView appTvFolderName;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                // Clicks that arrive while the row has no adapter position, e.g. during a removal
                // animation, are ignored.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    getOuter().listener.onClickAddToPlayList(getOuter().listFolder.get(getAdapterPosition()));
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The position passed is the layout position, which is what deleteFolder
                        // expects back, while the folder is read at the adapter position.
                        listener.onLongClickDeleteFolder(getLayoutPosition(), listFolder.get(getAdapterPosition()));
                    }
                    // Returning true consumes the long press, so no ordinary click fires for the
                    // same gesture.
                    return true;
                }
            });

        }

        @Override
        public void populateItem(Result result) {
            appTvFolderName.setText(result.getFolderName().toUpperCase());

        }

        private AdapterMusicAddToFolder getOuter() {
            return AdapterMusicAddToFolder.this;
        }
    }

    /**
     * Expects a position valid for listFolder; for example, with three folders, deleteFolder(1)
     * leaves the first and third and refreshes every row.
     */
    public void deleteFolder(int layoutPosition) {
        listFolder.remove(layoutPosition);
        notifyDataSetChanged();
    }
}
