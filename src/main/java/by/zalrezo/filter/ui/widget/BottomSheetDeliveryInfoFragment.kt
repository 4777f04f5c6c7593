package by.zalrezo.filter.ui.widget

import by.zalrezo.filter.R
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetFragment
import by.zalrezo.resources.R.string

class BottomSheetDeliveryInfoFragment : BaseBottomSheetFragment() {

    /**
     * Falls back to an empty title when the fragment is not attached to a context.
     */
    override fun getTitle() = context?.getString(string.P5) ?: ""

    override fun getLayout() = R.layout.f

    companion object {
        fun create() = BottomSheetDeliveryInfoFragment()
    }
}
