package by.zalrezo.re.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom sheet behavior the app's sheets install on design_bottom_sheet (see
 * BaseBottomSheetDialog); from() finds it again on the sheet view.
 */
open class ZalrezoBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Callback type the sheets register; the same contract as BottomSheetBehavior's. */
    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()

    companion object {

        /**
         * The behavior of a child of a CoordinatorLayout; throws IllegalArgumentException when the
         * view is missing, is not such a child, or has another behavior.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V?): ZalrezoBottomSheetBehavior<V> {
            val params = view?.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? ZalrezoBottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with ZalrezoBottomSheetBehavior")
        }
    }
}
