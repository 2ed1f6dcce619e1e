package com.velrito.civilengineering.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velrito.civilengineering.cache.NotificationStore;

/**
 * The receiving end of the push provider: each notification it is sent ("title", "post_id") is
 * stored for the notification list and the home badge.
 */
public class NotificationReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION = "com.velrito.civilengineering.NOTIFICATION";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        int postId = intent.getIntExtra("post_id", 0);
        if (title != null && postId != 0) {
            new NotificationStore(context).add(postId, title);
        }
    }
}
