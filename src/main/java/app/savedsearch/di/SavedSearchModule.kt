/*
 * Builds the saved-search API client from an injected OkHttp call factory.
 */
package app.savedsearch.di

import by.zalrezo.saved.search.SavedSearchApi
import okhttp3.Call

class SavedSearchModule {
    fun provideSavedSearchApi(callFactory: Call.Factory): SavedSearchApi {
        return SavedSearchApi.create(callFactory)
    }
}
