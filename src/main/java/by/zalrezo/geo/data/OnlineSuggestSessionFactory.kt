/*
 * Builds a fresh suggest session from an online search manager, creating a new manager through the
 * SDK singleton on every call.
 */
package by.zalrezo.geo.data

import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SuggestSession

class OnlineSuggestSessionFactory : SuggestSessionFactory {

    override fun createSuggestSession(): SuggestSession {
        return SearchFactory.getInstance()
            .createSearchManager(SearchManagerType.ONLINE).createSuggestSession()
    }
}
