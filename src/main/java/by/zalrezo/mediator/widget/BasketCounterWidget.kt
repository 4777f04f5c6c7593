/*
 * Declares a basket counter view. A host sets its source through setFrom and an optional tint, and
 * registers a listener that receives the selected basket ID as a string.
 */
package by.zalrezo.mediator.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import app.navigation.FilterConfig.FilterType

abstract class BasketCounterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Closed set of sources: either none, or a listing tied to one filter type. This means a when
     * over it needs no else branch.
     */
    sealed class BasketCounterSource {
        object BasketCounterSourceNone : BasketCounterSource()
        data class Listing(val filterType: FilterType) : BasketCounterSource()
    }

    fun interface BasketClickListener {
        fun onBasketIdSelected(basketID: String)
    }

    abstract fun setListener(listener: BasketClickListener)

    abstract fun setTint(@ColorInt color: Int?)

    abstract fun setFrom(from: BasketCounterSource)

}
