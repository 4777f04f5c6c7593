/*
 * Bottom sheet with a fixed delivery-information layout. Its title comes from a string resource
 * and is empty while no context is attached, and create() builds it without arguments.
 */
package by.zalrezo.filter.ui.widget

import by.zalrezo.filter.R
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetFragment
import by.zalrezo.resources.R.string

class BottomSheetDeliveryInfoFragment : BaseBottomSheetFragment() {

    override val title: String
        get() = context?.getString(string.filter_delivery_zalrezo_market_title) ?: ""

    override val layout: Int
        get() = R.layout.filter_bottomsheet_delivery_over_belarus

    companion object {
        fun create() = BottomSheetDeliveryInfoFragment()
    }
}
