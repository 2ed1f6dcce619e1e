/*
 * Binds a list of Album tiles into RecyclerView rows inflated from album_card. Each holder looks
 * up its three views once. Binding then fills those views from the album at the row's position.
 */
package com.velrito.civilengineering.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrito.civilengineering.R;

import java.util.List;

/**
 * The home grid's subject tiles, one album_card each: cover, title and number.
 */
public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.MyViewHolder> {
    private final Context mContext;
    /**
     * Held by reference; size and items are read on each call, so changes to the list appear only
     * after the adapter is notified.
     */
    private final List<Album> albumList;

    public AlbumsAdapter(Context mContext, List<Album> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.album_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Album album = albumList.get(position);
        holder.title.setText(album.getName());
        // String.valueOf is needed: setText with a bare int would be read as a string resource id.
        holder.count.setText(String.valueOf(album.getNumber()));
        // The thumbnail is a drawable resource id and is set directly.
        holder.thumbnail.setImageResource(album.getThumbnail());
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * These are found once per holder, so a reused row is bound without searching the view
         * tree again.
         */
        final TextView title;
        final TextView count;
        final ImageView thumbnail;

        MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            count = view.findViewById(R.id.count);
            thumbnail = view.findViewById(R.id.thumbnail);
        }
    }
}
