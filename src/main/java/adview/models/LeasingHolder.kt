/*
 * Holder for a leasing row: it labels the button from a LeasingLink, shows or hides the link's
 * description, and reports button clicks with that link.
 */
package adview.models

import adview.model.Link
import android.widget.Button
import android.widget.TextView
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.adview.R
import by.zalrezo.core.android.ktx.setTextOrHide

class LeasingHolder : EditTextEpoxyHolder() {

    val leasing: Button by bindViewById(R.id.leasing)
    val leasingLinkInfo: TextView by bindViewById(R.id.leasingLinkInfo)

    fun bind(listener: LeasingModel.LeasingListener, paymentLink: Link.LeasingLink) {
        val button = leasing
        // The lambda captures this bind's link, so each rebind replaces the listener with one for
        // the new link.
        button.setOnClickListener { onLeasingClick(listener, paymentLink) }
        button.text = paymentLink.label
        leasingLinkInfo.setTextOrHide(paymentLink.description)
    }

    private fun onLeasingClick(listener: LeasingModel.LeasingListener, paymentLink: Link.LeasingLink) {
        listener.onLeasingLinkClicked(paymentLink)
    }
}
