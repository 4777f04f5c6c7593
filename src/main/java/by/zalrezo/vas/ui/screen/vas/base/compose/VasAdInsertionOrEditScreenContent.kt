/*
 * Renders the body of the VAS selection screen as a centered column: the caller's content first,
 * then one row for each item in the state's list, then a fixed wallet-price note, then an optional
 * tip. The row composable is chosen by the item's VasItem subtype. Clicks on bump, package,
 * ribbon, VIP and limit-package rows each become VasScreenAction.OnVasSelectClicked carrying that
 * item, and go to the single onAction callback. Mixed items get onAction directly, and tip actions
 * are wrapped in OpenWelriLiaBottomSheet before they are dispatched.
 */
package by.zalrezo.vas.ui.screen.vas.base.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.vas.compose.VasLimitPackageItemView
import app.vas.ribbons.RibbonItemView
import app.vas.tip.WelriLiaDescriptionView as WelriLiaView
import app.vas.ui2.VasDiscountNoteView
import app.vas2.VasItem
import app.vas2.VasScreenAction
import app.vas2.VasScreenState
import by.zalrezo.resources.R
import e30.PackagesItemView as packagesItemView
import vas.bump.ui.BumpItemView
import vas.selectable.VasSelectableItemView
import vas.vip.compose.VipItemView

@Composable
internal fun VasAdInsertionOrEditScreenContent(
    screenState: VasScreenState,
    additionalContent: @Composable (() -> Unit),
    onAction: (VasScreenAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Children are spaced 8dp apart. The product rows emitted by VasSelectableProductsList are
    // laid out directly in this column, because that function adds no container of its own.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        additionalContent.invoke()
        VasSelectableProductsList(
            items = screenState.vasItems,
            onAction = onAction,
        )
        VasDiscountNoteView(
            text = stringResource(R.string.vas_price_indicated_by_wallet),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 2.dp),
        )
        // The tip block is emitted only when tipItem is non-null, and each of its actions is
        // wrapped in OpenWelriLiaBottomSheet rather than forwarded unchanged.
        screenState.tipItem?.let {
            WelriLiaView(
                tipItem = it,
                onAction = { action -> onAction(VasScreenAction.OpenWelriLiaBottomSheet(action)) },
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}

@Composable
private fun VasSelectableProductsList(
    items: List<VasItem>,
    onAction: (VasScreenAction) -> Unit,
) {

    // Items are drawn in list order. An empty list draws no rows, and any subtype not matched
    // below falls to the else branch and is skipped with no output.
    items.forEach {
        when (it) {
            is VasItem.BumpItem -> BumpItemView(
                bumpItem = it,
                onClick = { onAdItemClick(onAction, it) },
            )

            is VasItem.PackageItem -> packagesItemView(
                packageItem = it,
                onClick = { onDetailsItemClick(onAction, it) },
            )

            is VasItem.RibbonItem -> RibbonItemView(
                ribbonItem = it,
                onClick = { onPromoItemClick(onAction, it) },
            )

            is VasItem.VipItem -> VipItemView(
                vipItem = it,
                onClick = { onBannerItemClick(onAction, it) },
            )

            is VasItem.LimitPackageItem -> VasLimitPackageItemView(
                limitPackage = it,
                onClick = { onOptionItemClick(onAction, it) },
            )

            is VasItem.MixedItem -> VasSelectableItemView(vasItem = it, onAction = onAction)

            else -> {}
        }
    }
}

/**
 * Like the four helpers below, this sends OnVasSelectClicked with the clicked item, so the kind of
 * row does not change the action dispatched.
 */
private fun onAdItemClick(onAction: (VasScreenAction) -> Unit, item: VasItem) {
    onAction.invoke(
        VasScreenAction.OnVasSelectClicked(item),
    )
}

private fun onDetailsItemClick(onAction: (VasScreenAction) -> Unit, item: VasItem) {
    onAction.invoke(
        VasScreenAction.OnVasSelectClicked(item),
    )
}

private fun onPromoItemClick(onAction: (VasScreenAction) -> Unit, item: VasItem) {
    onAction.invoke(
        VasScreenAction.OnVasSelectClicked(item),
    )
}

private fun onBannerItemClick(onAction: (VasScreenAction) -> Unit, item: VasItem) {
    onAction.invoke(
        VasScreenAction.OnVasSelectClicked(item),
    )
}

private fun onOptionItemClick(onAction: (VasScreenAction) -> Unit, item: VasItem) {
    onAction.invoke(
        VasScreenAction.OnVasSelectClicked(item),
    )
}
