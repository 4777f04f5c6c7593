/*
 * Holder for the address row: bind shows the metro name when there is one and routes map taps to
 * the model's listener.
 */
package by.zalrezo.adview.ui.adapter.model

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import by.zalrezo.adview.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class AddressHolder : BaseEpoxyHolder() {

    val metroGroup: Group by bindView(R.id.metroGroup)
    val metro: TextView by bindView(R.id.metro)
    val map: View by bindView(R.id.mapBackground)

    fun bind(metroName: String?, listener: AVAddressModel.Listener) {
        // Null, empty and whitespace-only names all take the else branch. For example, "  " hides
        // the group.
        if (metroName != null && metroName.isNotBlank()) {
            metro.text = metroName
            metroGroup.visibility = View.VISIBLE
        } else {
            // A recycled holder shows the group again once it binds an address with metro.
            metroGroup.visibility = View.GONE
        }
        // The click listener is replaced on every bind, so a recycled view calls the current
        // model's listener.
        map.setOnClickListener { listener.onMapClick() }
    }
}
