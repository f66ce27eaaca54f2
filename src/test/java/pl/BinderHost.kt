package pl

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didichuxing.omega.sdk.Omega
import me.drakeet.multitype.MultiTypeAdapter
import org.robolectric.Robolectric

/**
 * The binders' host: a MultiTypeAdapter in a RecyclerView of an activity.
 */
class BinderHost {
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val adapter = MultiTypeAdapter()
    private val list = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = adapter
        activity.setContentView(it)
    }

    init {
        Omega.clearEvents()
    }

    /** Lays the items out and answers the first row's holder. */
    fun <H> show(vararg items: Any): H {
        adapter.items = items.toList()
        adapter.notifyDataSetChanged()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        @Suppress("UNCHECKED_CAST")
        return list.findViewHolderForAdapterPosition(0) as H
    }

    /** Binds item into a holder that showed another one, as a recycled holder is. */
    fun rebind(holder: RecyclerView.ViewHolder, item: Any) {
        adapter.items = listOf(item)
        adapter.bindViewHolder(holder, 0)
    }

    /** The events sent since the host was made, without the common parameters. */
    fun events() = Omega.getEvents().map { it.eventId to it.allAttrs - "source_type" }.also { Omega.clearEvents() }
}
