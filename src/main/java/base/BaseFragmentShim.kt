package base

import android.content.Context
import by.zalrezo.core.android.fragment.BaseFragment

/**
 * Fragment base whose subclasses build their component and inject themselves in [inject], which
 * runs once the fragment is attached, before super.onAttach.
 */
open class BaseFragmentShim : BaseFragment() {

    open fun inject() {}

    override fun onAttach(context: Context) {
        inject()
        super.onAttach(context)
    }
}
