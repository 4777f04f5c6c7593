/*
 * Swaps the bottom sheet's behavior for ZalrezoBottomSheetBehavior each time content is set. It
 * also records in view either the view that findAncestorById returns for the coordinator id or,
 * failing that, the content itself. The fragment later measures the sheet against that view.
 */
package by.zalrezo.re.ui.widget.bottomsheet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import by.zalrezo.core.android.ktx.findAncestorById
import by.zalrezo.re.ui.behavior.ZalrezoBottomSheetBehavior
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

open class BaseBottomSheetDialog(
    context: Context,
    theme: Int
) : BottomSheetDialog(context, theme) {
    /**
     * setContentView assigns this, so reading it earlier throws. The fragment compares the sheet's
     * bottom edge with this view's bottom edge.
     */
    lateinit var view: View

    /**
     * After the base dialog wraps the view, the bottom sheet's default behavior is replaced with
     * ZalrezoBottomSheetBehavior.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)

        this.view = view
        if (view is ViewGroup) {
            view.findAncestorById<ViewGroup>(R.id.coordinator)?.let {
                this.view = it
            }
        }

        // The !! throws if the recorded view has no design_bottom_sheet child. The edited params
        // are assigned back so the view picks up the new behavior.
        with(this.view.findViewById<View>(R.id.design_bottom_sheet)!!) {
            val params = layoutParams as CoordinatorLayout.LayoutParams
            params.behavior = ZalrezoBottomSheetBehavior<View>(this@BaseBottomSheetDialog.context, null)
            layoutParams = params
        }
    }
}
