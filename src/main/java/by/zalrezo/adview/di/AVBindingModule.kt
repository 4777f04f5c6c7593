/*
 * Puts AdViewVM into Dagger's ViewModel map under its class key, and the feature's view model
 * factory creates it from that map.
 */
package by.zalrezo.adview.di

import androidx.lifecycle.ViewModel
import by.zalrezo.adview.ui.AdViewVM
import by.zalrezo.re.core.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class AVBindingModule {

    @Binds
    @IntoMap
    @ViewModelKey(AdViewVM::class)
    abstract fun bindsAdViewVM(adViewVM: AdViewVM): ViewModel

}
