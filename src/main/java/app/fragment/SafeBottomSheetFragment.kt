package app.fragment

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that can be shown from callbacks arriving after the host saved its state (LiveData
 * events, results): a plain show() would throw then, this one leaves the sheet unshown.
 */
open class SafeBottomSheetFragment : BottomSheetDialogFragment() {

    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isStateSaved) return
        super.show(manager, tag)
    }
}
