package app.fragment

import by.zalrezo.core.android.utils.Android
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that rounds its sheet by the padding it keeps around its content; subclasses read
 * that padding, in pixels, as paddingPx.
 */
open class PaddedBottomSheetFragment : BottomSheetDialogFragment() {

    val paddingPx: Float
        get() = Android.dpToPx(PADDING_DP).toFloat()

    private companion object {
        const val PADDING_DP = 16f
    }
}
