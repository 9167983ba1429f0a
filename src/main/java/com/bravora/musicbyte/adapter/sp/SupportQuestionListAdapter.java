/*
 * Supplies question rows to a spinner-style list: each call to getView inflates a fresh
 * itemview_spinner row and shows the question's text after HTML parsing.
 */
package com.bravora.musicbyte.adapter.sp;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.model.support.QuestionName;

import java.util.List;

public class SupportQuestionListAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflter;
    private List<QuestionName> listQuestion;

    public SupportQuestionListAdapter(Context context, List<QuestionName> listQuestion) {
        this.context = context;
        this.listQuestion = listQuestion;
        inflter = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listQuestion.size();
    }
    /**
     * Returns no item object and the same id for every row, so callers get questions only by
     * position from their own list.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = inflter.inflate(R.layout.itemview_spinner, null);

        AppCompatTextView appTvQuestionName = view.findViewById(R.id.appTvQuestionName);

        // The concatenation turns the parsed Spanned into a plain String, so HTML entities are
        // decoded but styling spans are dropped.
        appTvQuestionName.setText(""+Html.fromHtml(listQuestion.get(position).getQuestionName()));

        return view;
    }
}
