package app.advert.di

import by.zalrezo.adverts.widget.advert.AdvertWidget
import dagger.Component

/**
 * Graph of the advert card widget, built per widget from the app's [AdvertDependencies];
 * [AdvertComponent] is its generated implementation.
 */
@Component(dependencies = [AdvertDependencies::class], modules = [AdvertModule::class])
abstract class AdvertComponentBase {

    abstract fun inject(fragment: AdvertWidget)

    @Component.Factory
    interface Factory {
        fun build(ribbonDependencies: AdvertDependencies): AdvertComponentBase
    }
}
