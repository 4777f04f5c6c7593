/*
 * Holder that fills one ad action row with an icon and optional tint, the title text and divider
 * visibility, plus a click handler that reports the row's item through ActionListener.
 */
package ad.action2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.adview.R
import by.zalrezo.adview.ui.action.entity.AdActionItem
import by.zalrezo.core.android.ktx.setDrawableTint

class AdActionView : EditTextEpoxyHolder() {

    private val container: View by bindViewById(R.id.container)
    private val icon: ImageView by bindViewById(R.id.actionIcon)
    private val title: TextView by bindViewById(R.id.actionTitle)
    private val divider: View by bindViewById(R.id.divider)

    fun bindItem(item: AdActionItem, showDivider: Boolean, listener: ActionListener) {
        icon.setImageResource(item.iconRes)
        // The icon is only tinted when the item supplies a tint; a null tint skips the call.
        item.iconTint?.let {
            icon.setDrawableTint(it)
        }

        title.setText(item.title)

        divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        // The click handler is replaced on every bind, so a recycled row reports the item it was
        // last bound to.
        container.setOnClickListener {
            listener.onActionSelected(item)
        }
    }

    interface ActionListener {
        fun onActionSelected(item: AdActionItem)
    }
}
