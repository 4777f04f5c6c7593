/*
 * Declares a search bar view that a host configures through setters for its filter type, hint,
 * source and flags. The host also wires callbacks for the basket, the filters button, showing and
 * the back button. Only the filter type and the hint can be read back.
 */
package by.zalrezo.mediator.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.navigation.FilterConfig.FilterType

abstract class SearchWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun setFilterType(type: FilterType)
    abstract fun getFilterType(): FilterType
    /**
     * onBackButtonClick is nullable, so a call that shows or hides the search need not supply a
     * back handler.
     */
    abstract fun showSearch(show: Boolean, onBackButtonClick: (() -> Unit)?)
    abstract fun setHomePage(isHomePage: Boolean)
    /**
     * Reuses the listener type from BasketCounterWidget, so basket selections arrive as a basket
     * ID string.
     */
    abstract fun setOnBasketClickListener(listener: BasketCounterWidget.BasketClickListener)
    abstract fun setEnableBackButton(enable: Boolean)
    abstract fun setOnShowListener(onShowListener: (() -> Unit)?)
    abstract fun setSource(source: String)
    abstract fun setHint(hint: CharSequence)
    abstract fun getHint(): CharSequence?
    abstract fun setOnFiltersButtonClickListener(onClickListener: View.OnClickListener?)
}
