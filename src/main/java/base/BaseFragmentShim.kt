package base

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Fragment base whose subclasses build their component and inject themselves in [inject], which
 * runs once the fragment is attached, before super.onAttach.
 */
open class BaseFragmentShim : Fragment() {

    open fun inject() {}

    override fun onAttach(context: Context) {
        inject()
        super.onAttach(context)
    }
}
