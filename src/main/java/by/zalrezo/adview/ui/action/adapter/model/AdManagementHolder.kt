/*
 * Holds one action row's views and fills them from an AdActionItem, with the icon, title and
 * divider visibility taken from the bind arguments and taps on the whole container forwarded to
 * the listener.
 */
package by.zalrezo.adview.ui.action.adapter.model

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.action.OnActionItemClickListener
import by.zalrezo.adview.ui.action.entity.AdActionItem
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class AdManagementHolder : BaseEpoxyHolder() {
    val container by bindView<View>(R.id.container)
    val icon by bindView<ImageView>(R.id.actionIcon)
    val title by bindView<TextView>(R.id.actionTitle)
    val divider by bindView<View>(R.id.divider)

    fun bind(item: AdActionItem, showDivider: Boolean, listener: OnActionItemClickListener) {
        icon.setImageResource(item.iconRes)
        title.setText(item.title)
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
        divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        // The click listener is replaced on every bind, so a recycled row reports the item it now
        // shows, not an earlier one.
        container.setOnClickListener {
            listener.onActionItemClicked(item)
        }
    }
}
