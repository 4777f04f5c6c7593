/*
 * Shows an ad owner's phone numbers as a list of TextView rows, with each number formatted by
 * PhoneFormatter. The model's bind hands its phones list to the holder. The holder rebuilds the
 * rows on every bind, or shows the hidden-title view instead of the container when the list is
 * empty.
 */
package by.zalrezo.adview.ui.adapter.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import by.zalrezo.adview.R
import by.zalrezo.re.core.formatter.PhoneFormatter
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class OwnerPhonesViewHolder : EpoxyModelWithHolder<OwnerPhonesViewHolder.ViewHolder>() {

    /**
     * Phones is left out of hashing, so a model whose only change is its phone list does not count
     * as changed for diffing.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var phones: List<String>

    override fun getDefaultLayout(): Int = R.layout.adview_view_owner_phones

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(phones)
    }

    class ViewHolder : BaseEpoxyHolder() {
        private val phonesContainer: ViewGroup by bindView(R.id.phonesContainer)
        private val ownerPhonesTitle: TextView by bindView(R.id.ownerPhonesTitle)
        private val ownerPhonesTitleHidden: TextView by bindView(R.id.ownerPhonesTitleHidden)

        fun bind(phones: List<String>) {
            ownerPhonesTitle.text = context.getString(R.string.adview_owners_phone_title)

            if (phones.isNotEmpty()) {
                // Old rows are cleared first so that a recycled holder does not keep numbers from
                // an earlier bind.
                phonesContainer.removeAllViews()

                val inflater = LayoutInflater.from(context)
                phones.forEach { phone ->
                    phonesContainer.addView(createPhoneView(inflater, phonesContainer, phone))
                }

                ownerPhonesTitleHidden.visibility = View.GONE
                phonesContainer.visibility = View.VISIBLE
            } else {
                ownerPhonesTitleHidden.visibility = View.VISIBLE
                phonesContainer.visibility = View.GONE
            }
        }

        private fun createPhoneView(inflater: LayoutInflater, root: ViewGroup, phone: String): View {

            // Passing false returns the row unattached, and the caller adds it. The cast requires
            // the row layout's root to be a TextView.
            return inflater.inflate(R.layout.adview_view_owner_phone, root, false).apply {
                (this as TextView).text = PhoneFormatter.formatPhone(phone)
            }
        }
    }
}
