/*
 * Epoxy model for a deactivation heading. bind passes the lateinit title attribute to the holder,
 * which fills its text view.
 */
package app.deactivation.epoxy

import android.widget.TextView
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.deactivation.R
import by.zalrezo.deactivation.ui.reasons.data.DeactivationItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class TitleModel : EpoxyModelWithHolder<TitleModel.TitleHolder>() {

    @EpoxyAttribute
    lateinit var title: DeactivationItem.Title

    override fun getDefaultLayout(): Int {
        return R.layout.deactivation_view_title
    }

    override fun bind(holder: TitleHolder) {
        super.bind(holder)

        holder.bindTitle(title)
    }

    class TitleHolder : EditTextEpoxyHolder() {

        private val text: TextView by bindViewById(R.id.text)

        fun bindTitle(title: DeactivationItem.Title) {
            // Passing the resource id lets the TextView resolve the string itself, so the heading
            // is plain and unstyled.
            text.setText(title.stringRes)
        }
    }
}
