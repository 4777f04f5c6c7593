/*
 * Dagger component for the saved-search screen: it receives one SavedSearchFeatureDependencies
 * object from outside, combines it with SavedSearchModule and ViewModelsModule, and injects
 * SavedSearchesFragment. The nested component can serve as that dependency object, building it
 * from five separate component dependencies. Callers go through get, which builds a new component
 * on every call.
 */
package by.zalrezo.saved.search.di

import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.saved.search.SavedSearchApi
import by.zalrezo.saved.search.ui.SavedSearchesFragment
import dagger.Component

@PerFeature
@Component(
    dependencies = [SavedSearchFeatureDependencies::class],
    modules = [SavedSearchModule::class, ViewModelsModule::class]
)
abstract class SavedSearchFeatureComponent {

    abstract fun inject(savedSearchesFragment: SavedSearchesFragment)

    @PerFeature
    @Component(
        dependencies = [NetworkApi::class, AppProvider::class,
            Mediator::class, SavedSearchApi::class, AccountInfoProvider::class]
    )
    /**
     * Dagger generates this component's SavedSearchFeatureDependencies methods from the provision
     * methods of the five listed component dependencies.
     */
    interface SavedSearchDependenciesComponent : SavedSearchFeatureDependencies {

    }

    companion object {
        fun get(savedSearchFeatureDependencies: SavedSearchFeatureDependencies): SavedSearchFeatureComponent {
            return DaggerSavedSearchFeatureComponent.builder()
                    .savedSearchFeatureDependencies(savedSearchFeatureDependencies)
                    .build()
        }
    }

}
