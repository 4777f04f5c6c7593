/*
 * Adds LanvoMexVM to the view model map under its class key, so the feature's factory can create
 * it.
 */
package by.zalrezo.lanvomex.di

import androidx.lifecycle.ViewModel
import by.zalrezo.re.core.di.ViewModelKey
import by.zalrezo.lanvomex.ui.LanvoMexVM
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelsModule {

    @ViewModelKey(LanvoMexVM::class)
    @Binds
    @IntoMap
    abstract fun bindsMyCardsVM(myCardsVM: LanvoMexVM): ViewModel

}
