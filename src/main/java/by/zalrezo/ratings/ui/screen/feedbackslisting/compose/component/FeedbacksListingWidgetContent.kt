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
import by.zalrezo.compose.ui.theme.widgets.ZalrezoPullToRefreshBox
import by.zalrezo.compose.ui.theme.widgets.ZalrezoSnackBarMessageHost
import by.zalrezo.mediator.api.RatingsFeatureApi
import card.AppCardColumn as KufarCardColumn
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarDivider
import feedback.FeedbacksListingState
import feedback.FeedbacksListingTab
import app.feedback.FeedbackAction
import app.feedback.FeedbacksListingScreenState
import icons.ZalrezoIcons
import iconvectors.ArrowLeftOutline
import pagination.PaginatingErrorComponent
import pagination.PaginationProgressComponent
import app.ui.tab.ZalrezoSimpleTabRow
import app.theme.tokens.ZalrezoTheme as KufarTheme
import scaffold.ToolbarNew as ZalrezoToolbar

@Composable
internal fun FeedbacksListingWidgetContent(
    isMyReviews: Boolean,
    snackBarState: SnackbarHostState,
    state: FeedbacksListingScreenState,
    widgetType: RatingsFeatureApi.RatingsTab,
    handleAction: (FeedbackAction) -> Unit,
) {
    val context = LocalContext.current
    val pullToRefreshState = rememberPullToRefreshState()

    // Only the my-reviews screen gets pull-to-refresh and the toolbar with a back button.
    if (isMyReviews) {
        // isRefreshing is always false, so the indicator never shows load progress. Load is
        // dispatched and the indicator is hidden right away.
        ZalrezoPullToRefreshBox(
            modifier = Modifier.fillMaxSize(),
            isRefreshing = false,
            state = pullToRefreshState,
            onRefresh = {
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

@Composable
private fun FeedbacksListingScaffold(
    isMyReviews: Boolean,
    snackBarState: SnackbarHostState,
    state: FeedbacksListingScreenState,
    widgetType: RatingsFeatureApi.RatingsTab,
    handleAction: (FeedbackAction) -> Unit,
    context: Context,
) {
    // Only the status bar inset is applied here. The navigation bar is handled by the list's
    // bottom content padding, so items scroll behind it.
    Scaffold(
        topBar = {
            if (isMyReviews) {
                ZalrezoToolbar(
                    title = stringResource(by.zalrezo.resources.R.string.ratings_my_reviews_screen_title),
                    icon = ZalrezoIcons.ArrowLeftOutline,
                    showDivider = false,
                    onButtonClick = { (context as Activity).finish() }
                )
            }
        },
        snackbarHost = { ZalrezoSnackBarMessageHost(snackBarState) },
        containerColor = KufarTheme.palette.colors.background.primary,
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->

        val listState = rememberLazyListState()

        // Paginate once fewer than 10 items remain after the last visible one
        val shouldPaginate by remember(state.canLoadMore) {
            derivedStateOf {
                // The value is a count, not an index: with 30 items and item 24 the last visible,
                // it is 25, so 5 items remain and pagination triggers.
                val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.plus(1) ?: 0
                val totalCount = listState.layoutInfo.totalItemsCount

                // The totalCount > 0 check stops a request before the first layout, when both
                // counts are 0 and the distance check alone would pass.
                state.canLoadMore && totalCount - lastVisibleIndex < 10 && totalCount > 0
            }
        }

        // The rating card is looked up separately because it is drawn as a fixed header item. The
        // items loop skips it through its else branch, so it is not drawn twice.
        val headerItem = state.screenItems.find { it is FeedbacksListingState.RatingsCardWithPhotos }

        // The effect restarts only when shouldPaginate changes. TryPaginate is sent once per flip
        // to true, not on every scroll frame while it stays true.
        LaunchedEffect(shouldPaginate) {
            if (shouldPaginate) {
                handleAction(FeedbackAction.TryPaginate)
            }
        }

        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .zalrezoBackground(color = KufarTheme.palette.colors.background.secondary),
            state = listState,
            // Keep the last item above the navigation bar
            contentPadding = PaddingValues(
                bottom = 16.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            )
        ) {
            if (widgetType is RatingsFeatureApi.RatingsTab.WithTabs) {
                stickyHeader {
                    KufarCardColumn(
                        backgroundColor = KufarTheme.palette.colors.background.primary,
                        shape = KufarTheme.shapes.card,
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        ZalrezoSimpleTabRow(
                            FeedbacksListingTab.getTabs(),
                            selectedTab = state.selectedTab,
                            size = ZalrezoTabSize.M,
                            onTabClick = { handleAction(FeedbackAction.SelectTab(it as FeedbacksListingTab)) },
                        )
                        FeedbacksListingFilterContent(state.selectedTab, state.selectedFilter) {
                            handleAction(FeedbackAction.SelectFilter(it))
                        }
                    }
                }
            }
            if (widgetType is RatingsFeatureApi.RatingsTab.WithRatingCard) {
                // find returns the base type, and the is check gives the smart cast needed for
                // ratingInfo and photos.
                if (headerItem != null && headerItem is FeedbacksListingState.RatingsCardWithPhotos) {
                    item {
                        // The card uses the accent color only when booking data exists and booking
                        // is not disabled. Otherwise it falls back to neutral.
                        val cardColor = if (state.bookingData != null && !state.isBookingDisabled) {
                            KufarTheme.palette.colors.fill.accent.light
                        } else {
                            KufarTheme.palette.colors.fill.neutral.light
                        }
                        RatingCardWithPhotos(
                            headerItem.ratingInfo,
                            headerItem.photos,
                            state.showRatingDetails,
                            Modifier.animateItem(),
                            cardColor,
                            { handleAction(FeedbackAction.RatingCardClick) },
                            { data, index -> handleAction(FeedbackAction.RatingPhotoClick(data, index)) },
                        )
                    }
                }
                stickyHeader {
                    Column(
                        modifier = Modifier
                            .animateItem()
                            .zalrezoBackground(color = KufarTheme.palette.colors.background.primary)
                    ) {
                        KufarDivider(color = KufarTheme.palette.strokes.divider.primary)
                        // In rating-card mode there is no tab row, so the filter always uses the
                        // Received tab.
                        FeedbacksListingFilterContent(FeedbacksListingTab.Received, state.selectedFilter) {
                            handleAction(FeedbackAction.SelectFilter(it))
                        }
                    }
                }
            }
            // Keys must be unique across screenItems, because LazyColumn throws on a duplicate
            // key. animateItem also relies on stable keys to animate moves.
            items(state.screenItems, key = { it.key }) { item ->
                when (item) {
                    is FeedbacksListingState.SectionTitle -> {
                        FeedbacksListingSectionTitle(
                            item.title,
                            Modifier
                                .animateItem()
                                .padding(horizontal = 16.dp)
                                .padding(top = 16.dp),
                            KufarTheme.palette.typography.body.medium.regular,
                        )
                    }
                    is FeedbacksListingState.Feedback -> {
                        val type = item.feedback.segment.type
                        // A feedback with no segment type is drawn as non-booking.
                        val cardColor = if (type != null && type.isBooking()) {
                            KufarTheme.palette.colors.fill.accent.light
                        } else {
                            KufarTheme.palette.colors.fill.neutral.light
                        }
                        FeedbacksListingItemCard(
                            feedbackData = item.feedback,
                            canReply = state.canReply,
                            backgroundColor = cardColor,
                            modifier = Modifier
                                .animateItem()
                                .padding(top = 16.dp),
                            onAuthorClick = { handleAction(FeedbackAction.AuthorClick(it)) },
                            onAdvertClick = { handleAction(FeedbackAction.AdvertClick(it)) },
                            onMenuClick = { handleAction(FeedbackAction.MenuClick(it)) },
                            onPhotoClick = { handleAction(FeedbackAction.PhotoClick(item.feedback, it)) },
                            onReplySend = { reply, feedbackData ->
                                handleAction(FeedbackAction.SendReply(reply, feedbackData))
                            },
                            onLinkClick = { handleAction(FeedbackAction.LinkClick(it)) },
                        )
                    }
                    FeedbacksListingState.PaginationProgress -> {
                        PaginationProgressComponent(
                            Modifier
                                .animateItem()
                                .padding(top = 16.dp)
                        )
                    }
                    FeedbacksListingState.PaginationError -> {
                        PaginatingErrorComponent(
                            Modifier
                                .animateItem()
                                .padding(top = 16.dp)
                        ) {
                            // Retry the failed page, otherwise reload the whole list
                            if (state.isPaginationFailed) {
                                handleAction(FeedbackAction.RetryPagination)
                            } else {
                                handleAction(FeedbackAction.Load)
                            }
                        }
                    }
                    is FeedbacksListingState.Rating -> {
                        FeedbacksListingRatingCard(
                            item.rating,
                            item.reviewsCount,
                            Modifier
                                .animateItem()
                                .padding(top = 16.dp),
                        )
                    }
                    is FeedbacksListingState.Empty -> {
                        EmptyItemContent()
                    }
                    else -> Unit
                }
            }
        }
    }
}
