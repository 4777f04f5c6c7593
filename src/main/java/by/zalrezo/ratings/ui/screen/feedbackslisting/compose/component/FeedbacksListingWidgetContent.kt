/*
 * Renders a feedback listing either as the user's own reviews screen or as a listing tab. It turns
 * a FeedbacksListingScreenState into a scaffolded lazy list and reports clicks, tab and filter
 * changes, retries and pagination back through handleAction as FeedbackAction values. The entry
 * composable decides whether pull-to-refresh wraps the scaffold. The scaffold picks the toolbar
 * and the sticky header from isMyReviews and widgetType, then draws one row per screen item.
 * Pagination comes from a derived flag read off the list layout, and rating cards are drawn
 * through one shared helper wherever they sit in the list.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.tab.model.ZalrezoTabSize
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreen
import by.zalrezo.compose.ui.theme.widgets.ZalrezoPullToRefreshBox
import by.zalrezo.compose.ui.theme.widgets.ZalrezoSnackBarMessageHost
import by.zalrezo.mediator.api.RatingsFeatureApi
import card.AppCardColumn as KufarCardColumn
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarDivider
import designsystem.widgets.loader.ZalrezoProgressBox
import feedback.FeedbacksListingState
import feedback.FeedbacksListingTab
import app.feedback.FeedbackAction
import app.feedback.FeedbacksListingScreenState
import app.ratings.ui.FeedbacksListingScreenPaginationProgress
import app.ui.tab.ZalrezoSimpleTabRow
import app.theme.tokens.ZalrezoTheme as KufarTheme
import scaffold.ToolbarNew as ZalrezoToolbar

/**
 * isMyReviews turns on both the pull-to-refresh wrapper here and the toolbar in the scaffold. The
 * scaffold below is the same in both branches.
 */
@Composable
internal fun FeedbacksListingWidgetContent(
    isMyReviews: Boolean,
    snackBarState: SnackbarHostState,
    state: FeedbacksListingScreenState,
    widgetType: RatingsFeatureApi.RatingsTab,
    handleAction: (FeedbackAction) -> Unit,
) {
    // Read once and passed down because the scaffold's toolbar casts it to Activity to finish the
    // screen from its button.
    val context = LocalContext.current
    // Remembered across recompositions so that refreshAction can hide the same indicator the user
    // pulled.
    val pullToRefreshState = rememberPullToRefreshState()

    if (isMyReviews) {
        // refreshing is always false, so the indicator never shows load progress. Load is
        // dispatched and the indicator is hidden right away.
        ZalrezoPullToRefreshBox(
            modifier = Modifier.fillMaxSize(),
            refreshing = false,
            state = pullToRefreshState,
            refreshAction = {
                // Reload the list
                handleAction(FeedbackAction.Load)

                // Hide the refresh indicator
                pullToRefreshState.animateToHidden()
            },
            content = {
                FeedbacksListingScaffold(
                    isMyReviews = isMyReviews,
                    snackBarState = snackBarState,
                    state = state,
                    widgetType = widgetType,
                    handleAction = handleAction,
                    context = context,
                )
            }
        )
    } else {
        // Without isMyReviews there is no pull-to-refresh, so the list can only reload through the
        // error row's retry.
        FeedbacksListingScaffold(
            isMyReviews = isMyReviews,
            snackBarState = snackBarState,
            state = state,
            widgetType = widgetType,
            handleAction = handleAction,
            context = context,
        )
    }
}

/**
 * Builds the toolbar, snackbar host, pagination trigger and lazy list from one screen state. Every
 * interaction leaves only through handleAction, and nothing here changes state directly.
 */
@Composable
private fun FeedbacksListingScaffold(
    isMyReviews: Boolean,
    snackBarState: SnackbarHostState,
    state: FeedbacksListingScreenState,
    widgetType: RatingsFeatureApi.RatingsTab,
    handleAction: (FeedbackAction) -> Unit,
    context: Context,
) {
    // Only status bar insets go to the Scaffold padding; the navigation bar is handled by the
    // LazyColumn's bottom content padding instead.
    Scaffold(
        topBar = {
            if (isMyReviews) {
                // Shown only on the my-reviews screen, where the toolbar button closes the hosting
                // Activity rather than navigating inside it.
                ZalrezoToolbar(
                    title = stringResource(by.zalrezo.resources.R.string.ratings_my_reviews_screen_title),
                    showDivider = false,
                    onButtonClick = { (context as Activity).finish() }
                )
            }
        },
        snackbarHost = { ZalrezoSnackBarMessageHost(snackBarState) },
        containerColor = KufarTheme.colors.background.primary,
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->

        val listState = rememberLazyListState()

        // Paginate once fewer than 10 items remain after the last visible one
        val shouldPaginate by remember(state.canLoadMore) {
            // remember is keyed on canLoadMore because that value is a plain field captured by the
            // lambda, not a snapshot state, so a stale copy would otherwise stay inside the
            // derived state. derivedStateOf recomputes on each layout change but only notifies
            // readers when the boolean flips.
            derivedStateOf {
                // Adding 1 turns the last visible index into the number of items up to it. For
                // example, with 30 items and last visible index 21, this gives 22, and 30 - 22 = 8
                // < 10 triggers pagination. With no visible items it is 0.
                val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.plus(1) ?: 0
                val totalCount = listState.layoutInfo.totalItemsCount

                // totalCount > 0 stops a trigger before the first layout, where 0 - 0 < 10 would
                // otherwise be true.
                state.canLoadMore && totalCount - lastVisibleIndex < 10 && totalCount > 0
            }
        }

        // On a user's listing the rating card is drawn as a fixed header item above the sticky
        // filter; the items loop below skips it, so it is not drawn twice.
        val headerItems = if (widgetType is RatingsFeatureApi.RatingsTab.ListingTab) {
            // filter keeps the items' order, so several rating cards appear in the same order as
            // in screenItems.
            state.screenItems.filter {
                it is FeedbacksListingState.RatingsCard || it is FeedbacksListingState.RatingsCardWithPhotos
            }
        } else {
            emptyList()
        }

        // Keyed on the flag, so TryPaginate goes out once per false-to-true flip. If the flag
        // stays true after a page arrives, no further request is sent until it turns false and
        // then true again.
        LaunchedEffect(shouldPaginate) {
            if (shouldPaginate) {
                handleAction(FeedbackAction.TryPaginate)
            }
        }

        // Scroll position lives in listState, which the pagination flag above reads, so both must
        // use this same state object.
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .zalrezoBackground(color = KufarTheme.colors.background.surface.secondary),
            state = listState,
            // Keep the last item above the navigation bar
            contentPadding = PaddingValues(
                bottom = 16.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            )
        ) {
            // My reviews: received and sent reviews as tabs, the screen opens on the direction given.
            if (widgetType is RatingsFeatureApi.RatingsTab.ReviewDirection) {
                // Pinned to the top while scrolling, so the tab row and filter stay reachable on
                // long lists.
                stickyHeader {
                    KufarCardColumn(
                        backgroundColor = KufarTheme.colors.background.primary,
                        shape = KufarTheme.shapes.card,
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        // The row's click reports a generic tab that is cast back to
                        // FeedbacksListingTab. The selection shown always comes from
                        // state.selectedTab, so a click only changes once the state comes back.
                        ZalrezoSimpleTabRow(
                            FeedbacksListingTab.getTabs(),
                            initialTab = state.selectedTab,
                            selectedTab = state.selectedTab,
                            size = ZalrezoTabSize.M,
                            onTabClick = { handleAction(FeedbackAction.SelectTab(it as FeedbacksListingTab)) },
                        )
                        // Gets the current tab and filter; a new choice is reported as
                        // SelectFilter and only shows after the state updates.
                        FeedbacksListingFilterContent(state.selectedTab, state.filter) {
                            handleAction(FeedbackAction.SelectFilter(it))
                        }
                    }
                }
            }
            if (widgetType is RatingsFeatureApi.RatingsTab.ListingTab) {
                // Emitted before the sticky filter, so the rating card scrolls away while the
                // filter stays pinned.
                items(headerItems, key = { it.id }) { item ->
                    FeedbacksListingRatingItem(item, state, handleAction)
                }
                stickyHeader {
                    Column(
                        modifier = Modifier
                            .animateItem()
                            .zalrezoBackground(color = KufarTheme.colors.background.primary)
                    ) {
                        KufarDivider()
                        // A user's listing has no tab row, so the filter always uses the Received
                        // tab.
                        FeedbacksListingFilterContent(FeedbacksListingTab.Received, state.filter) {
                            handleAction(FeedbackAction.SelectFilter(it))
                        }
                    }
                }
            }
            // Subtracting the set removes every item equal to a header item. In the
            // ReviewDirection case headerItems is empty, so every screen item, rating cards
            // included, is drawn by this loop.
            items(state.screenItems - headerItems.toSet(), key = { it.id }) { item ->
                when (item) {
                    // Full-width spinner row for the first load, which is separate from the
                    // pagination row at the end of the list.
                    FeedbacksListingState.Loading -> {
                        ZalrezoProgressBox(
                            Modifier
                                .animateItem()
                                .fillParentMaxWidth()
                                .padding(vertical = 32.dp)
                        )
                    }
                    // The retry sends Load, the same action as pull-to-refresh, so the whole list
                    // reloads rather than the next page.
                    FeedbacksListingState.Error -> {
                        // The item carries no exception: the generic error with a retry that
                        // reloads the list.
                        ZalrezoErrorScreen(
                            exception = Throwable(),
                            modifier = Modifier.animateItem(),
                            compact = true,
                            onRetryClick = { handleAction(FeedbackAction.Load) },
                        )
                    }
                    // Header row placed above reviews that carry no score, taking the same top
                    // spacing as the other rows.
                    FeedbacksListingState.WithoutScoreHeader -> {
                        FeedbackListingItemWithoutScoreHeaderContent(
                            Modifier
                                .animateItem()
                                .padding(top = 16.dp)
                        )
                    }
                    is FeedbacksListingState.Empty -> {
                        // Title and message come from string resources carried by the item, so
                        // each empty case can show its own text.
                        emptyItemContent(
                            item.titleRes,
                            item.messageRes,
                            Modifier
                                .animateItem()
                                .padding(top = 16.dp),
                        )
                    }
                    is FeedbacksListingState.RatingsCard,
                    is FeedbacksListingState.RatingsCardWithPhotos -> {
                        // Reached only when widgetType is not ListingTab, because in that case
                        // rating cards were already drawn as header items.
                        FeedbacksListingRatingItem(item, state, handleAction)
                    }
                    is FeedbacksListingState.ReviewItemCard -> {
                        // The card is drawn with the orange accent container. Each callback wraps
                        // its argument in the matching action; the photo click adds this item's
                        // data to the tapped index.
                        FeedbacksListingItemCard(
                            data = item.itemData,
                            replyProgress = state.replyProgress,
                            containerColor = KufarTheme.colors.background.accent.orange.base,
                            modifier = Modifier
                                .animateItem()
                                .padding(top = 16.dp),
                            onUserClick = { handleAction(FeedbackAction.User(it)) },
                            onComplainClick = { handleAction(FeedbackAction.Complaint(it)) },
                            onDeleteReplyClick = { handleAction(FeedbackAction.DeleteReply(it)) },
                            onPhotoClick = { handleAction(FeedbackAction.PhotoClick(item.itemData, it)) },
                            onSendReply = { reply, feedbackData ->
                                handleAction(FeedbackAction.Reply(reply, feedbackData))
                            },
                            onEditClick = { handleAction(FeedbackAction.EditFeedback(it)) },
                        )
                    }
                }
            }
            // The next page is loading
            if (state.paginating) {
                // A fixed key gives the progress row a stable identity while items are added above
                // it.
                item(key = "Paginating") {
                    FeedbacksListingScreenPaginationProgress()
                }
            }
        }
    }
}

/**
 * The rating card, with the reviews' photos under it when the item has them.
 */
@Composable
private fun LazyItemScope.FeedbacksListingRatingItem(
    item: FeedbacksListingState,
    state: FeedbacksListingScreenState,
    handleAction: (FeedbackAction) -> Unit,
) {
    // Draws only the two rating card kinds; any other item renders nothing, so callers pass rating
    // cards only.
    when (item) {
        is FeedbacksListingState.RatingsCard -> {
            FeedbacksListingRatingCard(
                item.ratingData,
                Modifier
                    .animateItem()
                    .padding(top = 16.dp),
            )
        }
        is FeedbacksListingState.RatingsCardWithPhotos -> {
            // paginatingPhotos comes from the screen state, not the item. Photo paging runs
            // through its own TryPaginatePhotos action, apart from list pagination.
            FeedbacksListingRatingCardWithPhotos(
                item.ratingData,
                item.photos,
                state.paginatingPhotos,
                Modifier
                    .animateItem()
                    .padding(top = 16.dp),
                onLoadMorePhotos = { handleAction(FeedbackAction.TryPaginatePhotos) },
                onPhotoClick = { data, index -> handleAction(FeedbackAction.FeedbackPhotoClick(data, index)) },
            )
        }
        else -> Unit
    }
}
