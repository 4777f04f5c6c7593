/*
 * Renders a screen that switches between a loading view, a buyer list with a bottom button, and an
 * error view, all driven by IxleViaScreenState, and reports user choices through handleAction. One
 * effect copies each non-null state.error into local state, so the error view is shown by that
 * local flag rather than by the state itself. A second effect feeds list layout snapshots into
 * LastItemVisibleCollector, and the flag it sets drives the animated corner radius of the bottom
 * button.
 */
package by.zalrezo.ratings.ui.ixlevia.compose.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import shapes.ZalrezoShape
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreen
import app.theme.tokens.ZalrezoTheme
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import ixlevia.IxleViaAction
import ixlevia.IxleViaDestination
import ixlevia.IxleViaScreenState
import by.zalrezo.resources.R

@Composable
fun IxleViaScreenContent(
    modifier: Modifier = Modifier,
    state: IxleViaScreenState,
    handleAction: (IxleViaAction) -> Unit
) {
    val contentListState = rememberLazyListState()

    // The bottom button gets rounded top corners once the end of the list is reached
    val lastItemVisible = remember { mutableStateOf(false) }
    val buttonCornerRadius by animateDpAsState(
        if (lastItemVisible.value) 16.dp else 0.dp,
        label = "buttonCornerRadius"
    )

    // Keeps the last reported error so the error view still has an exception to show while it
    // fades out; it starts as a new ZalrezoBackendException so the value is never null.
    val errorInternal = remember { mutableStateOf(ZalrezoBackendException()) }
    var showError = remember { mutableStateOf(false) }

    // Keyed on the error instance, so it reruns only when state.error changes; a null error leaves
    // showError as it is, and only the retry click below clears it.
    LaunchedEffect(state.error) {
        state.error?.let { error ->
            errorInternal.value = error
            showError.value = true
        }
    }

    // snapshotFlow emits again whenever the layout info changes, for example on each scroll, and
    // collection runs for as long as this list state is kept.
    LaunchedEffect(contentListState) {
        snapshotFlow {
            contentListState.layoutInfo
        }.collect(LastItemVisibleCollector(lastItemVisible = lastItemVisible))
    }

    ZalrezoFadeAnimatedVisibility(
        visible = state.isLoading,
    ) {
        IxleViaLoadingScreen(modifier = modifier)
    }
    ZalrezoFadeAnimatedVisibility(
        visible = !state.isLoading && state.error == null,
    ) {
        // With no buyers, the button closes the screen and stays enabled; otherwise it sends Back
        // and is enabled only if at least one buyer is enabled.
        val buyersEmpty = state.buyers.isEmpty()
        val buttonTextRes = if (buyersEmpty) R.string.close else R.string.ratings_pick_seller_feedback_request
        val buttonIsEnabled = state.buyers.any { it.enabled } || buyersEmpty
        Column(
            modifier = modifier
                .padding(top = 12.dp)
        ) {
            // The placeholder takes the free height through weight; the spacer is added only when
            // the disabled list is also empty, because then no list follows it.
            if (buyersEmpty && state.error == null) {
                IxleViaNoBuyersInfoScreen(modifier = Modifier.weight(1f))
                if (state.disabledBuyers.isEmpty())
                    ZalrezoBackgroundSpacer(height = 12.dp)
            }
            // The list is drawn if either list has entries: active buyers with selection
            // callbacks, a spacer, the disabled buyers with IxleViaDestination.Empty and no
            // callbacks, then a second spacer.
            if (state.buyers.isNotEmpty() || state.disabledBuyers.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    state = contentListState,
                ) {
                    ixleViaListContent(
                        items = state.buyers,
                        listType = IxleViaDestination.Buyers(
                            adTitle = state.adTitle,
                            onSelect = { buyer ->
                                handleAction.invoke(IxleViaAction.SelectBuyer(buyer))
                            },
                            onBuyerNotInListClick = {
                                handleAction.invoke(IxleViaAction.Close)
                            },
                        )
                    )
                    item(content = IxleViaScreenSingletons.firstSpacerItem)
                    ixleViaListContent(
                        items = state.disabledBuyers,
                        listType = IxleViaDestination.Empty,
                    )
                    item(content = IxleViaScreenSingletons.secondSpacerItem)
                }
            }
            // The button background uses the surface colour clipped to the animated shape, so its
            // top corners go from 0 to 16 dp as the last list item comes into view.
            val colorToShadow = ZalrezoTheme.colors.background.surface.primary

            ZalrezoButtonNewWithText(
                modifier = Modifier
                    .zalrezoBackground(
                        colorToShadow,
                        ZalrezoShape(RoundedCornerShape(topStart = buttonCornerRadius, topEnd = buttonCornerRadius)),
                    )
                    .navigationBarsPadding()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
                text = stringResource(buttonTextRes),
                onClick = if (buyersEmpty) {
                    { handleAction.invoke(IxleViaAction.Close) }
                } else {
                    { handleAction.invoke(IxleViaAction.Back) }
                },
                enabled = buttonIsEnabled,
            )
        }
    }
    ZalrezoFadeAnimatedVisibility(
        visible = showError.value
    ) {
        ZalrezoErrorScreen(
            exception = errorInternal.value as ZalrezoBackendException?,
            modifier = modifier.navigationBarsPadding(),
            retryText = stringResource(R.string.retry),
        ) {
            // Retry is sent before the overlay is hidden; the content view reappears only once
            // state reports neither loading nor an error.
            handleAction.invoke(IxleViaAction.Retry)
            showError.value = false
        }
    }
}
