/*
 * Checks the notification list end to end. Notifications arrive as broadcasts to the app's
 * receiver and land in NotificationStore as unread. Opening NotificationActivity lists them with
 * the latest received first, marks every one read, and opens a tapped row's post with its id and
 * title. A second case opens the screen with nothing received and expects the list to be hidden.
 */
package com.velrito.civilengineering;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrito.civilengineering.activity.NotificationActivity;
import com.velrito.civilengineering.cache.NotificationStore;
import com.velrito.civilengineering.receiver.NotificationReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    private static void receive(int postId, String title) {
        // The intent is limited to the app's own package so only its receiver gets it; post_id and
        // title are the extras a stored notification keeps.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(NotificationReceiver.ACTION_NOTIFICATION)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("post_id", postId).putExtra("title", title));
        // Delivery is queued on the main looper, so it is idled before the store is read;
        // otherwise the unread count could still be short.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsReceivedNotificationsNewestFirstMarksThemReadAndOpensThePost() {
        receive(101, "Choosing a bridge type");
        receive(201, "Brick bonds explained");
        NotificationStore store = new NotificationStore(RuntimeEnvironment.getApplication());
        // Both entries start unread; the screen itself, not the receiver, clears them.
        assertEquals(2, store.getUnreadCount());

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.set_generel_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(0, store.getUnreadCount());

        // Post 201 was received second, so it sits in row 0.
        TestHelper.clickRow(list, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(201, started.getIntExtra("post_id", 0));
        assertEquals("Brick bonds explained", started.getStringExtra("page_title"));
    }

    @Test
    public void noNotificationsShowTheEmptyLayout() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.set_generel_recycler).getVisibility());
    }
}
