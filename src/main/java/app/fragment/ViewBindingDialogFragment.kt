package app.fragment

import by.zalrezo.core.android.fragment.BaseDialogFragment

/**
 * Base of the dialog and bottom sheet fragments, the dialog counterpart of [ViewBindingFragment]:
 * the view lookups and coroutine scope of [BaseDialogFragment].
 */
open class ViewBindingDialogFragment : BaseDialogFragment()
