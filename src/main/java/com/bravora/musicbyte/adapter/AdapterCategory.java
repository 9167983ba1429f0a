/*
 * Shows categories in a list, each row with a name and an image loaded by Glide, and narrows the
 * rows with a text filter. The rows show the caller's own list, which filter clears and refills
 * from a snapshot taken at construction. Row taps hand the tapped category to the listener set by
 * setOnListener.
 */
package com.bravora.musicbyte.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bravora.musicbyte.R;
import com.bravora.musicbyte.customview.recyclerview.BaseRecyclerView;
import com.bravora.musicbyte.customview.recyclerview.BaseViewHolder;
import com.bravora.musicbyte.model.category.ModelCategory;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterCategory extends BaseRecyclerView<ModelCategory> {
  private List<ModelCategory> listCategory;
  private List<ModelCategory> searchList;
  private ItemListener listener;
  private LayoutInflater inflater;
  private Context context;

  public AdapterCategory(Context context, List<ModelCategory> objects) {
    this.inflater = LayoutInflater.from(context);
    this.listCategory = objects;
    this.context = context;
    this.searchList = new ArrayList<>();
    // Snapshot of the starting items that filter rebuilds from.
    this.searchList.addAll(objects);
  }

  public void setOnListener(ItemListener listener) {
    this.listener = listener;
  }

  @Override protected ModelCategory getItem(int i) {
    return listCategory.get(i);
  }

  @NonNull @Override public BaseViewHolder<ModelCategory> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(inflater.inflate(R.layout.itemview_category, parent, false));
  }

  @Override public int getItemCount() {
    return listCategory.size();
  }

  class ViewHolder extends BaseViewHolder<ModelCategory> {
    @BindView(R.id.appTvCategoryName) AppCompatTextView appTvCategoryName;
    @BindView(R.id.rvImage) RoundedImageView rvImage;

    public ViewHolder(View itemView) {
      super(itemView);
      // Reads the category at the current adapter position at tap time; setOnListener must have
      // been called first.
      itemView.setOnClickListener(view -> outerAdapter().listener.onClickCategory(outerAdapter().listCategory.get(getAdapterPosition())));
    }

    @Override public void populateItem(ModelCategory item) {
      appTvCategoryName.setText(item.getCategoryName());
      Glide.with(context).load(item.getCategoryImage()).into(rvImage);
    }

    private AdapterCategory outerAdapter() {
      return AdapterCategory.this;
    }
  }

  public void filter(String charText) {
    // Matching is a case-insensitive substring test in the default locale. For example, with names
    // Rock, Pop and Indie Rock, ROCK keeps Rock and Indie Rock, and empty text restores all.
    charText = charText.toLowerCase(Locale.getDefault());
    // This clears the caller's list, which is why the snapshot is needed; without it the hidden
    // items would be lost.
    listCategory.clear();
    if (charText.length() == 0) {
      listCategory.addAll(searchList);
    } else {
      for (ModelCategory item : searchList) {
        if (item.getCategoryName().toLowerCase(Locale.getDefault())
            .contains(charText)) {
          listCategory.add(item);
        }
      }
    }
    // A full rebind because any number of rows may have changed.
    notifyDataSetChanged();
  }

  public interface ItemListener {
    void onClickCategory(ModelCategory modelCategory);
  }
}
