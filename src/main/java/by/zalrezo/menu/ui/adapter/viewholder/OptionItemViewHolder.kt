/*
 * Epoxy model for one menu option row. Bind copies the option's id, text and icon into the holder
 * and routes clicks to the listener, and every attach to the window also reports the option to the
 * listener. The holder shows at most one counter badge, preferring the new-items counter over the
 * plain one.
 */
package by.zalrezo.menu.ui.adapter.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import by.zalrezo.menu.R
import by.zalrezo.menu.ui.data.MenuItem
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
internal abstract class OptionItemViewHolder : EpoxyModelWithHolder<OptionItemViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var listener: Listener

    @EpoxyAttribute
    lateinit var optionItem: MenuItem.Option

    override fun getDefaultLayout(): Int = R.layout.menu_view_option

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.bind(optionItem = optionItem, listener = listener)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Runs each time the row is attached, so scrolling it back into view reports the same
        // option again.
        listener.onAttachedToWindow(optionItem = optionItem)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val title: TextView by bindView(R.id.title)
        private val icon: ImageView by bindView(R.id.icon)
        private val counter: TextView by bindView(R.id.counter)

        @SuppressLint("ClickableViewAccessibility")
        fun bind(optionItem: MenuItem.Option, listener: Listener) {
            itemView.id = optionItem.id
            title.text = optionItem.text
            icon.setImageDrawable(
                ContextCompat.getDrawable(context, optionItem.icon)
            )
            itemView.setOnClickListener { listener.onOptionItemClick(optionItem) }

            // Hidden when both counts are null. Otherwise a positive newCounter wins and shows in
            // red; failing that, a positive counter shows in green.
            if (optionItem.counter == null && optionItem.newCounter == null) {
                counter.visibility = View.GONE
            } else {
                counter.visibility = View.VISIBLE
                // Example: newCounter 0 and counter 5 shows a green 5; newCounter 3 and counter 5
                // shows a red 3; both 0, or one null and the other 0, hides the badge.
                when {
                    optionItem.newCounter != null && optionItem.newCounter!! > 0 -> {
                        counter.text = optionItem.newCounter.toString()
                        counter.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.menu_ic_counter_red
                        )
                    }
                    optionItem.counter != null && optionItem.counter!! > 0 -> {
                        counter.text = optionItem.counter.toString()
                        counter.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.menu_ic_counter_green
                        )
                    }
                    else -> counter.visibility = View.GONE
                }
            }
        }
    }

    interface Listener {

        fun onOptionItemClick(optionItem: MenuItem.Option)

        fun onAttachedToWindow(optionItem: MenuItem.Option)
    }
}
