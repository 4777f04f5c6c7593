/*
 * Shows a bottom sheet whose only content is a Compose view rendering DebtInfoBottomSheet, and
 * whose close callback dismisses the fragment. The companion's show adds a new sheet under a fixed
 * tag unless one with that tag is already visible.
 */
package by.zalrezo.solranor.ui.adinsertion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import by.zalrezo.solranor.ui.adinsertion.compose.DebtInfoBottomSheet
import by.zalrezo.compose.ui.theme.widgets.ZalrezoComposeViewSimple as createSimpleComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DebtInfoDialogFragmentCompose : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createSimpleComposeView {
            // The lambda is the sheet's close action, so closing from inside the composable
            // removes the whole dialog fragment.
            DebtInfoBottomSheet { this.dismiss() }
        }

    companion object {

        fun show(fragmentManager: FragmentManager) {
            val oldFragment = fragmentManager.findFragmentByTag("DebtInfoDialogFragmentCompose")
            // Only a visible fragment blocks the call; one that is found but not visible does not.
            if (oldFragment?.isVisible == true) return

            DebtInfoDialogFragmentCompose().show(fragmentManager, "DebtInfoDialogFragmentCompose")
        }
    }
}
