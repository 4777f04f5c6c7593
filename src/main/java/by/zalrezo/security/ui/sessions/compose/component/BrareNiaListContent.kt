/*
 * Renders a paged list of security sessions with a footer for the loading and error states, and
 * drives pagination from the scroll position. A derived flag watches the list layout and turns
 * true once the last visible row is within ten items of the end, as long as more pages exist and
 * nothing is loading or failed. An effect keyed on that flag then calls onLoadNextPage. A separate
 * effect, restarted for each new sessions list, reports through onLastItemVisible whether the
 * final session fits fully inside the viewport.
 */
package by.zalrezo.security.ui.sessions.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import by.zalrezo.compose.designsystem.animation.ZalrezoAnimatedVisibility
import by.zalrezo.compose.designsystem.animation.expandIn
import by.zalrezo.compose.designsystem.animation.ZalrezoExpandShrinkFadeAnimatedVisibility as expandShrinkFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.animation.shrinkOut
import by.zalrezo.compose.designsystem.animation.slideOutToLeft
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import by.zalrezo.resources.R
import by.zalrezo.security.ui.common.compose.finishSessionsBottomSheet.SecuritySessionItem

import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarMaxWidthDivider
import app.theme.tokens.ZalrezoTheme as KufarTheme

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

import security.SecuritySession

@Composable
internal fun BrareNiaListContent(
    modifier: Modifier = Modifier,
    sessions: List<SecuritySession>,
    isLoading: Boolean,
    isError: Boolean,
    hasNextPage: Boolean,
    onLoadNextPage: () -> Unit,
    onLastItemVisible: (Boolean) -> Unit
) {
    // Shared by the LazyColumn and both checks below, so they all read the same scroll and layout
    // data.
    val listState = rememberLazyListState()

    // Recreated when isLoading or hasNextPage changes; between those changes it recomputes as the
    // list layout changes during scrolling.
    val shouldPaginate by remember(isLoading, hasNextPage) {
        derivedStateOf {
            if (hasNextPage && isLoading.not() && isError.not()) {
                val layoutInfo = listState.layoutInfo
                // Before the first layout there are no visible items, so no page is requested.
                val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf false
                // totalItemsCount includes the footer item: with 30 sessions there are 31 items,
                // so the flag turns true once index 21 or later is the last visible row.
                lastVisibleItem.index >= layoutInfo.totalItemsCount - 10 // loading next page 10 items before end
            } else {
                false
            }
        }
    }

    // Restarts for every new sessions list, cancelling any wait still pending for the previous
    // one.
    LaunchedEffect(sessions) {
        // Suspends until a layout with at least one visible item exists, then uses only that first
        // snapshot.
        val layoutInfo = snapshotFlow { listState.layoutInfo }
            .filter { it.visibleItemsInfo.isNotEmpty() }
            .first()
        val lastVisibleItem = layoutInfo.visibleItemsInfo.last()
        // True only if the last visible row is the final session and its bottom edge stays within
        // the viewport end; with no sessions lastIndex is -1, so the result is false.
        val isFullyVisible = lastVisibleItem.index == sessions.lastIndex &&
                lastVisibleItem.offset + lastVisibleItem.size <= layoutInfo.viewportEndOffset

        onLastItemVisible(isFullyVisible)
    }

    // Keyed on the flag's value, so onLoadNextPage fires once each time it switches to true; while
    // it stays true, no further request is made until it drops to false and rises again.
    LaunchedEffect(shouldPaginate) {
        if (shouldPaginate) {
            onLoadNextPage()
        }
    }

    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(top = 12.dp),
    ) {
        // Keys use session.id, which must be unique within the list; animateItem relies on these
        // keys to follow rows as the list changes.
        itemsIndexed(
            items = sessions,
            key = { _, session -> session.id },
        ) { index, session ->
            SecuritySessionItem(
                modifier = Modifier
                    .zalrezoBackground(shape = when (index) {
                        // A single session has index 0 and lastIndex 0; the first branch wins, so
                        // it gets the top-corner shape.
                        0 -> KufarTheme.shapes.zeroTopCorners()
                        sessions.lastIndex -> KufarTheme.shapes.zeroBottomCorners()
                        else -> KufarTheme.shapes.rectangle
                    }, color = KufarTheme.colors.background.surface.primary)
                    .padding(horizontal = 16.dp)
                    .animateItem(),
                securitySession = session
            )

            // Dividers go only between sessions, never after the last one.
            if (index < sessions.lastIndex) {
                KufarMaxWidthDivider(
                    modifier = Modifier
                        .zalrezoBackground(color = KufarTheme.colors.background.surface.primary)
                        .padding(horizontal = 16.dp)
                )
            }
        }

        // The footer is always present as one list item and counts toward totalItemsCount, even
        // when neither the spinner nor the error is shown.
        item {
            expandShrinkFadeAnimatedVisibility(visible = isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 32.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
            ZalrezoAnimatedVisibility(
                visible = isError,
                enterTransition = expandIn,
                exitTransition = slideOutToLeft + shrinkOut,
            ) {
                Column(
                    modifier = Modifier
                        .padding(vertical = 32.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ThemeText(
                        text = stringResource(R.string.security_sessions_error),
                        style = KufarTheme.typography.body,
                        textAlign = TextAlign.Center,
                    )

                    KufarHeightSpacer(height = 16.dp)

                    // Retry calls the same callback as scroll pagination, but without the
                    // hasNextPage or isLoading checks.
                    ZalrezoButtonNewWithText(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = stringResource(R.string.security_sessions_error_retry),
                        loading = false,
                        enabled = isError,
                        onClick = onLoadNextPage
                    )
                }
            }
        }
    }
}
