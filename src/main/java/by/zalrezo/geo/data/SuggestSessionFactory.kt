/*
 * Supplies the SDK suggest session that a repository sends suggest requests through.
 */
package by.zalrezo.geo.data

import com.yandex.mapkit.search.SuggestSession

interface SuggestSessionFactory {

    fun createSuggestSession(): SuggestSession
}
