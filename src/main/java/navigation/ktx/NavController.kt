package navigation.ktx

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController

/**
 * Navigates only while the current destination is resumed, so an event that arrives again while
 * a transition is still running (a repeated tap) does not push the same screen twice.
 */
fun NavController.navigateSafely(route: String) {
    if (currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
        navigate(route)
    }
}
