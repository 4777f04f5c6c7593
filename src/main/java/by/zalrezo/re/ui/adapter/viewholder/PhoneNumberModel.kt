/*
 * Epoxy model for a phone number row that passes its raw number and click listener to
 * PhoneNumberHolder on bind.
 */
package by.zalrezo.re.ui.adapter.viewholder

import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class PhoneNumberModel : EpoxyModelWithHolder<PhoneNumberHolder>() {

    @EpoxyAttribute
    lateinit var unformattedPhoneNumber: String

    /**
     * This attribute is left out of hashing, so a new listener instance on its own does not mark
     * the model as changed during diffing.
     */
    @EpoxyAttribute(hash = false)
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int {
        return R.layout.view_phone_number
    }

    override fun bind(holder: PhoneNumberHolder) {
        super.bind(holder)
        holder.bind(unformattedPhoneNumber, listener)
    }

    interface Listener {

        fun onPhoneNumberClicked(phoneNum: String)
    }
}
