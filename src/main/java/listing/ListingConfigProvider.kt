package listing

import by.zalrezo.filter.data.DisplayView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The listing's display view chosen for the current parent category and kept in memory only
 * (categories whose choice is not stored in preferences); null while nothing has been chosen.
 */
class ListingConfigProvider {

    private val displayViewState = MutableStateFlow<DisplayView?>(null)

    val displayView: StateFlow<DisplayView?>
        get() = displayViewState

    fun setDisplayView(displayView: DisplayView) {
        displayViewState.value = displayView
    }

    fun clear() {
        displayViewState.value = null
    }
}
