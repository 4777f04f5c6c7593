package component

import androidx.lifecycle.ViewModelProvider
import api.DeliverySettingsDependencies
import by.zalrezo.deliverysettings.internal.DeliverySettingsActivity
import dagger.Component

/**
 * Graph of the delivery settings screen: builds its view model from DeliverySettingsDependencies;
 * the Factory is the only way to create it.
 */
@Component(
    dependencies = [DeliverySettingsDependencies::class],
    modules = [DeliverySettingsModule::class],
)
abstract class DeliverySettingsComponent {
    @Component.Factory
    interface Factory {
        fun create(dependencies: DeliverySettingsDependencies): DeliverySettingsComponent
    }

    abstract fun provideViewModelFactory(): ViewModelProvider.Factory

    /**
     * Fills the activity's view model factory.
     */
    abstract fun inject(activity: DeliverySettingsActivity)
}
