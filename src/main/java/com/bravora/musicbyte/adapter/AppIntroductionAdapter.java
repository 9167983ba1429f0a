/*
 * ViewPager adapter for intro slides. Each page is inflated from itemview_slider, its title text
 * is set and its image is loaded by Glide from the slide's image value. The inflated view is both
 * added to the pager and returned as the page's key. Because of that, isViewFromObject can compare
 * by identity and destroyItem can remove the key directly.
 */
package com.bravora.musicbyte.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bravora.musicbyte.R;
import com.bravora.musicbyte.model.slider.SliderList;

import java.util.List;

public class AppIntroductionAdapter extends PagerAdapter {

    private Context context;
    private List<SliderList> sliderList;

    public AppIntroductionAdapter(Context context, List<SliderList> sliderList) {
        this.context = context;
        this.sliderList = sliderList;
    }

    @Override
    public int getCount() {
        // The page count follows the shared list. The pager must be told through
        // notifyDataSetChanged if that list changes.
        return sliderList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false, because the view is added to the container explicitly
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.itemview_slider, container, false);
        AppCompatImageView appIvSlider = view.findViewById(R.id.appIvSlider);
        AppCompatTextView appTvTitle = view.findViewById(R.id.appTvTitle);
        appTvTitle.setText(sliderList.get(position).getSliderTitle());
        // Glide loads the image asynchronously, so the page can show without its image at first.
        Glide.with(context).load(sliderList.get(position).getSliderImage()).into(appIvSlider);
        // The pager expects instantiateItem to attach the page itself. Without this line, the page
        // would never appear.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
