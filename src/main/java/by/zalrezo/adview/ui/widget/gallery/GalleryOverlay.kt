/*
 * Provides a transparent overlay for a gallery screen, with back, call, message and booking
 * buttons, a title, a booking price and period, and a position counter. The first init inflates
 * the layout, and the second init attaches the click listeners. The views come from that inflated
 * layout, so the first init must run first. Each listener calls a lambda property that does
 * nothing by default, so callers can assign handlers at any time. setUpButtons shows or hides the
 * buttons, and in some cases it re-pins the one button that is left against the edge of the
 * information block through a ConstraintSet.
 */
package by.zalrezo.adview.ui.widget.gallery

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible

import by.zalrezo.adview.R
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.resources.R.string

import by.zalrezo.core.android.utils.Android
import views.bindView

class GalleryOverlay @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) :
  ConstraintLayout(context, attrs, defStyleAttr) {

  private val back: ImageView by bindView(R.id.leftButton)
  private val counter: TextView by bindView(R.id.conversionCounter)
  val writeMessage: View by bindView(R.id.writeMessageButton)
  val call: ProgressButton by bindView(R.id.callButton)
  val title: TextView by bindView(R.id.adTitle)
  val booking: Button by bindView(R.id.bookingButton)
  val content: ConstraintLayout by bindView(R.id.informationBlock)
  val priceBooking: TextView by bindView(R.id.priceBooking)
  val periodBooking: TextView by bindView(R.id.periodBooking)

  init {
    inflate(context, R.layout.view_ad_gallery_overlay, this)
    setBackgroundColor(Color.TRANSPARENT)
  }

  var onBackClick: () -> Unit = {}

  var onWriteMessageClick: () -> Unit = {}

  var onCallClick: () -> Unit = {}

  var onBookingClick: () -> Unit = {}

  init {
    // Each listener reads the current lambda at click time, so a handler assigned later takes
    // effect without binding the listener again.
    back.setOnClickListener { onBackClick() }
    writeMessage.setOnClickListener { onWriteMessageClick() }
    call.setOnClickListener { onCallClick() }
    booking.setOnClickListener { onBookingClick() }
  }

  // Pins the remaining button to the parent edge when its neighbours are hidden.
  private fun applyConstraints(
    isCallVisible: Boolean,
    isMessageVisible: Boolean,
    isBookingVisible: Boolean
  ) {
    // clone copies the current constraints of the content block, and applyTo writes them back
    // after the changes. If neither branch matches, the same constraints are applied unchanged.
    val constraints = ConstraintSet()
    constraints.clone(content)
    // Example: call hidden and message shown gives the message button's start edge a 16dp margin
    // from the parent's start.
    if (!isCallVisible && isMessageVisible) {
      constraints.setMargin(
        R.id.writeMessageButton,
        ConstraintSet.START,
        Android.dpToPxInt(16)
      )
      constraints.connect(
        R.id.writeMessageButton, ConstraintSet.START,
        ConstraintSet.PARENT_ID, ConstraintSet.START
      )
    }
    else if (isCallVisible && !isBookingVisible && !isMessageVisible) {
      // Call shown alone: its end edge is connected to the parent's end with a 16dp margin.
      constraints.setMargin(
        R.id.callButton,
        ConstraintSet.END,
        Android.dpToPxInt(16)
      )
      constraints.connect(
        R.id.callButton, ConstraintSet.END,
        ConstraintSet.PARENT_ID, ConstraintSet.END
      )
    }
    constraints.applyTo(content)
  }

  fun setUpBookingPrice(price: String?) {
    // A null price hides both the price and the period texts. The text is still set either way.
    priceBooking.isVisible = price != null
    periodBooking.isVisible = price != null
    priceBooking.text = context.getString(string.view_ad_information_book_price, price)
  }

  fun setUpButtons(isCallVisible: Boolean, isMessageVisible: Boolean, isBookingVisible: Boolean) {
    writeMessage.isVisible = isMessageVisible
    booking.isVisible = isBookingVisible
    call.isVisible = isCallVisible

    // When call is shown together with booking or message, the layout's own constraints are left
    // as they are.
    if ((isBookingVisible || isMessageVisible) && isCallVisible) {
      return
    }
    applyConstraints(isCallVisible, isMessageVisible, isBookingVisible)
  }

  @SuppressLint("SetTextI18n")
  fun updateCounter(current: Int, total: Int) {
    // current is zero-based and the display is one-based. For example, current 0 and total 5 show
    // "1/5".
    counter.text = "${current + 1}/$total"
  }
}
