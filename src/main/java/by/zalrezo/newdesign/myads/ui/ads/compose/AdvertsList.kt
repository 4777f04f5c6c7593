/*
 * Renders the my-ads screen as a column with an optional sorting selector above a lazy list of
 * banner, promo, draft, advert cards and pagination footers, with a multiselection window over the
 * bottom while any item is selected. All content comes from MyAdsState, and user input goes back
 * only as MyAdsAction values through onActionClicked. Scroll position and whether anything is
 * selected are reported through their own callbacks. The one LazyListState drives three effects:
 * load-more when the last item becomes visible, scroll reporting, and a jump to the top when the
 * sort order changes.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.animation.ZalrezoFadeSlideAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.newdesign.myads.internal.ui.ads.compose.component.MyAdsSelector
import by.zalrezo.newdesign.myads.ui.ads.MyAdsAction
import by.zalrezo.newdesign.myads.ui.ads.MyAdsState
import by.zalrezo.newdesign.myads.ui.ads.compose.component.AdvertCard
import by.zalrezo.newdesign.myads.ui.ads.compose.component.DraftCard
import by.zalrezo.newdesign.myads.ui.ads.compose.component.BannerView
import by.zalrezo.newdesign.myads.ui.ads.compose.component.PaginationError
import by.zalrezo.newdesign.myads.ui.ads.compose.component.PaginationLoading
import by.zalrezo.newdesign.myads.ui.data.AdvertListScrollState
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab

import com.yandex.mobile.ads.banner.BannerAdView

import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import vas.promo.ui.PromoVasView

@Composable
internal fun AdvertsList(
    state: MyAdsState,
    onActionClicked: (MyAdsAction) -> Unit,
    tab: MyAdsTab,
    view: BannerAdView?,
    onAdvertListScrollStateChanged: (AdvertListScrollState) -> Unit,
    onSelectedItemsCountChange: (Boolean) -> Unit,
    nestedScrollInteropConnection: NestedScrollConnection
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .zalrezoBackground(KufarTheme.colors.background.surface.secondary)
            .testTag("MyAdsScreen")
    ) {
        // The pagination check, the scroll report and the sort reset all read this one state, so
        // they all see the same scroll position.
        val listState = rememberLazyListState()
        // derivedStateOf makes this recompute only when the boolean result flips, not on every
        // scroll frame. The lambda is re-created whenever canLoadAdvert changes.
        val shouldStartPaginate = remember(state.canLoadAdvert) {
            derivedStateOf { isLastItemVisible(listState, state) }
        }

        // Keyed on the boolean, this effect restarts only when the value flips, so LoadMoreAdvert
        // is sent once per false-to-true change and not repeatedly while the last item stays
        // visible.
        LaunchedEffect(shouldStartPaginate.value) {
            if (shouldStartPaginate.value) {
                onActionClicked.invoke(MyAdsAction.LoadMoreAdvert)
            }
        }

        // Runs on first composition, when scrolling starts and when it stops, so the report sent
        // when scrolling stops carries the final index and offset.
        LaunchedEffect(listState.isScrollInProgress) {
            onAdvertListScrollStateChanged(
                AdvertListScrollState(
                    index = listState.firstVisibleItemIndex,
                    offset = listState.firstVisibleItemScrollOffset
                )
            )
        }

        // weight(1f) gives the box the height left in the column, and the multiselection window is
        // aligned to its bottom.
        Box(modifier = Modifier.weight(1f)) {
            // This also runs on first composition and scrolls to 0 then; after that, each new
            // sorting value brings the reordered list back to its start.
            LaunchedEffect(state.sortingBy) {
                listState.scrollToItem(0)
            }
            Column {
                // The selector is hidden while there are no adverts.
                if (state.items.isNotEmpty()) {
                    MyAdsSelector(state.isSortingVisible, onActionClicked)
                }
                LazyColumn(
                    modifier = Modifier
                        .testTag("AdvertsList")
                        .nestedScroll(nestedScrollInteropConnection),
                    state = listState,
                    content = {
                        advertsListContent(view, state, tab, onActionClicked)
                    }
                )
            }
            val selectedItems = state.selectedItems
            val numberToSelect = selectedItems.size
            // Fires on first composition and on each count change; for example 0 to 1 reports
            // true, 2 to 3 reports true again, and 1 to 0 reports false.
            LaunchedEffect(numberToSelect) {
                onSelectedItemsCountChange.invoke(numberToSelect > 0)
            }
            ZalrezoFadeSlideAnimatedVisibility(
                visible = selectedItems.isNotEmpty(),
                modifier = Modifier.align(Alignment.BottomCenter),
            ) {
                MultiselectionWindow(numberToSelect, state.totalItems, onActionClicked, state.multiSelectionInfo)
            }
        }
    }
}

/**
 * Example: with 20 lazy items in the list and visible index 19 last on screen, 19 + 1 = 20 equals
 * the total, so this returns canLoadAdvert. The total also counts the banner, promo, draft and
 * footer items. An empty layout gives 0 == 0, which the totalItemsCount > 0 check rejects.
 */
private fun isLastItemVisible(listState: LazyListState, state: MyAdsState): Boolean {
    val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.plus(1) ?: 0
    val totalItemsCount = listState.layoutInfo.totalItemsCount

    return state.canLoadAdvert && lastVisibleItem == totalItemsCount && totalItemsCount > 0
}

private fun LazyListScope.advertsListContent(
    view: BannerAdView?,
    state: MyAdsState,
    tab: MyAdsTab,
    onActionClicked: (MyAdsAction) -> Unit
) {
    // Items are emitted in a fixed order: banner, promo, draft, adverts, loading footer, error
    // footer.
    if (view != null) {
        item {
            BannerView(bannerView = view, visible = state.shouldShowBanner)
        }
    }

    state.vasPromoItem?.let { vasPromoPage ->
        item {
            // The promo sits 8dp below the banner when there is one, otherwise 16dp from the top
            // of the list.
            val topPadding = if (view != null) 8.dp else 16.dp
            PromoVasView(
                bannerItem = vasPromoPage,
                onBannerClick = { onActionClicked.invoke(MyAdsAction.OpenVasWelcomeScreen) },
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = topPadding, bottom = 8.dp)
                    .testTag("AdvertPromoBanner")
            )
        }
    }

    if (tab == MyAdsTab.ACTIVE && state.adInsertionDraft != null) {
        item {
            DraftCard(draftItem = state.adInsertionDraft, onActionClicked = onActionClicked)
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    // Keying by adID makes remembered per-item state follow an advert when the list reorders;
    // LazyColumn requires these keys to be unique.
    itemsIndexed(
        items = state.items,
        key = ::advertItemKey,
        contentType = { _, _ -> null }
    ) { index, item ->

        if (index != 0) {
            Spacer(modifier = Modifier.height(16.dp))
        }
        val selectedItems = state.selectedItems
        // items with category 25010 get no selection state
        val isSelected = remember(selectedItems) {
            if (tab == MyAdsTab.ACTIVE && item.category != 25010L) selectedItems.contains(item.adID) else null
        }
        AdvertCard(
            advertItem = item,
            isChecked = isSelected,
            shouldShowPABAttachButtonPopup = index == 0 && state.shouldShowPABOnboarding && tab == MyAdsTab.ACTIVE,
            onActionClicked = onActionClicked,
            tab = tab
        )

        // The 40dp trailing space belongs to the last advert item, so it comes before any
        // pagination footer.
        if (index == state.items.size - 1) {
            KufarBackgroundSpacer(height = 40.dp)
        }
    }

    // The loading and error footers are checked separately, so both appear if both are set.
    if (state.isPaginating) {
        item {
            PaginationLoading()
        }
    }

    state.paginationError?.let {
        item {
            PaginationError(onRetry = {
                onActionClicked.invoke(MyAdsAction.TryAgain)
            })
        }
    }
}

/**
 * The parameter list matches the (index, item) key lambda of itemsIndexed; the index is ignored.
 */
private fun advertItemKey(index: Int, item: MyAdsItem) = item.adID
