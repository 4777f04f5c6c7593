/*
 * Shows the map's advert list in a sheet, or a full-height loader or error screen in its place.
 * MapAdvertsScreen works out a display state from MapAdvertsScreenState and animates between those
 * states. The list composable reports through onSheetSwipeEnabled whether the sheet may be swiped.
 * It asks for the next page when its trailing progress item is composed. User actions and page
 * requests all go back through onAction.
 */
package by.zalrezo.map.ui.compose

import mvi.ViewAction as UiAction
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.mediator.FeatureProvider
import by.zalrezo.adverts.design.data.AdvertWidgetStyle
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreenContent
import by.zalrezo.map.ui.adverts.MapAdvertsAction
import by.zalrezo.map.ui.adverts.MapAdvertsScreenState
import designsystem.widgets.loader.ZalrezoLoader
import designsystem.widgets.loader.ZalrezoProgressBox

@Composable
fun MapAdvertsScreen(
    modifier: Modifier,
    height: Dp,
    state: MapAdvertsScreenState,
    mediator: FeatureProvider,
    onSheetSwipeEnabled: (Boolean) -> Unit,
    onAction: (UiAction) -> Unit,
) {
    // The loader and error screen get the caller's height, so they fill the same area the list
    // would.
    val placeholderModifier = Modifier
        .fillMaxWidth()
        .height(height)

    // Loading and error replace the list only while no adverts are held. For example, loading=true
    // with 20 adverts stays Content, so a page load shows the loader at the bottom of the list
    // instead.
    fun resolveContentState(): MapAdvertsUiState {
        val error = state.error
        return when {
            state.loading && state.adverts.isEmpty() -> MapAdvertsUiState.Loading
            error != null && state.adverts.isEmpty() -> MapAdvertsUiState.Error(error)
            else -> MapAdvertsUiState.Content
        }
    }

    AnimatedContent(
        targetState = resolveContentState(),
        content = { contentState ->
            when (contentState) {
                MapAdvertsUiState.Content -> MapAdvertsScreenContent(
                    modifier = modifier,
                    state = state,
                    mediator = mediator,
                    onSheetSwipeEnabled = onSheetSwipeEnabled,
                    onAction = onAction,
                )

                is MapAdvertsUiState.Error -> ZalrezoErrorScreenContent(
                    contentState.error,
                    placeholderModifier,
                ) {
                    // Retry is sent only from the error screen, which appears only when no adverts
                    // are held.
                    onAction(MapAdvertsAction.Retry)
                }

                MapAdvertsUiState.Loading -> ZalrezoProgressBox(placeholderModifier)
            }
        }
    )
}

@Composable
private fun MapAdvertsScreenContent(
    modifier: Modifier,
    state: MapAdvertsScreenState,
    mediator: FeatureProvider,
    onSheetSwipeEnabled: (Boolean) -> Unit,
    onAction: (UiAction) -> Unit
) {
    val listState = rememberLazyListState()
    // The widget provider is looked up again only when a different mediator is passed.
    val advertWidgetProvider = remember(mediator) {
        mediator.advertWidgetProvider
    }

    // The effect reruns whenever scrolling starts or stops. Sheet swiping is enabled only when the
    // list cannot scroll backward, which means it sits at its top.
    LaunchedEffect(listState.isScrollInProgress) {
        onSheetSwipeEnabled(listState.canScrollBackward.not())
    }

    LazyColumn(
        contentPadding = PaddingValues(start = 16.dp, bottom = 16.dp, end = 16.dp),
        modifier = modifier,
        state = listState,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = {
            val sourceList = state.adverts

            items(sourceList, key = { it.data.advertId }) { advert ->
                advertWidgetProvider.renderWidget(
                    widgetStyle = AdvertWidgetStyle.BIG,
                    advertUIModel = advert,
                    onSoltaDex = onAction
                )
            }

            if (state.allAdvertsLoaded.not() && state.adverts.isNotEmpty()) {
                // The fixed key keeps this item stable across recompositions. LaunchedEffect(Unit)
                // fires each time the item enters composition, so the next page is requested when
                // the user scrolls to the end of the list.
                item(key = "progress_indicator") {
                    LaunchedEffect(Unit) { onAction(MapAdvertsAction.LoadNextPage) }
                    // While no page is loading, the item composes nothing.
                    if (state.loading) {
                        ZalrezoLoader(modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp))
                    }
                }
            }
        },
    )
}
