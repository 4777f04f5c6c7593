/*
 * Epoxy model for a section title: the holder shows the label, a business icon only for business
 * items and a filled or outlined question icon, and a tap on the title reports the bound
 * showFilledIcon value to the listener.
 */
package app.models2

import android.view.View
import android.widget.TextView
import pellemex.PelleMexItem
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.solranor.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelWithHolder
import by.zalrezo.compose.ui.R as UiR

abstract class TitleModel : EpoxyModelWithHolder<TitleModel.TitleHolder>() {

    @EpoxyAttribute
    lateinit var title: PelleMexItem.Title

    @EpoxyAttribute(DoNotHash)
    lateinit var listener: TitleListener

    override fun getDefaultLayout(): Int {
        return R.layout.solranor_view_account_title
    }

    override fun bind(holder: TitleHolder) {
        super.bind(holder)
        holder.bindTitle(title, listener)
    }

    interface TitleListener {
        fun onGroupBActiveChanged(isGroupBActive: Boolean)
    }

    class TitleHolder : EditTextEpoxyHolder() {

        private val title by bindViewById<TextView>(R.id.title)
        val businessIcon by bindViewById<View>(R.id.businessIcon)

        fun bindTitle(titleItem: PelleMexItem.Title, listener: TitleListener) {
            title.text = titleItem.label
            businessIcon.visibility = if (titleItem.isBusiness) View.VISIBLE else View.GONE
            val titleIcon = if (titleItem.showFilledIcon) {
                UiR.drawable.basic_ic_question_filled
            } else {
                UiR.drawable.basic_ic_question_outlined
            }
            // Zeros leave the left, top and bottom drawables empty, so only the right slot gets
            // the icon, at its intrinsic size.
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, titleIcon, 0)
            // Passes the value captured at bind time, for example true while the filled icon
            // shows; the icon itself changes only on a later bind.
            title.setOnClickListener { listener.onGroupBActiveChanged(titleItem.showFilledIcon) }
        }
    }
}
