/*
 * Fills one active package row: the category name, a used/slots line with its tail tinted and the
 * paid date. It also shows a plural days-left label and a progress bar whose colour and fill
 * depend on how many days remain. Tapping the buy-similar view sends the package's category id to
 * the optional listener.
 */
package by.zalrezo.feature.vas.limits.ui.packages.adapter.model

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.ui.data.LimitPackage
import by.zalrezo.re.core.formatter.TimeFormatter
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import kotlin.math.absoluteValue
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

class ActiveUserPackageHolder : BaseEpoxyHolder() {

    private val category by bindView<TextView>(R.id.categoryName)
    private val adsAmount by bindView<TextView>(R.id.adsAmount)
    private val datePaid by bindView<TextView>(R.id.datePaid)
    private val remainderProgress by bindView<ProgressBar>(R.id.remainderProgress)
    private val limitDuration by bindView<TextView>(R.id.daysRemain)
    private val buySimilarPackage by bindView<TextView>(R.id.buySimilarPackage)

    fun bind(limitPackage: LimitPackage, listener: ActiveUserPackageModel.Listener?) {
        category.text = limitPackage.categoryName

        val adsAmountText = context.getString(R.string.ads_amount_in_package, limitPackage.used, limitPackage.slots)
        // The span covers the last slots.length + 3 characters of the formatted text; for example,
        // slots "10" tints the final 5 characters.
        val spannableAdsAmount = SpannableStringBuilder(adsAmountText)
        // colour the trailing total slots part of the text
        spannableAdsAmount.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_grey)),
                adsAmountText.length - limitPackage.slots.length - 3,
                adsAmountText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        adsAmount.text = spannableAdsAmount

        with(TimeFormatter) {
            val formattedDate = parseLegacyDayMonthYear(limitPackage.dateStart)
            datePaid.text = context.getString(R.string.date_paid, formattedDate)

            // ChronoUnit.DAYS counts only whole days, and the + 1 counts the end day itself; with
            // dateEnd 2.5 days ahead, between gives 2, so daysRemain is 3.
            val daysRemain = ChronoUnit.DAYS.between(LocalDateTime.now(), limitPackage.dateEnd).toInt() + 1

            // The plural form is chosen by daysRemain, and String.format then puts the same number
            // into that form.
            limitDuration.text = String.format(context.resources.getQuantityText(R.plurals.days, daysRemain).toString(), daysRemain)

            // Seven or fewer days, including zero or negative values once dateEnd has passed,
            // switches both the text colour and the bar drawable to the critical variants.
            val isCriticalCase = daysRemain <= 7

            val drawable = if (isCriticalCase) R.drawable.limits_active_limit_remainder_critical else R.drawable.limits_active_limit_remainder_normal
            val color = if (isCriticalCase) R.color.lipstick else R.color.shamrock
            limitDuration.setTextColor(ContextCompat.getColor(context, color))
            remainderProgress.progressDrawable = ContextCompat.getDrawable(context, drawable)

            // maxDays is the package length with both ends counted. For a 30-day package with 6
            // days left, calculatedProgress is 20, reversedProgress is 80, and the bar shows the
            // elapsed share, truncated by toInt.
            val maxDays = ChronoUnit.DAYS.between(limitPackage.dateStart, limitPackage.dateEnd).toInt() + 1
            val calculatedProgress = daysRemain / maxDays.toDouble() * 100.0
            val reversedProgress = (calculatedProgress - 100.0).absoluteValue
            remainderProgress.progress = reversedProgress.toInt()
        }
        // The callback gets the category id, not the whole package.
        buySimilarPackage.setOnClickListener { listener?.onBuySimilarPackageClick(limitPackage.category) }
    }
}
