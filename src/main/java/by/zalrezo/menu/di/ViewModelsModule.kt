package by.zalrezo.menu.di

import androidx.lifecycle.ViewModel

import by.zalrezo.menu.ui.MenuVM
import by.zalrezo.re.core.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ViewModelsModule {

    /**
     * The MenuVM class key lets the factory look up this binding when a fragment requests MenuVM.
     */
    @[Binds IntoMap ViewModelKey(MenuVM::class)]
    abstract fun bindsMenuVM(menuVM: MenuVM): ViewModel

}
