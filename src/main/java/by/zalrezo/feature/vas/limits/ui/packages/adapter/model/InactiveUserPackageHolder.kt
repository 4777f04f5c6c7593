/*
 * Shows one inactive limit package in a list row. InactiveUserPackageModel passes in a
 * LimitPackage and an optional listener. bind then fills in the category name, a usage count, the
 * paid and expired dates, and the handler for the buy-similar button.
 */
package by.zalrezo.feature.vas.limits.ui.packages.adapter.model

import android.widget.TextView
import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.ui.data.LimitPackage
import by.zalrezo.re.core.formatter.TimeFormatter
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class InactiveUserPackageHolder : BaseEpoxyHolder() {

    private val category: TextView by bindView(R.id.categoryName)
    private val adsAmount: TextView by bindView(R.id.adsAmount)
    private val datePaid: TextView by bindView(R.id.datePaid)
    private val dateExpired: TextView by bindView(R.id.dateExpired)
    private val buySimilarPackage: TextView by bindView(R.id.buySimilarPackage)

    fun bind(limitPackage: LimitPackage, listener: InactiveUserPackageModel.Listener?) {
        category.text = limitPackage.categoryName
        // used and slots are passed as the first and second format arguments, in that order.
        adsAmount.text = context.getString(R.string.ads_amount_in_package, limitPackage.used, limitPackage.slots)
        // Both dates go through the same TimeFormatter parse before being inserted into their
        // strings.
        val startDate = TimeFormatter.parseLegacyDayMonthYear(limitPackage.dateStart)
        datePaid.text = context.getString(R.string.date_paid, startDate)
        val endDate = TimeFormatter.parseLegacyDayMonthYear(limitPackage.dateEnd)
        dateExpired.text = context.getString(R.string.date_expired, endDate)
        // A handler is set even when listener is null, and then a tap does nothing. The id sent is
        // the category, not the displayed categoryName.
        buySimilarPackage.setOnClickListener { listener?.onBuySimilarPackageClick(limitPackage.category) }
    }

}
