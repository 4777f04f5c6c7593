/*
 * Shows booking details in two parts inflated into this LinearLayout: a card with a rate text, an
 * icon and a background colour, and a text line with a start and end time. bindBookingInfo checks
 * which inputs are non-null to decide which parts are shown, and then sets their heights. When
 * both parts are shown, each fills the layout's height. When only one is shown, it wraps its
 * content. The two bind helpers write to the views only when all of their inputs are non-null, so
 * any other call leaves the earlier text, icon and colour in place.
 */
package by.zalrezo.adview.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import by.zalrezo.adview.R
import by.zalrezo.resources.R.string

class SuccessfulBookingView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    /**
     * Because attachToRoot is true, inflate returns this layout itself, so the lookups below
     * search the children that were just added to it.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.view_successful_booking, this, true)


    private val cardView = rootView.findViewById<CardView>(R.id.vSuccessfulRate)
    private val rateText = rootView.findViewById<TextView>(R.id.vRateText)
    private val rateIcon = rootView.findViewById<ImageView>(R.id.vRateIcon)
    private val periodContainer = rootView.findViewById<View>(R.id.vPeriodContainer)
    private val periodText = rootView.findViewById<TextView>(R.id.vPeriodText)
    private val divider = rootView.findViewById<View>(R.id.vDivider)

    fun bindBookingInfo(
        bookingSuccessRate: String?,
        bookingSuccessIcon: Int?,
        bookingSuccessBackground: Int?,
        startTime: String?,
        endTime: String?
    ) {
        // The rate part needs all three values. For example, a rate text and icon with a null
        // background still hide the card.
        val hideRate = bookingSuccessIcon == null || bookingSuccessRate == null || bookingSuccessBackground == null
        val hidePeriod = startTime == null || endTime == null

        // Exactly one branch runs. Each shown part is bound, and its height is set again because
        // an earlier call may have left a different value.
        when {
            hideRate && hidePeriod -> {
                cardView.isGone = true
                periodContainer.isGone = true
            }
            // Rate missing, period present: only the period container and the divider are shown.
            hideRate -> {
                cardView.isGone = true
                periodContainer.isVisible = true
                divider.isVisible = true
                bindPeriod(startTime, endTime)
                // Resets the height to wrap content in case an earlier call with both parts
                // present set it to MATCH_PARENT. Passing the params back through setLayoutParams
                // makes the view lay itself out again.
                periodContainer.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                    .let(periodContainer::setLayoutParams)
            }

            hidePeriod -> {
                periodContainer.isGone = true
                cardView.isVisible = true
                divider.isVisible = true
                bindSuccessRate(bookingSuccessRate, bookingSuccessIcon, bookingSuccessBackground)
                // Same reset for the card when it is the only part shown.
                cardView.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                    .let(cardView::setLayoutParams)
            }
            else -> {
                cardView.isVisible = true
                periodContainer.isVisible = true
                bindSuccessRate(bookingSuccessRate, bookingSuccessIcon, bookingSuccessBackground)
                bindPeriod(startTime, endTime)
                // Both parts shown: the container and the card each take the full height of this
                // layout.
                periodContainer.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
                    .let(periodContainer::setLayoutParams)
                cardView.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
                    .let(cardView::setLayoutParams)
            }
        }
    }

    fun bindSuccessRate(
        bookingSuccessRate: String?,
        bookingSuccessIcon: Int?,
        bookingSuccessBackground: Int?
    ) {
        // Repeats the all-three check so that the method is also safe to call directly. With any
        // null input, the card keeps its previous contents.
        if (bookingSuccessIcon != null && bookingSuccessRate != null && bookingSuccessBackground != null) {
            // bookingSuccessBackground is a colour resource id, which is resolved to a colour
            // here. It is not a colour value.
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, bookingSuccessBackground))
            rateText.text = bookingSuccessRate
            rateIcon.setImageResource(bookingSuccessIcon)
        }
    }

    fun bindPeriod(
        startTime: String?,
        endTime: String?
    ) {
        if (startTime != null && endTime != null) {
            // startTime and endTime fill the two arguments of the formatted period string, in that
            // order.
            periodText.text = context.getString(string.view_successful_booking_period, startTime, endTime)
        }
    }
}
