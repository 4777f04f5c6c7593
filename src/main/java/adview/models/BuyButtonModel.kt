/*
 * Binds a buy button and an add-to-basket button from one BuyButtonData and sends both buttons'
 * events to a single BuyButtonListener. Both attributes are lateinit, so they must be set before
 * bind or onVisibilityStateChanged runs. bind passes them to the holder, which enables the buy
 * button and gives the basket button its active, loading and counter state. Visibility changes
 * reach the listener only while the buy button is active.
 */
package adview.models

import android.view.View
import by.zalrezo.adview.R
import by.zalrezo.re.ui.widget.button.AddToBasketButton
import by.zalrezo.re.ui.widget.button.ProgressButton
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

abstract class BuyButtonModel : EpoxyModelWithHolder<BuyButtonModel.BuyButtonHolder>() {
    @EpoxyAttribute
    lateinit var listener: BuyButtonListener

    @EpoxyAttribute @set:JvmName("data")
    lateinit var data: BuyButtonData

    override fun getDefaultLayout() = R.layout.adview_buy_button_promo

    override fun bind(holder: BuyButtonHolder) {
        super.bind(holder)
        holder.bind(data, listener)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: BuyButtonHolder) {
        if (data.isBuyButtonActive) {
            // Every state except INVISIBLE counts as visible, partial-impression states included,
            // so the listener can get several true calls in a row as the item scrolls.
            val isVisible = visibilityState != VisibilityState.INVISIBLE
            listener.onVisibilityChanged(isVisible)
        }
    }

    data class BuyButtonData(
        val adID: Long,
        val isBuyButtonActive: Boolean,
        val basketCount: Long,
        val isLoading: Boolean
    )

    class BuyButtonHolder : BaseEpoxyHolder() {
        val bBuy: ProgressButton by bindView(R.id.b_adview_buy_button_promo_buy)

        val bAddToBasket: AddToBasketButton by bindView(R.id.b_adview_add_to_basket)

        fun bind(data: BuyButtonData, listener: BuyButtonListener) {
            bBuy.isEnabled = data.isBuyButtonActive
            // The click listener is replaced on every bind, so a recycled holder reports to the
            // current listener.
            bBuy.setOnClickListener { onBuyClick(listener, it) }

            bAddToBasket.setIsActive(data.isBuyButtonActive)
            bAddToBasket.setIsLoading(data.isLoading)
            bAddToBasket.setCounter(data.basketCount)
            bAddToBasket.setListener(listener)
        }

        companion object {
            private fun onBuyClick(listener: BuyButtonListener, view: View?) {
                listener.onBuyClicked()
            }
        }
    }

    /**
     * Extending the basket button's listener lets the same object be passed to setListener in the
     * holder.
     */
    interface BuyButtonListener : AddToBasketButton.ButtonActionListener {
        fun onBuyClicked()
        fun onVisibilityChanged(isVisible: Boolean)
    }
}
