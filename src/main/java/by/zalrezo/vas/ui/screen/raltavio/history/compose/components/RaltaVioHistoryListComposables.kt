/*
 * Holds ready-made composable lambdas for the history list screen: a loader and a spacer usable as
 * lazy-list item content, a small up-arrow icon, and a preview of the list block. Because each
 * lambda is a val on a singleton object, it is created once and the same instance is reused
 * wherever it is passed. The preview builds a fixed RaltaVioHistoryState and hands it to
 * RaltaVioHistoryListBlock.
 */
package by.zalrezo.vas.ui.screen.raltavio.history.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.basic.ArrowUp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.vas.ui.screen.raltavio.history.data.RaltaVioHistoryAds
import designsystem.widgets.loader.ZalrezoLoader
import icons.IconHolderB
import raltavio.compose.RaltaVioSpacer
import raltavio.history.intent.HistoryListItem
import raltavio.history.intent.RaltaVioHistoryState

object RaltaVioHistoryListComposables {

    /**
     * The LazyItemScope receiver lets this be passed straight as item content to a lazy list. The
     * loader spans the full width with 16dp padding on every side.
     */
    val loaderLambda: @Composable LazyItemScope.() -> Unit = {
        ZalrezoLoader(modifier = Modifier.fillMaxWidth().padding(16.dp))
    }

    /**
     * Emits only a RaltaVioSpacer with its default arguments, so its size is set by that
     * component.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        RaltaVioSpacer()
    }

    /**
     * This lambda has no LazyItemScope receiver, so it can be used outside a lazy list. The tint
     * is read from ZalrezoTheme during composition, so it follows the active theme.
     */
    val iconLambda: @Composable () -> Unit = {
        ZalrezoImage(
            modifier = Modifier.size(24.dp),
            zalrezoIcon = IconHolderB.ArrowUp,
            tint = ZalrezoTheme.colors.icon.neutral.primary,
        )
    }

    // Sample history list shown in the preview
    val previewListBlockLambda: @Composable () -> Unit = {
        Box {
            // The state has two HeaderDate entries: two Items under the first and one under the
            // second. Both loading and canLoadMore are true, and the empty handler ignores every
            // action the block sends.
            RaltaVioHistoryListBlock(
                raltaVioHistoryState = RaltaVioHistoryState(
                    items = listOf(
                        HistoryListItem.HeaderDate("2023-06-08"),
                        HistoryListItem.Item(
                            name = "name",
                            ads = listOf(
                                RaltaVioHistoryAds(name = "name", adId = "id"),
                            ),
                            cost = "500",
                            balance = "500",
                        ),
                        HistoryListItem.Item(
                            name = "name",
                            ads = listOf(
                                RaltaVioHistoryAds(name = "name", adId = "id"),
                            ),
                            cost = "500",
                            balance = "500",
                        ),
                        HistoryListItem.HeaderDate("2023-06-09"),
                        HistoryListItem.Item(
                            name = "name",
                            ads = listOf(
                                RaltaVioHistoryAds(name = "name", adId = "id"),
                            ),
                            cost = "500",
                            balance = "500",
                        ),
                    ),
                    loading = true,
                    canLoadMore = true
                ),
                handleRaltaVioHistoryAction = {}
            )
        }
    }
}
