/*
 * Shows FAQ entries as rows with a question and an answer, either of which may hold HTML markup,
 * with at most one row expanded at a time to show its full answer. The expanded row is tracked by
 * expandedPosition, which the click handler sets or clears and populateItem reads to choose the
 * expanded or collapsed look.
 */
package com.bravora.musicbyte.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.customview.recyclerview.BaseRecyclerView;
import com.bravora.musicbyte.customview.recyclerview.BaseViewHolder;
import com.bravora.musicbyte.model.faq.FaqQuestion;

import java.util.List;

public class AdapterFaq extends BaseRecyclerView<FaqQuestion> {
  private List<FaqQuestion> listFaq;
  private LayoutInflater inflater;
  /**
   * NO_POSITION means every row is collapsed.
   */
  private int expandedPosition = RecyclerView.NO_POSITION;

  public AdapterFaq(Context context, List<FaqQuestion> objects) {
    this.inflater = LayoutInflater.from(context);
    this.listFaq = objects;
  }

  @Override protected FaqQuestion getItem(int i) {
    return listFaq.get(i);
  }

  @NonNull @Override public BaseViewHolder<FaqQuestion> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(inflater.inflate(R.layout.itemview_faq, parent, false));
  }

  @Override public int getItemCount() {
    return listFaq.size();
  }

  class ViewHolder extends BaseViewHolder<FaqQuestion> {
    @BindView(R.id.appTvQuestion) AppCompatTextView appTvQuestion;
    @BindView(R.id.appTvAnswer) AppCompatTextView appTvAnswer;
    @BindView(R.id.appIvArrow) AppCompatImageView appIvArrow;

    public ViewHolder(View itemView) {
      super(itemView);

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // Tapping the open row closes it, and tapping another opens that one. For example, with
          // row 2 open, a tap on 2 gives NO_POSITION and a tap on 5 gives 5.
          if (expandedPosition == getAdapterPosition()) {
            expandedPosition = RecyclerView.NO_POSITION;
          } else {
            expandedPosition = getAdapterPosition();
          }
          // A full rebind is needed so the row that was open loses its expanded look too.
          notifyDataSetChanged();
        }
      });
    }

    @Override public void populateItem(FaqQuestion item) {

      // Expanded means unlimited lines, dark text, no arrow and no drawables; collapsed means one
      // line, lighter text and the arrow shown.
      if (expandedPosition == getAdapterPosition()) {
        appTvAnswer.setSingleLine(false);
        appIvArrow.setVisibility(View.GONE);
        appTvAnswer.setMaxLines(Integer.MAX_VALUE);
        appTvAnswer.setTextColor(Color.parseColor("#444444"));
        appTvAnswer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      } else {
        appIvArrow.setVisibility(View.VISIBLE);
        appTvAnswer.setMaxLines(1);
        appTvAnswer.setTextColor(Color.parseColor("#ADB4BA"));
      }

      appTvQuestion.setText(Html.fromHtml(item.getFaqQuestion()));
      appTvAnswer.setText(Html.fromHtml(item.getFaqAnswer()));
    }
  }
}
