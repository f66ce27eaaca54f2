/*
 * Pushes home messages through HomeMsgPushListener and checks the card at the top of the home list
 * of a real MainActivity. push runs the listener on a background thread, drains the main looper so
 * the posted update lands, then measures and lays out the list so position 0 has a view holder.
 * The test changes the default time zone, and tearDown restores it and destroys the activity.
 */
package homemsg

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardTitleView
import com.peltelin.driver.home.MainActivity
import message.HomeMsgPushListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class HomeMsgCardTest {
    /**
     * Saved so that tearDown can restore the time zone the test changes.
     */
    private val zone = TimeZone.getDefault()
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val list = controller.get().findViewById<RecyclerView>(com.peltelin.driver.R.id.home_list)

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        controller.destroy()
    }

    /** The card on top of the home list after the push listener handed [json] on. */
    private fun push(json: String): View {
        // handleData runs on its own thread and join waits for it to finish; the list changes only
        // once the main looper is idled next.
        Thread { HomeMsgPushListener().handleData(JSONObject(json)) }.apply { start(); join() }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Without a measure and layout the RecyclerView makes no view holders, and position 0
        // would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /**
     * Gives the text only while the view is visible, so a hidden or gone field reads as null.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    @Test
    fun pushedMessagesShowOnTheHomeList() {
        // UTC fixes the time text to the value expected below.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val withButton = push("""{"mTitle":"A","mText":"B","mPushTimeInSeconds":1700000000,"mActionButton":{"mText":"Go"},"mExtendValue":"{\"third_text\":\"T\"}"}""")
        // With an action button, the button and the third_text tip are shown and the time is
        // hidden.
        assertEquals(listOf("Go", "T", null), listOf(withButton.text(R.id.tv_btn), withButton.text(R.id.msg_card_tips_view), withButton.text(R.id.tv_time)))
        // With a button the title is limited to 10 ems; the card without one below gets 28.
        assertEquals(10, withButton.findViewById<HomeMsgCardTitleView>(R.id.msg_card_title_view).titleText.maxEms)

        // mExtendValue is not valid JSON, yet the card still shows, without a tip.
        val json = """{"mTitle":"C","mPushTimeInSeconds":1700000000,"mExtendValue":"{bad"}"""
        val plain = push(json)
        // The second push adds a card rather than replacing the first, so the list has two items.
        assertEquals(2, list.adapter!!.itemCount)
        // 1700000000 seconds, formatted in UTC, give the month-day and hour:minute text shown
        // here.
        assertEquals(listOf(null, null, "11月14日 22:13"), listOf(plain.text(R.id.tv_btn), plain.text(R.id.msg_card_tips_view), plain.text(R.id.tv_time)))
        assertEquals("C", plain.findViewById<HomeMsgCardTitleView>(R.id.msg_card_title_view).titleText.text.toString())
        assertEquals(28, plain.findViewById<HomeMsgCardTitleView>(R.id.msg_card_title_view).titleText.maxEms)

        // the same message again is not bound again
        val holder = list.findViewHolderForAdapterPosition(0) as HomeNormalNewMsgViewHolder
        // The hand-set text shows whether bindData touched the view.
        plain.findViewById<TextView>(R.id.tv_time).text = "kept"
        holder.bindData(HomeMsgPushListener().parseHomeMsg(json)!!)
        assertEquals("kept", plain.text(R.id.tv_time))
    }
}
