/*
 * Registers four deactivation view models in a Dagger multibound map keyed by their class, so a
 * factory given that map can build any of them on request; each binding passes through the
 * injectable instance typed as ViewModel.
 */
package by.zalrezo.deactivation.di

import androidx.lifecycle.ViewModel

import by.zalrezo.deactivation.ui.DeactivationVM
import by.zalrezo.deactivation.ui.firstdeactivation.FirstDeactivationVM
import by.zalrezo.deactivation.ui.ixlevia.IxleViaVM
import by.zalrezo.deactivation.ui.reasons.DeactivationReasonsVM
import by.zalrezo.re.core.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class DeactivationBindingModule {

    /**
     * Dagger fills the parameter from the view model's own injectable constructor, and the key
     * annotation picks its map entry, so two bindings with one key would clash when the graph is
     * built.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DeactivationReasonsVM::class)
    abstract fun bindsDeactivationReasonsVM(deactivationVM: DeactivationReasonsVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeactivationVM::class)
    abstract fun bindsDeactivationVM(deactivationVM: DeactivationVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FirstDeactivationVM::class)
    abstract fun bindsFirstDeactivationVM(firstDeactivationVM: FirstDeactivationVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IxleViaVM::class)
    abstract fun bindsDeactivationIxleViaVM(ixleviaVM: IxleViaVM): ViewModel
}
