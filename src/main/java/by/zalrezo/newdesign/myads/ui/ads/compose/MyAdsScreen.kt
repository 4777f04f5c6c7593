/*
 * Renders one tab of the user's ads from the view model's state inside a pull-to-refresh
 * container. A pull dispatches TryAgain through the caller's callback, and each ON_START notifies
 * the view model. The current state then picks one body: loader, error, empty placeholder or the
 * advert list.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import by.zalrezo.compose.ui.theme.widgets.ZalrezoPullToRefreshBox
import by.zalrezo.newdesign.myads.ui.ads.MyAdsVM
import by.zalrezo.newdesign.myads.ui.ads.MyAdsAction
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab
import by.zalrezo.newdesign.myads.ui.data.AdvertListScrollState

import com.yandex.mobile.ads.banner.BannerAdView

import designsystem.widgets.loader.ZalrezoProgressScreen as FullScreenLoader

@Composable
internal fun MyAdsScreen(
    tab: MyAdsTab,
    viewModel: MyAdsVM,
    bannerView: BannerAdView?,
    onActionClicked: (MyAdsAction) -> Unit,
    onAdvertListScrollStateChanged: (AdvertListScrollState) -> Unit,
    onSelectedItemsCountChange: (Boolean) -> Unit
) {
    // Each new state emitted by the view model triggers recomposition, which re-runs the branch
    // choice below.
    val state by viewModel.getState().collectAsState()

    // The loader is the only body that doesn't get this connection, so that body alone can't
    // forward nested scrolling to a View-based parent.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    val pullToRefreshState = rememberPullToRefreshState()

    ZalrezoPullToRefreshBox(
        modifier = Modifier.fillMaxSize(),
        refreshing = false,
        state = pullToRefreshState,
        refreshAction = remember<suspend () -> Unit>(onActionClicked, pullToRefreshState) {
            {
                onActionClicked(MyAdsAction.TryAgain)
                // Hides the indicator right after dispatching, without waiting for the reload to
                // finish.
                pullToRefreshState.animateToHidden()
            }
        }
    ) {
        // Fires on every ON_START, including each return from the background, not just the first
        // composition.
        LifecycleEventEffect(Lifecycle.Event.ON_START) {
            viewModel.onMyAdsOpened()
        }
        // Checks run in priority order: loading beats error, and error beats an empty list.
        if (state.isLoading) {
            FullScreenLoader()
        } else if (state.error != null) {
            MyAdsError(onActionClicked, nestedScrollConnection)
        } else if (state.items.isEmpty()) {
            NothingToShow(tab, state.vasPromoItem, onActionClicked, nestedScrollConnection)
        } else {
            AdvertsList(
                state,
                onActionClicked,
                tab,
                bannerView,
                onAdvertListScrollStateChanged,
                onSelectedItemsCountChange,
                nestedScrollConnection
            )
        }
    }
}
