/*
 * Shows a one-message bottom sheet built in code rather than inflated from a layout. onCreateView
 * returns a padded vertical LinearLayout holding a single TextView with the price disclaimer,
 * under the theme that getTheme supplies.
 */
package infosheet

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import by.zalrezo.re.ui.R as ReR
import by.zalrezo.resources.R as ResourcesR
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet the ad view opens from the price's info button: the note that the seller sets the
 * price.
 */
class PriceInfoBottomSheet : BottomSheetDialogFragment() {

    override fun getTheme(): Int = ReR.style.Base_Theme_Zalrezo_BottomSheet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 16 dp is converted to pixels by hand and truncated, so 16 at density 2.75 gives 44 px,
        // applied on all four sides.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                setText(ResourcesR.string.adview_price_disclaimer)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(ContextCompat.getColor(context, ReR.color.secondary_text))
            })
        }
    }

    companion object {
        /**
         * Takes no arguments, so the sheet carries no state in its arguments bundle.
         */
        fun newInstance(): PriceInfoBottomSheet = PriceInfoBottomSheet()
    }
}
