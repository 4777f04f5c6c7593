/*
 * Injection contract for the saved search feature that fills its fragment and API implementation,
 * and is built by a factory from the feature's dependencies.
 */
package app.savedsearch.wiring

import by.zalrezo.saved.search.SavedSearchApiImpl
import by.zalrezo.saved.search.ui.SavedSearchesFragment

interface SavedSearchComponent {
    fun injectSavedSearchesFragment(savedSearchesFragment: SavedSearchesFragment)

    fun injectSavedSearchApi(savedSearchApi: SavedSearchApiImpl)

    interface ComponentFactory {
        fun create(savedSearchFeatureDependencies: SavedSearchDependencies): SavedSearchComponent
    }
}
