/*
 * Epoxy model for the form's submit button. Its holder picks the label from the item's isEdit flag
 * and routes clicks to onApplyButtonClick. It extends BaseEpoxyHolder directly, so it never sets
 * required text, errors or a margin.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder

import android.widget.TextView

import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.adinsertion.data.entity.PelleMexItem
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ApplyButtonViewHolder : EpoxyModelWithHolder<ApplyButtonViewHolder.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.solranor_view_apply_button

    @EpoxyAttribute
    lateinit var listener: Listener

    @EpoxyAttribute
    lateinit var applyButton: PelleMexItem.ApplyButton

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(applyButton, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val applyButton: TextView by bindView(R.id.apply)

        fun bind(applyButtonItem: PelleMexItem.ApplyButton, listener: Listener) {
            // isEdit true gives the edit-advert label and false gives the apply-advert label. The
            // text is reset on every bind, so a recycled view never keeps the previous item's
            // label.
            applyButton.text = if (applyButtonItem.isEdit) {
                context.getString(R.string.solranor_edit_advert_button)
            } else {
                context.getString(R.string.solranor_apply_advert_button)
            }
            applyButton.setOnClickListener {
                listener.onApplyButtonClick()
            }
        }
    }

    interface Listener {
        fun onApplyButtonClick()
    }
}
