/*
 * Holder that binds the info TextView and sets its text to the given value on each bind.
 */
package by.zalrezo.adview.ui.adapter.model

import android.widget.TextView

import by.zalrezo.adview.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class ProUserInfoHolder: BaseEpoxyHolder() {

    val info: TextView by bindView(R.id.info)

    fun bind(infoText: String?) {
        info.text = infoText
    }
}
