package by.zalrezo.re.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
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

    /** While true the sheet ignores drags and nested scrolls, so it stays where it is. */
    var isScrollLocked: Boolean = false

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        !isScrollLocked && super.onInterceptTouchEvent(parent, child, event)

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        !isScrollLocked && super.onTouchEvent(parent, child, event)

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = !isScrollLocked && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)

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
