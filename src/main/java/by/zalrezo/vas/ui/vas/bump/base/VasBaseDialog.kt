/*
 * Base dialog fragment that gives subclasses a 200 ms Z-axis shared-axis enter and return
 * transition, plus a helper that swallows back presses.
 */
package by.zalrezo.vas.ui.vas.bump.base

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import com.google.android.material.transition.MaterialSharedAxis

open class VasBaseDialog : DialogFragment() {

    /**
     * Call only once the view exists, because viewLifecycleOwner throws before that; the callback
     * is removed when the view is destroyed.
     */
    fun blockBackPress() {
        // A no-op callback consumes the back press
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {}
    }

    /**
     * Subclasses override this to false to skip both transitions; it is read in onCreate.
     */
    open val withEnterAnimation: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (withEnterAnimation) {
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                setDuration(200L)
            }
            returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                setDuration(200L)
            }
        }
    }
}
