/*
 * Sets the advert date label and chooses its bottom padding.
 */
package adview.models

import android.widget.TextView
import androidx.core.view.updatePadding
import by.zalrezo.adview.R
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class DateHolder : BaseEpoxyHolder() {
    val date: TextView by bindView(R.id.date)

    fun bindAdvertDate(advert: AdvertAV, hasInstallmentWithoutLabels: Boolean) {
        // A services advert with installment-without-labels gets 0 bottom padding. Any other case
        // gets 20 dp converted to pixels, for example a non-services advert even when the flag is
        // true.
        val bottomPadding = Android.dpToPxInt(if (advert.isServices && hasInstallmentWithoutLabels) 0 else 20)
        date.text = context.getString(by.zalrezo.resources.R.string.adview_advert_date_label, advert.time)

        date.updatePadding(
            bottom = bottomPadding,
        )
    }
}
