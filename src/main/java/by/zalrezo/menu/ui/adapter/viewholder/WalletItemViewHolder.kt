/*
 * Epoxy model for one wallet menu row. The generated model fills optionItem and listener, and bind
 * hands both to the inner ViewHolder. The holder then sets the icon, sends row clicks back to the
 * listener, and picks the title from the option's counter.
 */
package by.zalrezo.menu.ui.adapter.viewholder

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
abstract class WalletItemViewHolder : EpoxyModelWithHolder<WalletItemViewHolder.ViewHolder>() {

    /**
     * Both attributes are lateinit, so each must be set before bind runs, or reading it throws.
     */
    @EpoxyAttribute
    lateinit var optionItem: MenuItem.Option

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun getDefaultLayout() = R.layout.menu_view_wallet_option

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(optionItem, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val title: TextView by bindView(R.id.title)

        private val icon: ImageView by bindView(R.id.icon)

        private val refill: TextView by bindView(R.id.refill)

        fun bind(optionItem: MenuItem.Option, listener: Listener) {
            icon.setImageDrawable(ContextCompat.getDrawable(context, optionItem.icon))
            itemView.setOnClickListener {
                listener.onOptionItemClick(optionItem)
            }
            // A counter of 3 yields the plural resource chosen for 3 with 3 formatted in, and
            // shows refill. A null counter shows the plain wallet string and hides refill. Each
            // branch sets visibility, so a reused holder keeps no stale state.
            optionItem.counter?.let { count ->
                title.text = context.resources.getQuantityString(R.plurals.menu_kufs, count, count)
                refill.visibility = View.VISIBLE
            } ?: run {
                title.text = context.getString(R.string.menu_wallet)
                refill.visibility = View.GONE
            }
        }
    }

    interface Listener {

        fun onOptionItemClick(optionItem: MenuItem.Option)
    }
}
