/*
 * Epoxy model that shows a deactivation title: bind passes the Title held in title to its
 * ViewHolder, which sets that title's string resource on the text view of the
 * deactivation_view_title layout.
 */
package by.zalrezo.deactivation.ui.reasons.adapter.viewholder

import android.widget.TextView

import by.zalrezo.deactivation.R
import by.zalrezo.deactivation.ui.reasons.data.DeactivationItem
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class TitleViewHolder : EpoxyModelWithHolder<TitleViewHolder.ViewHolder>() {
    /**
     * Must be assigned before Epoxy binds this model, or reading it in bind throws.
     */
    lateinit var title: DeactivationItem.Title

    override fun getDefaultLayout(): Int = R.layout.deactivation_view_title

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(title)
    }

    class ViewHolder : BaseEpoxyHolder() {
        private val text by bindView<TextView>(R.id.text)

        fun bind(title: DeactivationItem.Title) {
            text.setText(title.stringRes)
        }
    }
}
