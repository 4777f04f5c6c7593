/*
 * Holder for the advert body text; a null content leaves the TextView empty.
 */
package by.zalrezo.adview.ui.adapter.model

import android.widget.TextView

import by.zalrezo.adview.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class BodyHolder : BaseEpoxyHolder() {

    val body: TextView by bindView(R.id.body)

    fun bind(bodyContent: String?) {
        body.text = bodyContent
    }

}
