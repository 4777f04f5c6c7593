/*
 * Shows a row of display-mode icons (mini, big and vertical grid) and reports the chosen
 * DisplayView to a Listener. On bind, the holder hides the mini and grid icons for category ids
 * found in FilterIdSets and tints the current mode's icon with the theme accent and the others
 * with the outline color. It also sets click listeners that capture the current mode. Tapping an
 * icon selects that mode unless it is already current, and tapping the row moves to the next
 * allowed mode. All three lateinit fields must be set before bind.
 */
package filter.epoxy

import androidx.appcompat.R.attr
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.core.android.ktx.resolveThemeAttribute
import by.zalrezo.core.android.ktx.setDrawableTint
import by.zalrezo.filter.R
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.filter.data.FilterIdSets
import com.airbnb.epoxy.EpoxyModelWithHolder
import android.view.View
import android.widget.ImageView

abstract class DisplayToggleViewHolder : EpoxyModelWithHolder<DisplayToggleViewHolder.Holder>() {

    lateinit var displayView: DisplayView

    override fun getDefaultLayout(): Int = R.layout.filter_view_display_view

    lateinit var parentCategoryId: String

    lateinit var listener: Listener

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.bindView(displayView, listener, parentCategoryId)
    }

    interface Listener {
        fun onViewSelected(displayView: DisplayView)
    }

    class Holder : EditTextEpoxyHolder() {

        private val mini by bindViewById<ImageView>(R.id.displayMini)

        private val big by bindViewById<ImageView>(R.id.displayBig)

        private val grid by bindViewById<ImageView>(R.id.displayGrid)

        // Next display mode allowed for the category when the row itself is tapped.
        fun nextView(currentView: DisplayView, parentCategoryId: String): DisplayView {
            // Cycle: MINI goes to BIG. VERTICAL goes to MINI, or to BIG when mini is not allowed.
            // BIG and any other mode go to VERTICAL, else MINI, else BIG. So for a category listed
            // in both id sets, BIG leads to BIG again.
            return when (currentView) {
                DisplayView.MINI -> DisplayView.BIG
                DisplayView.VERTICAL -> if (isMiniAllowed(parentCategoryId)) DisplayView.MINI else DisplayView.BIG
                else -> {
                    when {
                        isVerticalAllowed(parentCategoryId) -> DisplayView.VERTICAL
                        isMiniAllowed(parentCategoryId) -> DisplayView.MINI
                        else -> DisplayView.BIG
                    }
                }
            }
        }

        /**
         * The id is parsed as a Long, and an id that is not a number is looked up as null. Mini is
         * allowed only when the parsed id is outside FilterIdSets.extraIds.
         */
        fun isMiniAllowed(parentCategoryId: String) = parentCategoryId.toLongOrNull() !in FilterIdSets.extraIds

        /**
         * Vertical is allowed only when the parsed id is outside FilterIdSets.defaultIds, using
         * the same parsing as isMiniAllowed.
         */
        fun isVerticalAllowed(parentCategoryId: String) = parentCategoryId.toLongOrNull() !in FilterIdSets.defaultIds

        fun bindView(displayView: DisplayView, listener: Listener, parentCategoryId: String) {
            // Visibility and tint are reapplied on every bind because a recycled row may still
            // show another category's state. The big icon is never hidden.
            mini.isVisible = isMiniAllowed(parentCategoryId)
            grid.isVisible = isVerticalAllowed(parentCategoryId)
            when (displayView) {
                DisplayView.BIG -> {
                    big.setDrawableTint(context.resolveThemeAttribute(attr.colorAccent))
                    mini.setDrawableTint(ContextCompat.getColor(context, by.zalrezo.re.ui.R.color.outline))
                    grid.setDrawableTint(ContextCompat.getColor(context, by.zalrezo.re.ui.R.color.outline))
                }
                DisplayView.MINI -> {
                    mini.setDrawableTint(context.resolveThemeAttribute(attr.colorAccent))
                    big.setDrawableTint(ContextCompat.getColor(context, by.zalrezo.re.ui.R.color.outline))
                    grid.setDrawableTint(ContextCompat.getColor(context, by.zalrezo.re.ui.R.color.outline))
                }
                DisplayView.VERTICAL -> {
                    mini.setDrawableTint(ContextCompat.getColor(context, by.zalrezo.re.ui.R.color.outline))
                    big.setDrawableTint(ContextCompat.getColor(context, by.zalrezo.re.ui.R.color.outline))
                    grid.setDrawableTint(context.resolveThemeAttribute(attr.colorAccent))
                }
            }
            mini.setOnClickListener(onMiniClick(displayView, listener))
            big.setOnClickListener(onBigClick(displayView, listener))
            grid.setOnClickListener(onVerticalClick(displayView, listener))
            // The row listener captures this holder so it can call nextView at tap time with the
            // bound mode and category.
            itemView.setOnClickListener(onCategoryClick(this, displayView, parentCategoryId, listener))
        }

        companion object {

            fun onMiniClick(currentView: DisplayView, listener: Listener) = View.OnClickListener {
                // A tap on the icon that is already selected is ignored, so the listener only
                // hears about a different mode.
                if (currentView != DisplayView.MINI) {
                    listener.onViewSelected(DisplayView.MINI)
                }
            }

            fun onBigClick(currentView: DisplayView, listener: Listener) = View.OnClickListener {
                if (currentView != DisplayView.BIG) {
                    listener.onViewSelected(DisplayView.BIG)
                }
            }

            fun onVerticalClick(selectView: DisplayView, listener: Listener) = View.OnClickListener {
                if (selectView != DisplayView.VERTICAL) {
                    listener.onViewSelected(DisplayView.VERTICAL)
                }
            }

            fun onCategoryClick(holder: Holder, currentView: DisplayView, parentCategoryId: String, listener: Listener) = View.OnClickListener {
                val nextView: DisplayView = holder.nextView(currentView, parentCategoryId)
                // Unlike the icon taps, the row tap always notifies, even when nextView returns
                // the current mode.
                listener.onViewSelected(nextView)
            }
        }

    }

}
