/*
 * Renders the filter row that switches the list display between the mini and big layouts, as an
 * Epoxy model whose two required attributes, displayView and listener, must be set before bind. On
 * bind the model passes both to its ViewHolder, which tints the active icon green and the other
 * silver, then wires the clicks. Tapping an icon reports that view only when it isn't already the
 * current one, while tapping elsewhere on the row reports the opposite of the current view.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder

import android.widget.ImageView
import androidx.core.content.ContextCompat
import by.zalrezo.re.core.kotlin.extensions.setTint
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.ui.data.DisplayView
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class DisplayToggleViewHolder : EpoxyModelWithHolder<DisplayToggleViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var displayView: DisplayView

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.filter_view_display_view

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(displayView, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {
        val mini: ImageView by bindView(R.id.displayMini)
        val big: ImageView by bindView(R.id.displayBig)

        fun bind(displayView: DisplayView, listener: Listener) {
            // Any value other than MINI or BIG leaves both icons with whatever tint they already
            // had.
            when (displayView) {
                DisplayView.MINI -> {
                    mini.setTint(ContextCompat.getColor(context, R.color.green))
                    big.setTint(ContextCompat.getColor(context, R.color.silver))
                }

                DisplayView.BIG -> {
                    mini.setTint(ContextCompat.getColor(context, R.color.silver))
                    big.setTint(ContextCompat.getColor(context, R.color.green))
                }
                else -> {
                }
            }

            mini.setOnClickListener {
                if (displayView != DisplayView.MINI) {
                    listener.onChangeDisplayView(DisplayView.MINI)
                }
            }
            big.setOnClickListener {
                if (displayView != DisplayView.BIG) {
                    listener.onChangeDisplayView(DisplayView.BIG)
                }
            }

            // MINI toggles to BIG, and anything else, BIG included, toggles to MINI.
            itemView.setOnClickListener {
                listener.onChangeDisplayView(if (displayView == DisplayView.MINI) DisplayView.BIG else DisplayView.MINI)
            }
        }
    }

    interface Listener {
        fun onChangeDisplayView(displayView: DisplayView)
    }
}
