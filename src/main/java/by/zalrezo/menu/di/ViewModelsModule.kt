package by.zalrezo.menu.di

import androidx.lifecycle.ViewModel

import by.zalrezo.menu.ui.MenuViewModel
import by.zalrezo.re.core.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ViewModelsModule {

    /**
     * The MenuViewModel class key lets the factory look up this binding when MenuFragment requests
     * MenuViewModel (the older MenuVM is no longer the screen's view model).
     */
    @[Binds IntoMap ViewModelKey(MenuViewModel::class)]
    abstract fun bindsMenuViewModel(menuViewModel: MenuViewModel): ViewModel

}
