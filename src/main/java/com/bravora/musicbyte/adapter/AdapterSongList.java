/*
 * Shows ItemSong rows in a RecyclerView with a name, a duration, a category or artist label and a
 * play or pause icon, and filters them by name through an Android Filter. Two fields start as the
 * same list. arrayList is what rows read from and is replaced by each filter result, while
 * filteredArrayList keeps the full list that every filter pass searches. performFiltering builds
 * the result off the UI thread and publishResults swaps it in and refreshes, so getItemCount,
 * getID and row binding use the latest result.
 */
package com.bravora.musicbyte.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.constant.Constant;
import com.bravora.musicbyte.model.ItemSong;

import java.util.ArrayList;

public class AdapterSongList extends RecyclerView.Adapter<AdapterSongList.MyViewHolder> {

    private NameFilter filter;
    private ArrayList<ItemSong> arrayList;
    /**
     * Never reassigned after the constructor, so it stays the full source list even while
     * arrayList holds a subset.
     */
    private ArrayList<ItemSong> filteredArrayList;

    public AdapterSongList(ArrayList<ItemSong> arrayList) {
        this.arrayList = arrayList;
        this.filteredArrayList = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_songlist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.appTvSongName.setText(arrayList.get(position).getMp3Name());
        holder.appTvMusicDuration.setText(arrayList.get(position).getDuration());

        // Short-circuit evaluation means Constant.listPlay is read only while isPlaying is true.
        // Matching is by id, so the pause icon follows the playing song even after filtering moves
        // its row.
        if (Constant.isPlaying && Constant.listPlay.get(Constant.playPos).getId()
                .equals(arrayList.get(position).getId())) {
            System.out.println("TagMusic is Playing");
            holder.appIvPlay.setImageResource(R.drawable.pause);
        } else {
            System.out.println("TagMusic is not playing");
            holder.appIvPlay.setImageResource(R.drawable.play);
        }

        // The category name wins; the artist is shown only when the category is null.
        if (arrayList.get(position).getCategoryName() != null)
            holder.appTvCatName.setText(arrayList.get(position).getCategoryName());
        else
            holder.appTvCatName.setText(arrayList.get(position).getArtist());
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever a filter result replaces the list.
        return position;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Reads from the current, possibly filtered list, so pos must be a position in what is
     * displayed.
     */
    public String getID(int pos){
        return arrayList.get(pos).getId();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView appTvSongName;
        TextView appTvMusicDuration;
        TextView appTvCatName;
        AppCompatImageView appIvPlay;

        public MyViewHolder(View view) {
            super(view);

            appTvSongName = view.findViewById(R.id.appTvSongName);
            appTvMusicDuration = view.findViewById(R.id.appTvMusicDuration);
            appIvPlay = view.findViewById(R.id.appIvPlay);
            appTvCatName = view.findViewById(R.id.appTvCatName);

        }
    }


    /******* Filter Implementation *******/

    public Filter getFilter() {

        // Created lazily and reused, so repeated calls share one filter instance.
        if (filter == null) {
            filter = new NameFilter();
        }
        return filter;
    }

    private class NameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();

            // Example: with names "Intro" and "Outro", the query "IN" becomes "in" and keeps only
            // "Intro". An empty string takes the else branch and returns the full list.
            if (filterString != null && filterString.length() > 0) {

                ArrayList<ItemSong> filteredItems = new ArrayList<>();

                for (int i = 0, k = filteredArrayList.size(); i < k; i++) {
                    String mp3Name = filteredArrayList.get(i).getMp3Name();
                    if (mp3Name.toLowerCase().contains(filterString)) {
                        filteredItems.add(filteredArrayList.get(i));
                    }
                }

                results.count = filteredItems.size();
                results.values = filteredItems;
            } else {

                synchronized (this) {
                    results.values = filteredArrayList;
                    results.count = filteredArrayList.size();
                }
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; the unchecked cast holds because both branches above store an
            // ArrayList of ItemSong.
            arrayList = (ArrayList<ItemSong>) results.values;
            notifyDataSetChanged();
        }
    }
}
