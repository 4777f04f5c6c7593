/*
 * Epoxy model for a single action button whose label switches between an edit caption and an apply
 * caption according to the item's isEdit flag, with a divider that can be hidden. The model holds
 * the item and the click listener, and both must be set before bind. bind hands them to the
 * holder, which sets the divider, picks the label and routes taps to the listener.
 */
package app.models2

import pellemex.PelleMexItem
import android.view.View
import android.widget.TextView
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.solranor.R
import by.zalrezo.resources.R.string as StringRes
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ApplyButtonModel : EpoxyModelWithHolder<ApplyButtonModel.ApplyButtonHolder>() {
    /**
     * lateinit, so reading it before assignment throws. Assign it, and applyButton, before Epoxy
     * calls bind.
     */
    lateinit var listener: ApplyButtonListener
    lateinit var applyButton: PelleMexItem.ApplyButton

    override fun getDefaultLayout(): Int {
        return R.layout.solranor_view_apply_button
    }

    override fun bind(holder: ApplyButtonHolder) {
        super.bind(holder)
        holder.bindApplyButton(applyButton, listener)
    }

    interface ApplyButtonListener {
        fun onApplyClicked()
    }

    class ApplyButtonHolder : EditTextEpoxyHolder() {
        val applyButton by bindViewById<TextView>(R.id.apply)
        val divider by bindViewById<View>(R.id.divider)

        fun bindApplyButton(applyButtonItem: PelleMexItem.ApplyButton, listener: ApplyButtonListener) {
            // A hidden divider uses GONE rather than INVISIBLE, so it takes no layout space.
            divider.visibility = if (applyButtonItem.showDivider) View.VISIBLE else HIDDEN
            applyButton.text = if (applyButtonItem.isEdit) {
                context!!.getString(StringRes.solranor_edit_advert_button)
            } else {
                context!!.getString(StringRes.solranor_apply_advert_button)
            }
            // setOnClickListener replaces any earlier listener, so a recycled holder reports only
            // to the listener from its latest bind.
            applyButton.setOnClickListener { onApplyClick(listener, it) }
        }

        companion object {
            private const val HIDDEN = View.GONE

            private fun onApplyClick(listener: ApplyButtonListener, it: View) = listener.onApplyClicked()
        }
    }
}
