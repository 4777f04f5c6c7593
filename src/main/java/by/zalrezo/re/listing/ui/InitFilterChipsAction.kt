/*
 * Suspends until the filter chips initializer finishes for BlackSearchType. Any exception thrown
 * is caught by runCatching and discarded.
 */
package by.zalrezo.re.listing.ui

import app.navigation.FilterConfig
import by.zalrezo.mediator.widget.FilterChipsWidget.FilterChipsInitializer
import kotlinx.coroutines.CoroutineScope

internal class InitFilterChipsAction(
    private val delegate: FilterChipsInitializer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { delegate.initAndWait(FilterConfig.FilterType.BlackSearchType) }
    }
}
