/*
 * Binds a list of posts into recycler_list_item rows through view binding, loading each image with
 * Glide. The list is held by reference, so callers such as BaseActivity.showPostList change it in
 * place and then notify. The click listener is read at tap time, so it can be set after rows are
 * bound.
 */
package com.velrito.civilengineering.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrito.civilengineering.databinding.RecyclerListItemBinding;
import com.velrito.civilengineering.listener.ItemViewClickListener;
import com.velrito.civilengineering.model.posts.post.PostModel;

import java.util.List;

/**
 * Rows of posts, one recycler_list_item each: image, title and date. A tap on the row reports its
 * position and the tapped view.
 */
public class CategoryLinearPostListAdapter extends RecyclerView.Adapter<CategoryLinearPostListAdapter.ViewHolder> {
    private final Context context;
    private final List<PostModel> postList;
    /**
     * Optional; while it is null, taps do nothing.
     */
    private ItemViewClickListener itemClickListener;

    public CategoryLinearPostListAdapter(Context context, List<PostModel> postList) {
        this.context = context;
        this.postList = postList;
    }

    public void setItemClickListener(ItemViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RecyclerListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PostModel post = postList.get(position);
        // The rendered title can contain HTML, and fromHtml turns it into styled text.
        holder.binding.textView.setText(HtmlCompat.fromHtml(post.getTitle().getRendered(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The site gives dates as yyyy-MM-ddTHH:mm:ss; the row shows the day.
        holder.binding.postDate.setText(post.getDate().substring(0, 10));
        // Glide ties the load to this image view, so a reused row's earlier load gives way to this
        // one.
        Glide.with(context).load(post.getImageUrl()).into(holder.binding.imageView);
        // Each bind sets a new listener, replacing the one left on a reused row.
        holder.binding.parentView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                // The position is read at tap time rather than at bind time, so it reflects where
                // the row is now; it can be -1 while the row is being removed.
                itemClickListener.onItemViewClickGetPosition(holder.getAdapterPosition(), view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return postList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holding the binding lets onBindViewHolder reach the views through fields, without
         * findViewById.
         */
        final RecyclerListItemBinding binding;

        ViewHolder(RecyclerListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
