/*
 * Fills a credit link's description and button label, and hands the link itself to the listener
 * when the button is clicked.
 */
package adview.models

import android.view.View
import android.widget.Button
import android.widget.TextView
import adview.model.Link
import by.zalrezo.adview.R
import by.zalrezo.core.android.ktx.setTextOrHide
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class CreditLinkModel2 : BaseEpoxyHolder() {

    val creditLinkButton: Button by bindView(R.id.creditLink)
    val creditLinkInfo: TextView by bindView(R.id.creditLinkInfo)

    fun bind(creditLink: Link.CreditLink, listener: CreditLinkModelBase.CreditLinkListener) {
        creditLinkInfo.setTextOrHide(creditLink.description)

        creditLinkButton.text = creditLink.label
        // The lambda captures this bind's creditLink, so a recycled holder reports the link it
        // currently shows.
        creditLinkButton.setOnClickListener { onCreditLinkClick(listener, creditLink, it) }
    }

    companion object {
        private fun onCreditLinkClick(
            listener: CreditLinkModelBase.CreditLinkListener,
            creditLink: Link.CreditLink,
            view: View?
        ) {
            listener.onCreditLinkClicked(creditLink)
        }
    }
}
