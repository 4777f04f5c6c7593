/*
 * A bottom sheet with no state of its own: it gives the base fragment a title read from string
 * resources and a fixed layout resource. Instances are created through newInstance.
 */
package disclaimer

import by.zalrezo.filter.R
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetDialogFragment
import by.zalrezo.resources.R as ResourcesR

internal class DeliveryOverBelarusSheet : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance(): DeliveryOverBelarusSheet {
            return DeliveryOverBelarusSheet()
        }
    }

    override fun getTitleText(): String {
        // When the fragment is not attached to a context, the title falls back to an empty string.
        return this.context?.getString(ResourcesR.string.filter_delivery_zalrezo_market_title) ?: ""
    }

    override fun getLayoutResId(): Int {
        return R.layout.filter_bottomsheet_delivery_over_belarus
    }
}
