package by.zalrezo.filter.ui.search

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.navigation.FilterConfig.FilterType
import by.zalrezo.filter.filter.getFilterTypeFromBundle
import by.zalrezo.filter.filter.putFilterTypeToBundle
import javax.inject.Inject

/**
 * The search screen the search widget lays over the current content. The widget removes the
 * screen's holder view once it is told the screen has gone.
 */
class SearchFragment : Fragment() {

    /** Called once the screen has been taken off (popped from the back stack or removed). */
    interface DismissListener {
        fun onDismiss()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var dismissListener: DismissListener? = null

    /** The filter the search works on, read back from the arguments newInstance wrote. */
    val filterType: FilterType by lazy {
        arguments.getFilterTypeFromBundle()
    }

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is told only when the screen really goes, not on a configuration change.
        if (activity?.isChangingConfigurations != true) {
            dismissListener?.onDismiss()
        }
        dismissListener = null
    }

    companion object {
        fun newInstance(filterType: FilterType): SearchFragment {
            val args = Bundle()
            args.putFilterTypeToBundle(filterType)
            return SearchFragment().apply { arguments = args }
        }
    }
}
