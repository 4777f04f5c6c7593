/*
 * Each call builds a new promote view model factory for the fragment, its bundle and the bottom
 * sheet.
 */
package by.zalrezo.newdesign.myads.internal.ui.promote

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class FactoryProvider(private val fragment: Fragment, private val bundle: Bundle?, private val bottomSheet: PromoteBottomSheet)
 : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = PromoteViewModelFactory(fragment, bundle, bottomSheet)
}
