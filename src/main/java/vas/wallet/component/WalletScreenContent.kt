/*
 * Renders the wallet screen as one scrolling list: a balance header, a fixed unified package card,
 * then one card per wallet pack from the state, plus a modal bottom sheet of linking options.
 * WalletScreenContent remembers a sheet state and a coroutine scope once and passes the same pair
 * to the sheet and to buildWalletList. A link inside the header text shows the sheet with that
 * pair, and dismissing the sheet hides it with the same pair. Pack cards report user actions
 * upward through onAction.
 */
package vas.wallet.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import app.wallet.WalletCard
import app.wallet.WalletPack
import app.wallet.WalletStatusEnum
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoEdgeToEdgeBottomPadding
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheetNew
import by.zalrezo.compose.designsystem.widgets.bottomsheet.hideZalrezoBottomSheet as hideBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.showZalrezoBottomSheet as showBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberModalBottomSheetState
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import by.zalrezo.compose.ui.theme.widgets.fromHtmlToAnnotatedStringWithClick
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import kotlinx.coroutines.CoroutineScope
import ui.typography.toKufarTextStyle as zalrezoTextStyle
import by.zalrezo.vas.ui.wallet.compose.data.WalletAction
import by.zalrezo.vas.ui.wallet.compose.data.WalletState
import logging.ErrorLogger
import compose.widgets.dividers.ZalrezoSpacer
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import card.AppCardColumn as KufarCardColumn

@Composable
public fun WalletScreenContent(
    modifier: Modifier = Modifier,
    walletState: WalletState,
    onAction: (WalletAction) -> Unit
) {
    // Remembered so the sheet state survives recomposition; the sheet and the header link must
    // share this one instance, or the link would show a different state than the one the visible
    // sheet reads.
    val bottomSheetState = rememberModalBottomSheetState()
    // Tied to this composition, so it is cancelled when the screen leaves; it is handed to every
    // show and hide call here.
    val coroutineScope = rememberCoroutineScope()
    // Sheet body: three option cards separated by spacers, with the first title taken from
    // resources and the other two marked isNotAvailable.
    val bottomSheetContent: @Composable ColumnScope.() -> Unit = {
        WalletCardContent(
            walletCard = WalletCard(
                title = stringResource(R.string.cards_link_title)
            )
        )
        ZalrezoSpacer(height = 4.dp)
        WalletCardContent(
            walletCard = WalletCard(
                title = "Link account",
                isNotAvailable = true
            )
        )
        ZalrezoSpacer(height = 4.dp)
        WalletCardContent(
            walletCard = WalletCard(
                title = "SMS / Email",
                isNotAvailable = true
            )
        )
        ZalrezoSpacer(height = 4.dp)
        ZalrezoSpacer(8.dp)
    }

    // The sheet is composed on every pass. Here it is shown from the header link and hidden on
    // dismiss, both through bottomSheetState and coroutineScope.
    ZalrezoBottomSheetNew(
        title = "".toAnnotatedString(),
        sheetState = bottomSheetState,
        scope = coroutineScope,
        onDismissAction = {
            closeBottomSheet(coroutineScope, bottomSheetState)
        },
        content = bottomSheetContent
    )

    val wallets = walletState.packs
    // The list applies 16.dp horizontal padding and 8.dp gaps between items. The header item
    // undoes that padding with ignoreParentsHorizontalPadding(16.dp), so the two values must
    // change together.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .zalrezoBackground(ZalrezoTheme.colors.background.surface.secondary)
            .padding(horizontal = 16.dp)
            .zalrezoEdgeToEdgeBottomPadding(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        buildWalletList(wallets, walletState, coroutineScope, bottomSheetState, onAction)
    }
}

/**
 * Dismiss hides the sheet with the same scope and state the sheet was built with.
 */
private fun closeBottomSheet(scope: CoroutineScope, state: BottomSheetState) {
    hideBottomSheet(scope, state)
}

/**
 * Adds items in a fixed order: the header, the unified package card, then one item per pack. With
 * an empty packs list only the first two items appear; with three packs the list has five items.
 */
private fun LazyListScope.buildWalletList(
    wallets: List<WalletPack>,
    walletState: WalletState,
    coroutineScope: CoroutineScope,
    bottomSheetState: BottomSheetState,
    onAction: (WalletAction) -> Unit
) {
    item {
        // Stretches edge to edge and rounds only the bottom corners by 12.dp, on the primary
        // background, which sets it apart from the list's secondary surface.
        KufarCardColumn(
            modifier = Modifier
                .fillMaxWidth()
                .ignoreParentsHorizontalPadding(16.dp)
                .zalrezoBackground(
                    ZalrezoTheme.colors.background.primary,
                    ZalrezoTheme.shapes.roundCorners(bottomEnd = 12.dp, bottomStart = 12.dp)
                )
        ) {
            ZalrezoBackgroundSpacer(height = 8.dp)
            WalletBalanceContent(walletState.balance)
            ZalrezoBackgroundSpacer(height = 16.dp)

            zalrezoText(
                text = stringResource(R.string.vas_kuf_decryption_short),
                color = ZalrezoTheme.colors.text.neutral.primary,
                style = zalrezoTextStyle(ZalrezoTheme.typography.body)
            )
            ZalrezoBackgroundSpacer(height = 4.dp)
            // The resource string is parsed as HTML. Clicking its link logs a debug line under the
            // WALLDS tag and then shows the bottom sheet.
            annotatedText(
                text = stringResource(R.string.vas_paying_with_kuf_new).fromHtmlToAnnotatedStringWithClick {
                    ErrorLogger.tag("WALLDS").debug("link clicked")
                    showBottomSheet(coroutineScope, bottomSheetState)
                },
                color = ZalrezoTheme.colors.text.neutral.primary,
                style = zalrezoTextStyle(ZalrezoTheme.typography.body)
            )
        }
    }

    // Built entirely from resources rather than from walletState. Its status is INITIAL_STATE, and
    // it lists six detail rows, of which only the last is marked isNotAvailable.
    item {
        WalletCardContent(
            walletCard = WalletCard(
                title = stringResource(R.string.vas_package_unified),
                buttonAction = stringResource(R.string.vas_package_add),
                status = WalletStatusEnum.INITIAL_STATE,
                details = listOf(
                    WalletCard(
                        title = stringResource(R.string.cards_link_card)
                    ),
                    WalletCard(
                        title = stringResource(R.string.cards_link_sms)
                    ),
                    WalletCard(
                        title = stringResource(R.string.cards_link_mts)
                    ),
                    WalletCard(
                        title = stringResource(R.string.cards_link_explain_1)
                    ),
                    WalletCard(
                        title = stringResource(R.string.cards_link_explain_2)
                    ),
                    WalletCard(
                        title = stringResource(R.string.cards_link_explain_3),
                        isNotAvailable = true
                    )
                )
            ),
            modifier = Modifier.fillMaxWidth(),
            onClick = {}
        )
    }

    // No key is given, so items are tracked by position. Each pack's actions are forwarded to
    // onAction unchanged.
    items(wallets) { wallet ->
        WalletKufsPacketContent(
            walletPack = wallet,
            modifier = Modifier.fillMaxWidth(),
            onAction = onAction
        )
    }
}
