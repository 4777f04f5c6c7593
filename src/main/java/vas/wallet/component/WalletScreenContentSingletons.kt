/*
 * Keeps composable lambdas as fields of a singleton, so each is created once and the same instance
 * is handed out on every read instead of a fresh lambda per composition. Each lambda only forwards
 * to a function in a private nested object that holds the real body. One lambda shows the wallet
 * screen, fed with a fixed sample state and an action handler that ignores every action. The
 * others draw a padded bottom-sheet title and a label for a lazy list item.
 */
package vas.wallet.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.wallet.WalletPack
import app.theme.tokens.ZalrezoTheme
import androidx.compose.foundation.layout.padding as zalrezoPadding
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import by.zalrezo.vas.ui.wallet.compose.data.WalletAction
import by.zalrezo.vas.ui.wallet.compose.data.WalletState as WalletScreenState
import ui.typography.toKufarTextStyle as asTextStyle
import ui.typography.withColor

internal object WalletScreenContentSingletons {

    /**
     * It composes with no receiver, so it fits any plain composable content slot.
     */
    val sectionLambda: @Composable () -> Unit = {
        PriceListLambda.Content()
    }

    private object PriceListLambda {
        /**
         * Swallows every action, so taps on the rendered screen change nothing.
         */
        val onAction: (WalletAction) -> Unit = {}

        @Composable
        fun Content() {
            // Fixed sample state with three packs, listed from the largest amount to the smallest;
            // the last pack has no bonus, so a card without the bonus row is shown too.
            val content = WalletScreenState(
                packs = listOf(
                    WalletPack(amount = 500, bonusAmount = 100, price = "50 р"),
                    WalletPack(amount = 100, bonusAmount = 10, price = "10 р"),
                    WalletPack(amount = 50, bonusAmount = 0, price = "5 р")
                )
            )

            // A plain Modifier leaves size and placement to the parent that hosts this content.
            WalletScreenContent(
                onAction = onAction,
                modifier = Modifier,
                walletState = content
            )
        }
    }

    /**
     * It needs a ColumnScope receiver, so it can only be invoked from inside a Column-like layout.
     */
    val bottomSheetLambda: @Composable ColumnScope.() -> Unit = {
        BottomSheetLambda.TravelingKufsTitle()
    }

    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        ChooseKufLambda.ChooseKufLabel(this)
    }

    private object BottomSheetLambda {

        @Composable
        fun TravelingKufsTitle() {
            // The 16 dp padding on all four sides separates the title from the surrounding
            // container's edges.
            Column(
                modifier = Modifier
                    .padding(
                        all = 16.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ZalrezoTextNew(
                    modifier = Modifier
                        .fillMaxWidth()
                        .zalrezoPadding(),
                    text = stringResource(R.string.vas_kufs_in_traveling),
                    style = ZalrezoTheme.typography.title.asTextStyle()
                )
            }
        }
    }

    private object ChooseKufLambda {

        @Composable
        fun ChooseKufLabel(lazyItemScope: LazyItemScope) {
            // Only vertical padding is applied, 16 dp above and 4 dp below, and any horizontal
            // inset is left to the enclosing list.
            ZalrezoText(
                text = stringResource(R.string.vas_choose_kuf_new),
                style = ZalrezoTheme.typography.subtitle.withColor(ZalrezoTheme.colors.text.neutral.secondary),
                modifier = Modifier.padding(
                    top = 16.dp,
                    bottom = 4.dp,
                )
            )
        }
    }
}
