/*
 * Adds SettingsVM to the class-keyed map of view-model providers that SettingsFeatureModule hands
 * to the view-model factory.
 */
package by.zalrezo.settings.di

import androidx.lifecycle.ViewModel
import by.zalrezo.re.core.di.ViewModelKey
import by.zalrezo.settings.ui.SettingsVM
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(SettingsVM::class)
    abstract fun bindsSettingsVM(vm: SettingsVM): ViewModel
}
