/*
 * Puts DeeplinksVM into Dagger's ViewModel multibinding map under its class key, so a factory
 * reading that map can create it.
 */
package by.zalrezo.deeplinks.di

import androidx.lifecycle.ViewModel

import by.zalrezo.deeplinks.ui.DeeplinksVM
import by.zalrezo.re.core.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class DeeplinksBindingModule {
    @Binds
    @IntoMap
    @ViewModelKey(DeeplinksVM::class)
    abstract fun bindsDeeplinksVM(
            advertInsertVM: DeeplinksVM
    ): ViewModel
}
