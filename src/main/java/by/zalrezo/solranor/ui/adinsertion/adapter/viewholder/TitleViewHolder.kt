/*
 * Epoxy model that shows a PelleMexItem.Title. The label goes into the title text, and a business
 * icon is shown only when isBusiness is true. The lateinit title field must be set before bind,
 * which passes it to the holder.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder

import android.view.View
import android.widget.TextView

import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.adinsertion.data.entity.PelleMexItem
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class TitleViewHolder : EpoxyModelWithHolder<TitleViewHolder.ViewHolder>() {

    lateinit var title: PelleMexItem.Title

    override fun getDefaultLayout() = R.layout.solranor_view_account_title

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(title)
    }

    class ViewHolder : BaseEpoxyHolder() {
        private val title by bindView<TextView>(R.id.title)
        private val businessIcon by bindView<View>(R.id.businessIcon)

        fun bind(titleItem: PelleMexItem.Title) {
            title.text = titleItem.label
            // GONE rather than INVISIBLE, so the icon takes up no space for titles that are not
            // business.
            businessIcon.visibility = if (titleItem.isBusiness) View.VISIBLE else View.GONE
        }
    }
}
