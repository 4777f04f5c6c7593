/*
 * Returns the fragment it was built with on every call.
 */
package by.zalrezo.newdesign.myads.internal.ui.promote

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment{
    override fun invoke(): Fragment =  fragment
}
