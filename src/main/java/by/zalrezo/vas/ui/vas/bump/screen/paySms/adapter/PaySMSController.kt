/*
 * Builds the Epoxy list for the SMS payment screen from PaySMSItem values and rebuilds each time
 * `items` is assigned. It walks the list with indexes, so dividers, order tips and text rows get
 * ids made unique by their position. The other rows use fixed ids. One listener serves both the
 * already-paid row and the text rows, because it extends both callback interfaces.
 */
package by.zalrezo.vas.ui.vas.bump.screen.paySms.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyController
import dimens.dp
import app.epoxy.models.DividerModel
import smsitems.PaySMSItem
import smsmodels.PaySMSModel
import smsmodels.UsefulInfoModel
import vasmodels.PayButtonModel
import vasmodels.TextCallbacks
import vasmodels.TextModel

internal class PaySMSController(
    private val context: Context,
    private val listener: PaySMSListener
) : EpoxyController() {

  var items: List<PaySMSItem> = listOf()
    set(value) {
      field = value
      requestModelBuild()
    }

  override fun buildModels() {
    items.forEachIndexed { index, it ->
      when (it) {
        PaySMSItem.Divider -> {
          DividerModel().apply {
            // Divider is a single object, so its hashCode is the same every time; the index keeps
            // ids unique when several dividers appear in one list.
            id("divider_$index")
            width(ViewGroup.LayoutParams.MATCH_PARENT)
            height(dp(1))
            marginTop(dp(8))
            marginBottom(dp(8))
            marginStart(dp(16))
            marginEnd(dp(16))
            background(ColorDrawable(ContextCompat.getColor(context, R.color.divider)))
          }.addTo(this)
        }
        is PaySMSItem.AlreadyPaid -> {
          AlreadyPaidModel().apply {
            id("alreadyPaid")
            listener(listener)
            paidText(it.text)
          }.addTo(this)
        }
        is PaySMSItem.PaySMS -> {
          PaySMSModel().apply {
            id("paySMS")
            paySms(it)
          }.addTo(this)
        }
        is PaySMSItem.OrderTip -> {
          TextModel().apply {
            // The index suffix keeps several tips in one list apart. For example, tips at
            // positions 2 and 5 become `orderTip_2` and `orderTip_5`.
            id("orderTip_$index")
            text(it.text)
            style(R.style.SmsText)
            marginStart(dp(16))
            marginEnd(dp(16))
            // Item margins are optional. A null value falls back to 4 dp; otherwise the raw number
            // goes through `dp`, so a `marginTop` of 12 becomes `dp(12)`.
            marginTop(it.marginTop?.let(::dp) ?: dp(4))
            marginBottom(it.marginBottom?.let(::dp) ?: dp(4))
            // Gravity comes from the item here, whereas the ERIP tip rows use a fixed START.
            gravity(it.gravity)
          }.addTo(this)
        }
        is PaySMSItem.ToPay -> {
          PayButtonModel().apply {
            id("toPay")
            text(it.text)
          }.addTo(this)
        }
        is PaySMSItem.UsefulInfo -> {
          UsefulInfoModel().apply {
            id("usefulInfo")
            info(it.info)
          }.addTo(this)
        }
        is PaySMSItem.Text -> {
          TextModel().apply {
            id("text_$index")
            // Text rows fill `description` instead of `text` and also get the listener, with fixed
            // 4 dp margins and no gravity set.
            description(it.text)
            style(R.style.SmsText)
            marginStart(dp(16))
            marginEnd(dp(16))
            marginTop(dp(4))
            marginBottom(dp(4))
            listener(listener)
          }.addTo(this)
        }
      }
    }
  }

  /**
   * Combining these interfaces lets one object handle both already-paid and text callbacks.
   */
  interface PaySMSListener : AlreadyPaidView.AlreadyPaidListener, TextCallbacks.TextListener
}
