/*
 * Defines the flow's two destinations as serializable navigation keys, so the back stack can hold
 * and restore them.
 */
package booking.filter.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
sealed interface BaseFilterNavigationRoutes : NavKey {

    @Serializable
    data object MainFilter : BaseFilterNavigationRoutes

    @Serializable
    data object SearchAddress : BaseFilterNavigationRoutes
}
