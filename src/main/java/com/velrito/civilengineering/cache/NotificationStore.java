/*
 * Records received notifications as PostModel entries in a ListStore and counts how many are
 * unread. The list (key "items") and the read count (key "read_count") live in the same
 * "notifications" preferences file. Read state is a count, not a mark on each item: because add
 * puts new entries at index 0, the unread ones are the first (size minus read count) entries.
 */
package com.velrito.civilengineering.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.velrito.civilengineering.model.posts.post.PostModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The notifications the app received, newest first, each naming a post. Opening the list marks
 * them all read.
 */
public class NotificationStore {
    private static final String NAME = "notifications";
    private static final String READ_COUNT = "read_count";
    private final ListStore<PostModel> store;
    private final SharedPreferences preferences;

    public NotificationStore(Context context) {
        store = new ListStore<>(context, NAME, new TypeToken<List<PostModel>>() {});
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public List<PostModel> getAll() {
        return store.load();
    }

    /** Keeps a notification about the post, dated now. */
    public void add(int postId, String title) {
        List<PostModel> notifications = store.load();
        // The timestamp is year-month-day, a literal T, then 24-hour time to the second, in the
        // device's default time zone. Locale.US keeps the digits ASCII.
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
        notifications.add(0, new PostModel(postId, title, now));
        store.save(notifications);
    }

    public int getUnreadCount() {
        // Example: 5 stored with a read count of 3 gives 2, and one more add gives 3. max keeps
        // the result from going below 0 if the read count exceeds the list size.
        return Math.max(0, store.load().size() - preferences.getInt(READ_COUNT, 0));
    }

    public void markAllRead() {
        // Stores the current size, so only notifications added after this call count as unread.
        preferences.edit().putInt(READ_COUNT, store.load().size()).apply();
    }
}
