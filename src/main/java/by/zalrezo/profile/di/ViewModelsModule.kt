/*
 * Registers ProfileVM in the feature's ViewModel map under its class key, so that
 * ProfileFeatureModule's factory can create it.
 */
package by.zalrezo.profile.di

import androidx.lifecycle.ViewModel
import by.zalrezo.profile.ui.ProfileVM
import by.zalrezo.re.core.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(ProfileVM::class)
    abstract fun bindsRegistrationVM(
        profileVM: ProfileVM
    ): ViewModel
}
