/*
 * Registers MyCardsVM in the multibound ViewModel map that the feature's view-model factory reads.
 */
package by.zalrezo.mycards.di

import androidx.lifecycle.ViewModel

import by.zalrezo.mycards.ui.MyCardsVM
import by.zalrezo.re.core.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(MyCardsVM::class)
    abstract fun bindsMyCardsVM(myCardsVM: MyCardsVM): ViewModel

}
