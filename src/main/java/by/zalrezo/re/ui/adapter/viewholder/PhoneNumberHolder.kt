/*
 * Fills the phone number row's TextView with a formatted number and makes the text clickable.
 */
package by.zalrezo.re.ui.adapter.viewholder

import android.widget.TextView
import by.zalrezo.re.core.formatter.PhoneFormatter
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class PhoneNumberHolder : BaseEpoxyHolder(){

    private val phoneNumberView: TextView by bindView(R.id.phoneNum)

    fun bind(
        unformattedPhoneNumber: String,
        listener: PhoneNumberModel.Listener
    ) {
        val phoneNumber = PhoneFormatter.formatPhone(unformattedPhoneNumber)
        phoneNumberView.text = phoneNumber
        // The click callback receives the formatted string, not the raw number that was passed in.
        phoneNumberView.setOnClickListener { listener.onPhoneNumberClicked(phoneNumber) }
    }
}
