/*
 * Holder that fills the date and id lines of an advert by formatting its time and id into string
 * resources.
 */
package by.zalrezo.adview.ui.adapter.model

import android.widget.TextView

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

internal class DateIdHolder : BaseEpoxyHolder() {

    val date: TextView by bindView(R.id.date)
    val adId: TextView by bindView(R.id.adId)

    fun bind(advert: AdvertAV) {
        // Each format string receives the raw value, and the resource decides the surrounding
        // text.
        adId.text = context.getString(R.string.adview_advert_id_label, advert.id)
        date.text = context.getString(R.string.adview_advert_date_label, advert.time)
    }

}
