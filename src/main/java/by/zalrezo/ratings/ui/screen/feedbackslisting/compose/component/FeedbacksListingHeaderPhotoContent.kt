/*
 * Shows a photo header block with a title, a photo count and a horizontally scrolled preview list,
 * and asks for more photos as the user scrolls near the list's end. One list state is created here
 * and shared by the preview list and by shouldLoadMore, which reads its layout. A LaunchedEffect
 * turns that result into onLoadMorePhotos calls. The loading flag both blocks new requests and
 * turns on the list footer.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import feedback.FeedbacksListingPhotosData
import app.theme.tokens.ZalrezoTheme
import ui.typography.bold

/**
 * Большой блок с листанием фото
 */
@Composable
public fun FeedbacksListingHeaderPhotoContent(
    feedbacksListingPhotosData: FeedbacksListingPhotosData,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onLoadMorePhotos: () -> Unit,
    onPhotoClick: (FeedbacksListingPhotosData, startIndex: Int) -> Unit,
) {
    val state = rememberLazyListState()
    // derivedStateOf reads the list layout, so it recomputes on every scroll but only notifies
    // readers when the Boolean result changes. It is rebuilt when a new photos object arrives or
    // the loading flag changes.
    val startPagination by remember(feedbacksListingPhotosData, isLoading) {
        derivedStateOf {
            shouldLoadMore(
                state = state,
                isLoading = isLoading,
                feedbacksListingPhotosData = feedbacksListingPhotosData,
            )
        }
    }
    // The effect restarts only when startPagination changes, so one call goes out per
    // false-to-true change; if it stays true after a load, no new call comes until it turns false
    // and true again.
    LaunchedEffect(startPagination) {
        if (startPagination) {
            onLoadMorePhotos()
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .zalrezoBackground(ZalrezoTheme.colors.background.neutral.primary),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ZalrezoText(
                text = stringResource(R.string.ratings_feedback_listing_photo_title),
                color = ZalrezoTheme.colors.text.neutral.primary,
                style = ZalrezoTheme.typography.title.bold(),
            )
            // The count comes from itemsCount rather than from the size of previewPhotos, so the
            // two can differ.
            ZalrezoText(
                text = feedbacksListingPhotosData.itemsCount.toString(),
                color = ZalrezoTheme.colors.text.neutral.secondary,
                style = ZalrezoTheme.typography.caption,
            )
        }

        KufarSpacer(Modifier.height(16.dp))

        // A click passes the whole photos object along with the tapped index, so the receiver gets
        // the full set and a start position.
        FeedbacksListingPhotosContent(
            photos = feedbacksListingPhotosData.previewPhotos,
            showFooter = isLoading,
            onPhotoClick = { index ->
                onPhotoClick(feedbacksListingPhotosData, index)
            },
            listState = state,
            modifier = Modifier
                .ignoreParentsHorizontalPadding(padding = 16.dp),
        )

        KufarSpacer(Modifier.height(8.dp))
    }
}

private fun shouldLoadMore(
    state: LazyListState,
    isLoading: Boolean,
    feedbacksListingPhotosData: FeedbacksListingPhotosData,
): Boolean {
    // This is one past the last visible item's index, which equals the number of items up to and
    // including it; it is 0 when nothing is laid out.
    val lastVisibleIndex = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.plus(1) ?: 0
    val totalItemCount = state.layoutInfo.totalItemsCount
    // For example, with 20 items, a last visible index of 14 gives 15 >= 15, so this is true when
    // nothing is loading and more photos exist. An index of 13 gives 14, so it is false.
    val hasMoreItems = !isLoading &&
        feedbacksListingPhotosData.hasMorePhotos() &&
        lastVisibleIndex >= totalItemCount - 5 // Ещё не дошли до конца списка, осталось меньше 5 элементов
    // The count check stops an empty or not yet laid out list from requesting, since 0 >= -5 would
    // otherwise pass.
    return hasMoreItems && totalItemCount > 0
}
