/*
 * Builds ViewPager slides from posts: each page inflates item_slider, loads the post's image with
 * Glide and sets its HTML title. The slide view itself serves as the page key. instantiateItem
 * adds and returns the view, isViewFromObject compares by identity, and destroyItem removes it.
 * Taps report the page position to a listener that can be set later.
 */
package com.velrito.civilengineering.adapter.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.velrito.civilengineering.R;
import com.velrito.civilengineering.listener.ItemClickListener;
import com.velrito.civilengineering.model.posts.post.PostModel;

import java.util.List;

/**
 * Slides of posts: each shows the post's image and, when showTitle is set, its title. A tap on a
 * slide reports its position.
 */
public class TemplateSliderAdapter extends PagerAdapter {
    private final Context context;
    private final List<PostModel> postList;
    private final boolean showTitle;
    private ItemClickListener itemClickListener;

    public TemplateSliderAdapter(Context context, List<PostModel> postList, boolean showTitle) {
        this.context = context;
        this.postList = postList;
        this.showTitle = showTitle;
    }

    public void setSliderItemClickListerner(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return postList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the very view it added.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View slide = LayoutInflater.from(context).inflate(R.layout.item_slider, container, false);
        PostModel post = postList.get(position);
        Glide.with(context).load(post.getImageUrl()).into((ImageView) slide.findViewById(R.id.slider_image));
        TextView title = slide.findViewById(R.id.slider_title);
        // The title is set even when it will be hidden, so showTitle only changes visibility.
        title.setText(HtmlCompat.fromHtml(post.getTitle().getRendered(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        slide.setOnClickListener(view -> {
            if (itemClickListener != null) {
                // The listener is read at tap time, so one set after the slide was built is still
                // used; the position is the one this slide was built for.
                itemClickListener.onItemClickGetPosition(position);
            }
        });
        // The slide was inflated without attaching, so it is added here, as PagerAdapter expects
        // instantiateItem to do.
        container.addView(slide);
        return slide;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because every object returned by instantiateItem is the slide View.
        container.removeView((View) object);
    }
}
