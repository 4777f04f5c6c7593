/*
 * Renders the promotion-selection screen entirely from a VasScreenState and reports every tap
 * through the single onAction callback, so the screen changes only when the caller supplies a new
 * state. VasListScreen chooses between a progress view, an error view with retry, and the
 * scrollable content, and it also overlays a tip bottom sheet while the state holds a tip action.
 * VasListScreenContent stacks the optional blocks in a fixed order around the product list.
 * VasProductsList maps each item subtype to its view and to the action its tap sends.
 */
package by.zalrezo.vas.ui.screen.vas.base.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.bottomInsetPadding
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.hideZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberBottomSheetState
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreen
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.isAdEditOrInsertion
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import vas.bump.ui.BumpItemView
import button.ButtonSize
import button.zalrezoOutlineAccentGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import app.discount2.DiscountView as DiscountItemView
import designsystem.widgets.loader.ZalrezoProgressScreen
import e30.PackagesItemView
import app.vas.ribbons.RibbonItemView as RibbonItem
import scaffold.ZalrezoScaffold as zalrezoScaffold
import vas.selectable.VasSelectableItemView as SelectableItem
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.toKufarTextStyle
import brisara.VasBonusView
import app.vas2.VasItem
import app.vas2.VasScreenAction
import app.vas2.VasScreenState
import welrilia.TipAction
import app.vas.tip.WelriLiaDescriptionView as WelriLiaView
import app.vas.ui2.PromocodeBanner
import app.vas.ui2.VasDiscountNoteView
import app.vas.ui2.ScreenToolbar as VasScreenToolbar
import vas.vip.compose.VipItemView

/**
 * The vasType, adId, category and comesFrom parameters feed only the toolbar and the retry
 * LoadProducts action. The content reads comesFrom and vasType from screenState instead, so the
 * two sources can differ.
 */
@Composable
internal fun VasListScreen(
    screenState: VasScreenState,
    vasType: VasType?,
    adId: Long?,
    category: Long?,
    comesFrom: ComesFrom?,
    additionalContent: @Composable () -> Unit,
    bottomAdditionalContent: @Composable () -> Unit,
    onAction: (VasScreenAction) -> Unit,
) {
    val welriLiaItem = screenState.welriLiaAction

    // The tip sheet is composed on top of the scaffold for as long as welriLiaAction is non-null;
    // closing it only sends CloseWelriLiaBottomSheet, so the state must clear the action or the
    // sheet stays.
    if (welriLiaItem != null) {
        // This when is used as an expression with no else branch, so it only compiles while these
        // four cases cover every TipAction; a new TipAction needs its own string here.
        val tipText = when (welriLiaItem) {
            TipAction.TipStyleBold -> stringResource(R.string.vas_tip_action_60_or_90_days)
            TipAction.TipStyleHighlight -> stringResource(R.string.vas_tip_action_zalrezo_main)
            TipAction.TipStyleVip -> stringResource(R.string.vas_tip_action_rotation)
            TipAction.TipStyleLink -> stringResource(R.string.vas_tip_action_specific_categories)
        }
        // The sheet state and scope are remembered inside the non-null branch, so they are created
        // fresh each time a tip opens and discarded once welriLiaAction becomes null.
        val bottomSheetState = rememberBottomSheetState()
        val coroutineScope = rememberCoroutineScope()
        ZalrezoBottomSheet(
            sheetState = bottomSheetState,
            scope = coroutineScope,
            onDismissAction = { onAction(VasScreenAction.CloseWelriLiaBottomSheet) },
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                ZalrezoTextNew(
                    text = tipText,
                    modifier = Modifier.fillMaxWidth().bottomInsetPadding(),
                    style = KufarTheme.typography.textStyle.toKufarTextStyle(),
                )
                ZalrezoButtonNewWithText(
                    text = stringResource(R.string.understand),
                    colors = zalrezoOutlineAccentGreenButtonColors(),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        hideZalrezoBottomSheet(coroutineScope, bottomSheetState) {
                            onAction(VasScreenAction.CloseWelriLiaBottomSheet)
                        }
                    },
                )
            }
        }
    }

    zalrezoScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            VasScreenToolbar(
                from = comesFrom,
                type = vasType,
            )
        },
    ) { innerPadding ->
        when {
            screenState.showLoading -> {
                ZalrezoProgressScreen(Modifier.padding(innerPadding))
            }

            screenState.error != null -> {
                ZalrezoErrorScreen(
                    exception = screenState.error as Throwable,
                    modifier = Modifier.padding(innerPadding),
                ) {
                    // Retry reloads with the same type, ad, source and category the screen was
                    // opened with.
                    onAction(VasScreenAction.LoadProducts(vasType, adId, comesFrom, category))
                }
            }

            else -> {
                // The scaffold's innerPadding keeps the content below the toolbar, and the whole
                // column scrolls as one unit.
                val generalModifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState())

                VasListScreenContent(
                    screenState = screenState,
                    additionalContent = additionalContent,
                    bottomAdditionalContent = bottomAdditionalContent,
                    onAction = onAction,
                    modifier = generalModifier,
                )
            }
        }
    }
}

@Composable
private fun VasListScreenContent(
    screenState: VasScreenState,
    additionalContent: @Composable (() -> Unit),
    bottomAdditionalContent: @Composable (() -> Unit),
    onAction: (VasScreenAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Flows that come from ad edit or insertion start flush at 0dp; every other source gets a 24dp
    // top gap.
    val topInsets =
        if (screenState.comesFrom.isAdEditOrInsertion()) {
            PaddingValues(top = 0.dp)
        } else {
            PaddingValues(top = 24.dp)
        }
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(topInsets)
            .testTag("VasScreen"),
    ) {
        // Caller content always comes first, above discounts and bonus.
        additionalContent()
        // Discount cards are hidden in ad edit or insertion flows, while the discount note further
        // down checks only whether the list is non-empty.
        if (!screenState.comesFrom.isAdEditOrInsertion()) {
            screenState.discounts.forEach {
                DiscountItemView(it, Modifier.padding(horizontal = 16.dp).padding(bottom = 24.dp))
            }
        }
        if (screenState.containsVasOption()) {
            // When vasType is null, the bonus view falls back to RIBBON.
            VasBonusView(
                screenState.vasType ?: VasType.RIBBON,
                Modifier.padding(horizontal = 16.dp),
            )
            KufarSpacer(height = 16.dp)
        }
        screenState.vasPromocodeBanner?.let {
            PromocodeBanner(
                vasPromocodeBanner = it,
                modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 24.dp),
            )
        }

        // Product views are emitted straight into this Column, so they share its padding and
        // scrolling.
        VasProductsList(screenState.vasItems, onAction)

        KufarSpacer(height = 8.dp)
        VasDiscountNoteView(
            text = stringResource(R.string.vas_price_indicated_by_wallet),
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        // This second note appears only when there is at least one discount; with an empty list,
        // only the wallet-price note above is shown.
        if (screenState.discounts.isNotEmpty()) {
            KufarSpacer(height = 8.dp)
            VasDiscountNoteView(
                text = stringResource(R.string.vas_price_indicated_with_discounts),
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }

        // Tapping the tip sends OpenWelriLiaBottomSheet with the chosen action. Once the state
        // exposes it as welriLiaAction, VasListScreen shows the sheet.
        screenState.tipItem?.let {
            KufarSpacer(height = 16.dp)
            WelriLiaView(
                tipItem = it,
                onAction = { action -> onAction(VasScreenAction.OpenWelriLiaBottomSheet(action)) },
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }

        KufarSpacer(height = 16.dp)

        if (screenState.showConfirmButton) {
            KufarSpacer(Modifier.weight(1f))
            // The button stays disabled until hasSelectedItem is true. Its only job is to confirm,
            // so the selection itself must already be in the state.
            ZalrezoButtonNewWithText(
                text = stringResource(R.string.vas_pay_promotion),
                modifier = Modifier.padding(horizontal = 16.dp),
                size = ButtonSize.Large,
                onClick = {
                    onAction(VasScreenAction.OnVasConfirmSelectionClicked)
                },
                enabled = screenState.hasSelectedItem(),
            )
        }

        // The bottom caller content sits below the confirm button but above the final inset
        // spacer.
        bottomAdditionalContent()

        // This spacer only carries the bottom inset padding, so the last element stays clear of
        // the system bar area.
        KufarSpacer(Modifier.bottomInsetPadding())
    }
}

/**
 * BumpItem, RibbonItem and VipItem taps send OnVasSelectAndConfirmClicked, selecting and
 * confirming in one step. A PackageItem tap sends only OnVasSelectClicked, leaving confirmation to
 * the confirm button. MixedItem gets onAction directly and picks its own actions. Any other
 * VasItem subtype renders nothing.
 */
@Composable
private fun VasProductsList(
    itemList: List<VasItem>,
    onAction: (VasScreenAction) -> Unit,
) {
    // Items are drawn in list order with no keys, and each branch captures its own item for the
    // action it sends.
    itemList.forEach { item ->
        when (item) {
            is VasItem.BumpItem -> {
                BumpItemView(
                    bumpItem = item,
                    onClick = { onAction(VasScreenAction.OnVasSelectAndConfirmClicked(item)) },
                )
            }

            is VasItem.PackageItem -> {
                PackagesItemView(
                    packageItem = item,
                    onClick = { onAction(VasScreenAction.OnVasSelectClicked(item)) },
                )
            }

            is VasItem.RibbonItem -> {
                RibbonItem(
                    ribbonItem = item,
                    onClick = { onAction(VasScreenAction.OnVasSelectAndConfirmClicked(item)) },
                )
            }

            is VasItem.VipItem -> {
                VipItemView(vipItem = item, onClick = { onAction(VasScreenAction.OnVasSelectAndConfirmClicked(item)) })
            }

            is VasItem.MixedItem -> {
                SelectableItem(vasItem = item, onAction = onAction)
            }

            else -> {}
        }
    }
}
