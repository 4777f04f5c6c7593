/*
 * Binds a guests filter row: a title plus one CounterView per counter in FilterItem.Guests, added
 * to the row's root view. Each counter change is reported to a Listener as an updated copy of that
 * counter. On bind, the holder rebuilds all counter views when their number differs from the
 * item's counters, and otherwise reuses them in order. In both cases updateCounters then applies
 * limits and values. Counter views are matched to counters by their position among the CounterView
 * children.
 */
package filter.epoxy

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.core.android.ktx.marginLeft
import by.zalrezo.core.android.ktx.marginRight
import by.zalrezo.core.android.ktx.marginTop
import by.zalrezo.core.android.ktx.setMargins
import by.zalrezo.core.android.utils.Android
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.re.ui.widget.CounterView
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class FilterRadioBaseModel : EpoxyModelWithHolder<FilterRadioBaseModel.Holder>() {
    override fun getDefaultLayout(): Int = R.layout.filter_view_filter_quests

    lateinit var filterItem: FilterItem.Guests

    lateinit var listener: Listener

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.bindItem(filterItem, listener)
    }


    interface Listener {
        fun onCounterChanged(counter: FilterItem.Guests.Counter)
    }

    class Holder : EditTextEpoxyHolder() {

        private val title by bindViewById<TextView>(R.id.title)

        /**
         * The root view is cast to ViewGroup, so the layout's root must be one. Counter views are
         * added to and removed from it directly.
         */
        private val container
            get() = itemView as ViewGroup

        fun bindItem(filterItem: FilterItem.Guests, listener: Listener) {
            title.text = filterItem.title

            // Views are rebuilt only when the counts differ. When the counts match, the existing
            // views get the new title, subtitle and change listener. The limits and values are
            // refreshed in both cases.
            if (hasCounterMismatch(filterItem)) {
                rebuildCounters(filterItem, listener)
            } else {
                // Counts are equal in this branch, so counters[index] stays in range.
                container
                    .children
                    .filterIsInstance<CounterView>()
                    .forEachIndexed { index, counterView ->
                        val counter = filterItem.counters[index]
                        counterView.setTitle(counter.title)
                        counterView.setSubtitle(counter.subtitle)
                        counterView.onCounterChangedListener = { value ->
                            notifyCounterChanged(counter, value, listener)
                        }
                    }
            }
            updateCounters(filterItem)
        }

        fun rebuildCounters(filterItem: FilterItem.Guests, listener: Listener) {
            // Only CounterView children are removed, so the title stays. toList copies them first
            // so that removing views does not change the children sequence while it is being
            // walked.
            container
                .children
                .filterIsInstance<CounterView>()
                .toList()
                .forEach { counterView ->
                    container.removeView(counterView)
                }

            // New views are appended in the order of filterItem.counters, which keeps the
            // index-based matching in bindItem and updateCounters correct.
            filterItem.counters.forEach { counter ->
                createCounterView(counter, filterItem.commonLimit, listener)
                    .also { container.addView(it) }
                    .also {
                        // The margin is set after addView, so the view already carries the
                        // container's layout params. Only the bottom margin changes, to 16 dp.
                        val bottom = Android.dpToPxInt(16)
                        it.setMargins(
                            left = it.marginLeft,
                            top = it.marginTop,
                            right = it.marginRight,
                            bottom = bottom
                        )
                    }
            }
        }

        fun createCounterView(
            counter: FilterItem.Guests.Counter,
            upperLimit: Int,
            listener: Listener
        ) = CounterView(itemView.context).apply {
            setTitle(counter.title)
            setSubtitle(counter.subtitle)
            setCounter(counter.counter)
            this.upperLimit = upperLimit
            onCounterChangedListener = { value ->
                notifyCounterChanged(counter, value, listener)
            }
        }

        fun updateCounters(filterItem: FilterItem.Guests) {
            // This runs after any rebuild, so these per-counter limits replace the common limit
            // set in createCounterView. The 0 fallbacks apply only when there are more views than
            // counters, which bindItem rules out.
            container
                .children
                .filterIsInstance<CounterView>()
                .forEachIndexed { index, counterView ->
                    counterView.upperLimit =
                        filterItem.counters.getOrNull(index)?.upperLimit ?: 0
                    counterView.lowerLimit =
                        filterItem.counters.getOrNull(index)?.lowerLimit ?: 0
                    // Limits are set before the value. For example, lowerLimit 1, then upperLimit
                    // 8, then counter 2 gives a view bounded from 1 to 8 that shows 2.
                    counterView.setCounter(filterItem.counters.getOrNull(index)?.counter ?: 0)
                }
        }

        fun hasCounterMismatch(filterItem: FilterItem.Guests): Boolean {
            return container
                .children
                .filterIsInstance<CounterView>()
                .count() != filterItem.counters.count()
        }

        companion object {

            private fun notifyCounterChanged(
                item: FilterItem.Guests.Counter,
                value: Int,
                listener: Listener
            ) {
                // All other fields come from the counter captured when the view was last bound.
                listener.onCounterChanged(item.copy(counter = value))
            }
        }
    }
}
