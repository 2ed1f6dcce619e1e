/*
 * Keeps the user's saved posts as a JSON list through a ListStore in the preferences file
 * "favourites". Nothing is cached here: every call loads a fresh copy of the list. add and remove
 * each load the list, change it and save it back.
 */
package com.velrito.civilengineering.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.velrito.civilengineering.model.posts.post.PostModel;

import java.util.List;

/**
 * The posts the user saved, newest saved first.
 */
public class FavouritesStore {
    private final ListStore<PostModel> store;

    public FavouritesStore(Context context) {
        store = new ListStore<>(context, "favourites", new TypeToken<List<PostModel>>() {});
    }

    public List<PostModel> getAll() {
        return store.load();
    }

    public boolean contains(int postId) {
        for (PostModel post : store.load()) {
            if (post.getId() == postId) {
                return true;
            }
        }
        return false;
    }

    public void add(PostModel post) {
        List<PostModel> posts = store.load();
        // Inserting at index 0 keeps the newest first. contains is not checked, so adding the same
        // post twice stores it twice.
        posts.add(0, post);
        store.save(posts);
    }

    public void remove(int postId) {
        List<PostModel> posts = store.load();
        // Removes every entry with this id, duplicates included; an unknown id leaves the list as
        // it was.
        posts.removeIf(post -> post.getId() == postId);
        store.save(posts);
    }
}
