/*
 * Registers MainVM under its class key in the ViewModel map that provideViewModelFactory consumes;
 * the instance itself comes from provideMainVM.
 */
package by.zalrezo.main.di

import androidx.lifecycle.ViewModel
import by.zalrezo.main.ui.MainVM
import by.zalrezo.re.core.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelsModule {
    @Binds
    @IntoMap
    @ViewModelKey(MainVM::class)
    abstract fun bindsMenuVM(mainVM: MainVM): ViewModel
}
