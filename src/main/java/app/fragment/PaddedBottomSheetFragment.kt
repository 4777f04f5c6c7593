package app.fragment

import android.util.TypedValue
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that rounds its sheet by the padding it keeps around its content; subclasses read
 * that padding, in pixels, as paddingPx.
 */
open class PaddedBottomSheetFragment : BottomSheetDialogFragment() {

    val paddingPx: Float
        get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP, resources.displayMetrics)

    private companion object {
        const val PADDING_DP = 16f
    }
}
