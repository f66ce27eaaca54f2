/*
 * Shows destination levels in a RecyclerView, one row per RealItems.IsDirect, and lets the user
 * pick one. Binding reads each item's selected flag: 1 gets a rounded theme gradient with white
 * text, anything else gets a drawable background with dark text. Clicking an unselected row
 * reports its title to ModeSettingsManager, clears the flag on every item, sets it on that row and
 * rebinds. The list is held by reference, so the flags change on the caller's objects.
 */
package dest

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.ThemeColorProvider
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.ModeSettingsManager
import com.didi.sdk.business.core.modesettings.model.RealItems

class DestLevelAdapter(
    private val context: Context,
    private val list: ArrayList<RealItems.IsDirect>
) : RecyclerView.Adapter<DestLevelAdapter.DestLevelViewHolder>() {
    companion object {
        /**
         * Corner radius in dp; it is converted to pixels on each bind.
         */
        const val DP_RADIUS = 10f
    }

    override fun getItemCount(): Int = list.size

    /**
     * Uses the system display metrics rather than the context's resources.
     */
    private fun Float.dpToPx(): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            Resources.getSystem().displayMetrics
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestLevelViewHolder {
        val inflater = LayoutInflater.from(context)
        return DestLevelViewHolder(
            inflater.inflate(
                R.layout.hh_modesettings_dest_level_item_layout,
                parent,
                false
            )
        )
    }

    /**
     * A null string, or one Color.parseColor throws on, yields the default, which is 0 (fully
     * transparent) for every call here.
     */
    private fun parseColor(colorStr: String?, @ColorInt default: Int = 0): Int {
        colorStr ?: return default
        return runCatching { Color.parseColor(colorStr) }.getOrDefault(default)
    }

    override fun onBindViewHolder(holder: DestLevelViewHolder, position: Int) {
        val data = list[position]

        holder.levelTitleTV.text = data.title
        holder.levelDescTV.text = data.desc

        // Only exactly 1 counts as selected here, while the click handler acts only on 0, so any
        // other value draws as unselected and ignores clicks.
        if (data.selected == 1) {
            val gr: Array<String> = arrayOf(
                ThemeColorProvider.getInstance().gradientStartColor(),
                ThemeColorProvider.getInstance().gradientEndColor()
            )

            // With the default RIGHT_LEFT orientation the start color sits at the right edge.
            holder.itemView.background =
                GradientDrawable().applyGradient(
                    gr.toList(),
                    topLeftRadius = DP_RADIUS.dpToPx(),
                    topRightRadius = DP_RADIUS.dpToPx(),
                    bottomLeftRadius = DP_RADIUS.dpToPx(),
                    bottomRightRadius = DP_RADIUS.dpToPx(),
                )
            // Both branches set the background and both text colors because recycled holders keep
            // the previous row's styling.
            holder.levelTitleTV.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.levelDescTV.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.itemView.setBackgroundResource(R.drawable.hh_modesettings_on_way_level_low_bg)
            holder.levelTitleTV.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_black
                )
            )
            holder.levelDescTV.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_969699
                )
            )
        }

        holder.itemView.setOnClickListener {
            // Only an unselected level can be picked; it becomes the single selected one.
            if (data.selected == 0) {
                ModeSettingsManager.onDestLevelSelected(data.title)
                // Clearing every item first leaves at most one selected; notifyDataSetChanged then
                // rebinds all rows so the previous choice loses its gradient.
                list.forEach { item ->
                    item.selected = 0
                }
                data.selected = 1
                notifyDataSetChanged()
            }
        }
    }

    private fun GradientDrawable.applyGradient(
        colorStrList: List<String?>?,
        gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.RIGHT_LEFT,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f,
    ): GradientDrawable {
        var isSetGradient = false
        // Every string becomes a gradient stop, and an unparsable one becomes 0 instead of being
        // dropped.
        if (colorStrList != null && colorStrList.size >= 2) {
            val colorIntArray =
                colorStrList.map { parseColor(it, 0) }.toIntArray()
            colors = colorIntArray
            isSetGradient = true
        }

        // Fewer than two colors: fill with the first one, if any.
        if (!isSetGradient) {
            setColor(parseColor(colorStrList?.getOrNull(0), 0))
        }

        orientation = gradientOrientation
        // cornerRadii takes an x and y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left, so each value is written twice.
        cornerRadii = floatArrayOf(
            topLeftRadius,
            topLeftRadius,
            topRightRadius,
            topRightRadius,
            bottomRightRadius,
            bottomRightRadius,
            bottomLeftRadius,
            bottomLeftRadius,
        )
        return this
    }

    class DestLevelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        val levelTitleTV: TextView = itemView.findViewById(R.id.dest_level_title)
        val levelDescTV: TextView = itemView.findViewById(R.id.dest_level_desc)
    }
}
