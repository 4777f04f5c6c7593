package by.zalrezo.news.di

import by.zalrezo.news.ui.NewsActivity
import by.zalrezo.news.ui.NewsFragment
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

import dagger.Component

@PerFeature
@Component(
    dependencies = [NewsFeatureDependencies::class],
    modules = [ViewModelsModule::class, NewsFeatureModule::class]
)
abstract class NewsFeatureComponent {

    /**
     * Component that implements NewsFeatureDependencies by exposing the four upstream component
     * interfaces it depends on.
     */
    @PerFeature
    @Component(
        dependencies = [Mediator::class,
                        AppProvider::class,
                        NetworkApi::class,
                        AppLocale::class])
    interface NewsFeatureDependenciesComponent : NewsFeatureDependencies

    abstract fun inject(newsActivity: NewsActivity)

    abstract fun inject(newsFragment: NewsFragment)

    companion object {

        private var settingsFeatureComponent: NewsFeatureComponent? = null

        // Builds the component on the first call and caches it for the process; later calls return
        // that instance and ignore the dependencies passed in. The check is not synchronized, so
        // it relies on being called from one thread.
        fun get(newsFeatureDependencies: NewsFeatureDependencies): NewsFeatureComponent {
            if (settingsFeatureComponent == null) {
                settingsFeatureComponent = DaggerNewsFeatureComponent
                    .builder()
                    .newsFeatureDependencies(newsFeatureDependencies)
                    .build()
            }

            return settingsFeatureComponent!!
        }
    }
}
