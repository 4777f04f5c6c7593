/*
 * Maps KUF payment items to Epoxy models (footer text, a pay button or a wallet row) and rebuilds
 * whenever the list is reassigned. It takes no context or listener, because none of its models is
 * given a colour or a callback here.
 */
package by.zalrezo.vas.ui.vas.bump.screen.payKuf.adapter

import android.view.Gravity
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyController
import dimens.dp
import kufitems.PayKufItem
import kufmodels.WalletModel
import vasmodels.PayButtonModel
import vasmodels.TextModel

internal class PayKufController : EpoxyController() {

  /**
   * Reassigning the list triggers `requestModelBuild`, and `buildModels` reads this field on each
   * pass.
   */
  var items: List<PayKufItem> = listOf()
    set(value) {
      field = value
      requestModelBuild()
    }

  override fun buildModels() {
    items.forEach {
      when (it) {
        is PayKufItem.Footer -> {
          TextModel().apply {
            id("footer")
            text(it.text)
            style(R.style.TipText)
            marginStart(dp(16))
            marginEnd(dp(16))
            marginTop(dp(8))
            marginBottom(dp(8))
            gravity(Gravity.START)
          }.addTo(this)
        }
        is PayKufItem.ToPay -> {
          PayButtonModel().apply {
            id("toPay")
            text(it.text)
          }.addTo(this)
        }
        is PayKufItem.Wallet -> {
          WalletModel().apply {
            id("wallet")
            // The whole Wallet item is handed to the model, which reads its own fields.
            wallet(it)
          }.addTo(this)
        }
      }
    }
  }
}
