/*
 * Zero-argument function that returns, on every call, the same fragment passed to its constructor.
 */
package by.zalrezo.solranor.ui.adinsertion

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

@Suppress("ClassName")
class ViewModelsFragmentProvider(val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
