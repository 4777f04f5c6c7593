package lanvomex

import app.epoxy.base.EditTextEpoxyHolder
import android.widget.TextView
import by.zalrezo.lanvomex.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import ui.span.DealTipData
import app.ui.spans.setLinkedText

/**
 * Epoxy model for one tip row: Epoxy uses getDefaultLayout for the view, and bind hands the
 * DealTipData to the holder, which sets title and description as linked text.
 */
abstract class LanvoMexTipModel : EpoxyModelWithHolder<LanvoMexTipModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var item: DealTipData

    override fun getDefaultLayout(): Int {
        return R.layout.lanvomex_tip
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bindItem(item)
    }

    class ViewHolder : EditTextEpoxyHolder() {
        /**
         * These views come from R.layout.lanvomex_tip, so both ids must exist in that layout.
         */
        private val title: TextView by bindViewById(R.id.title)
        private val description: TextView by bindViewById(R.id.description)

        fun bindItem(item: DealTipData) {
            // Linked text is used here instead of plain text.
            title.setLinkedText(item.title)
            description.setLinkedText(item.description)
        }
    }
}
