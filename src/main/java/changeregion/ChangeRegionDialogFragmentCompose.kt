/*
 * Hosts ChangeRegionBottomSheet inside a Material bottom sheet dialog fragment. The companion
 * show() is the entry point: it puts the location into the fragment arguments, stores the callback
 * in a field and shows the fragment under a fixed tag. Any choice made in the sheet is forwarded
 * to that callback, and then the fragment dismisses itself.
 */
package changeregion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import by.zalrezo.compose.ui.theme.widgets.ZalrezoComposeViewSimple as createSimpleComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChangeRegionDialogFragmentCompose : BottomSheetDialogFragment() {
    /**
     * Read lazily from the arguments. A missing argument gives an empty location.
     */
    private val locationName by lazy {
        arguments?.getString(LOCATION_NAME) ?: ""
    }
    /**
     * The callback is kept only in memory, not in the arguments. A fragment the system recreates
     * from its arguments has this as null, so its buttons just dismiss it.
     */
    private var onClick: ((dontAskAgain: Boolean, changeRegion: Boolean) -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createSimpleComposeView {
            ChangeRegionBottomSheet(
                location = locationName,
                onClick = { dontAskAgain, changeRegion ->
                    onClick?.invoke(dontAskAgain, changeRegion)
                    dismiss()
                },
            )
        }
    }

    companion object {
        private const val LOCATION_NAME = "location_name"
        private const val tag = "ChangeRegionDialogFragmentCompose"
        fun show(
            fragmentManager: FragmentManager,
            locationName: String,
            onClick: (dontAskAgain: Boolean, changeRegion: Boolean) -> Unit,
        ) {
            val existingFragment = fragmentManager.findFragmentByTag(tag)

            // Only a visible fragment with the same tag blocks a new one. One that is found but
            // not yet visible does not stop another instance from being shown.
            if (existingFragment?.isVisible == true) {
                return
            }
            ChangeRegionDialogFragmentCompose().apply {
                arguments = bundleOf(LOCATION_NAME to locationName)
                this.onClick = onClick
            }.show(fragmentManager, tag)
        }
    }
}
