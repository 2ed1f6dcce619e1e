/*
 * Stores a list of any Gson-serialisable type as one JSON string under the key "items", in a
 * private preferences file named by the caller. The TypeToken carries the element type that Gson
 * needs to rebuild typed elements on load.
 */
package com.velrito.civilengineering.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * A list kept on the device, as JSON in the app's preferences.
 */
class ListStore<T> {
    private static final String KEY = "items";
    private final SharedPreferences preferences;
    private final TypeToken<List<T>> type;
    private final Gson gson = new Gson();

    ListStore(Context context, String name, TypeToken<List<T>> type) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.type = type;
    }

    List<T> load() {
        // Each call parses anew, so the caller gets its own list to change. Nothing stored yet
        // reads as "[]", an empty list; if Gson still yields null, a new empty list is returned
        // instead.
        List<T> items = gson.fromJson(preferences.getString(KEY, "[]"), type.getType());
        return items == null ? new ArrayList<>() : items;
    }

    void save(List<T> items) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following load already sees the new list.
        preferences.edit().putString(KEY, gson.toJson(items, type.getType())).apply();
    }
}
