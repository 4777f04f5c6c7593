package by.zalrezo.map.ui.compose

/**
 * What the map adverts sheet shows in place of its list: the full-size loader, the error screen,
 * or the list itself (MapAdvertsScreen).
 */
internal sealed interface MapAdvertsUiState {

    data object Loading : MapAdvertsUiState

    data class Error(val error: Throwable) : MapAdvertsUiState

    data object Content : MapAdvertsUiState
}
