/*
 * Checks that TaskRunner hands a notification builder to a task that sets the icon and title, then
 * posts the notification asynchronously with the builder's tag and id 1 on the channel named by
 * the builder.
 */
package notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.didi.sdk.foundation.push.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {

    @Test
    fun taskBuildsAndPostsOnItsWorker() {
        val app = RuntimeEnvironment.getApplication()
        val system = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val manager = shadowOf(system)
        val builder = NotificationBuilders.CompatBuilder(app, "orders").setChannelName("Orders").setTag("t")
        // Only the lambda's second argument, the builder, is used.
        TaskRunner.getInstance().setBuilder(builder).execute { _, b, _ ->
            b.setSmallIcon(R.drawable.push_notification_icon).setContentTitle("new order")
        }

        val end = System.currentTimeMillis() + 3000
        // Posting happens off the test thread, so the test polls the shadow manager for up to
        // three seconds.
        while (manager.size() == 0 && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals("new order", manager.getNotification("t", 1).extras.getString(Notification.EXTRA_TITLE))
        // The channel carries the id given to the builder and the name from setChannelName.
        assertEquals("Orders", system.getNotificationChannel("orders").name)
    }
}
