/*
 * Renders the bottom card for bulk selection on the my-ads screen: a header, a dropdown of
 * MultiSelectionInfo options and pay/cancel buttons. The composables keep no state of their own;
 * everything shown comes from count, total and info, and every click goes back out as a
 * MyAdsAction through onActionClicked. When info is null, its flags fall back to false and the
 * dropdown is empty and disabled.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.zalrezoOutlineBlackButtonColors as secondaryButtonColors
import by.zalrezo.compose.designsystem.animation.ZalrezoExpandShrinkAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.withNavBarPadding
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox as ZalrezoCheckbox
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.newdesign.myads.ui.ads.MultiSelectionInfoData
import by.zalrezo.newdesign.myads.ui.ads.MyAdsAction
import by.zalrezo.newdesign.myads.ui.ads.domain.MultiSelectionInfo
import androidx.compose.ui.res.pluralStringResource
import by.zalrezo.resources.R
import card.AppCardColumn as ZalrezoCardColumn
import coil.compose.AsyncImage
import widgets.dropdowns.ZalrezoDropDownRawMenu as bgDropDown
import dropdowncolors.dropDownColors
import designsystem.widgets.loader.ZalrezoLoader
import loader2.LoaderSize
import compose.widgets.dividers.ZalrezoSpacer as FlexSpacer
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.medium
import kotlin.collections.emptyList

/**
 * count is shown as the loaded figure in the header. If info is null, isMultiLoading and isLoading
 * both read as false, so the single pay button appears and is enabled even though nothing can be
 * picked.
 */
@Composable
internal fun MultiselectionWindow(
    count: Int,
    total: Int,
    onActionClicked: (MyAdsAction) -> Unit,
    info: MultiSelectionInfoData?,
    modifier: Modifier = Modifier
) {
    // The same 16dp is used for the start and end insets. withNavBarPadding is added to the
    // content padding so the bottom 24dp sits on top of the navigation bar inset.
    val padding = 16.dp
    ZalrezoCardColumn(
        modifier = modifier,
        backgroundColor = getBgColor(),
        contentPadding = PaddingValues(start = padding, top = 12.dp, end = padding, bottom = 24.dp)
            .withNavBarPadding(),
        shape = KufarTheme.shapes.big.squareBottom(),
    ) {
        // The header switches to its progress layout while info.isMultiLoading is true. The
        // checkbox callback does not pass a value; every click sends SelectAll.
        Header(
            isLoading = info?.isMultiLoading ?: false,
            loaded = count,
            total = total
        ) { onActionClicked(MyAdsAction.SelectAll) }
        KufarSpacer(height = 18.dp)
        // The dropdown can only be used when info is present and neither isLoading nor
        // isMultiLoading is set. A null list entry returns early from itemsListContent and draws
        // nothing. The highlighted row is found by comparing productID with info.selected. Picking
        // a null item sends no action.
        bgDropDown(
            item = info?.selected,
            selectableItems = info?.list ?: emptyList(),
            enabled = info != null && !info.isLoading && !info.isMultiLoading,
            itemContent = {
                zalrezoText(it?.title.orEmpty(), color = KufarTheme.colors.text.neutral.primary, style = KufarTheme.typography.body)
            },
            itemsListContent = {
                VasInfoRow(
                    info = it ?: return@bgDropDown,
                    selected = it.productID == info?.selected?.productID,
                    modifier = Modifier.padding(8.dp)
                )
            },
            colors = dropDownColors(
                background = KufarTheme.colors.background.surface.primary,
                backgroundDisabled = KufarTheme.colors.background.surface.primary
            ),
            onItemSelected = {info -> info?.let { onActionClicked(MyAdsAction.ShowSelectedVas(it)) }}
        )
        KufarSpacer(height = 20.dp)
        // isMultiLoading drives which button layout is shown, and isLoading only affects whether
        // pay is enabled.
        BottomButtons(
            selectionActive = info?.isMultiLoading ?: false,
            isBlocked = info?.isLoading ?: false,
            onActionClicked = onActionClicked,
        )
    }
}

/**
 * Shows one of two layouts: progress text with a loader while loading, or a checkbox with an ad
 * count otherwise.
 */
@Composable
private fun Header(
    isLoading: Boolean,
    loaded: Int,
    total: Int,
    onCheckboxClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isLoading) {
            zalrezoText(
                stringResource(id = R.string.myads_load_is, loaded, total),
                color = KufarTheme.colors.text.neutral.primary,
                style = KufarTheme.typography.body
            )
            // The weighted spacer takes the free width, pushing the status text and loader to the
            // right edge.
            FlexSpacer(
                modifier = Modifier.weight(1f)
            )
            zalrezoText(
                stringResource(R.string.myads_choosing_advert),
                color = KufarTheme.colors.text.accent.green.base,
                style = KufarTheme.typography.body
            )
            ZalrezoLoader(size = LoaderSize.Small)
        } else {
            // The checkbox is always drawn checked. The new checked value is ignored, and only the
            // click is reported.
            ZalrezoCheckbox(
                checked = true,
                onCheckedChange = { onCheckboxClick() }
            )
            // loaded is passed both as the plural quantity and as the format argument. For
            // example, loaded = 3 picks the plural form for 3 and fills in the number 3.
            zalrezoText(
                pluralStringResource(R.plurals.adverts_amount, loaded, loaded),
                color = KufarTheme.colors.text.neutral.primary,
                style = KufarTheme.typography.body
            )
        }
    }

}

/**
 * The two animated blocks have opposite visibility, so at most one layout is on screen at a time,
 * apart from the moment the expand and shrink animations overlap.
 */
@Composable
private fun BottomButtons(
    selectionActive: Boolean,
    isBlocked: Boolean,
    onActionClicked: (MyAdsAction) -> Unit,
) {
    ZalrezoExpandShrinkAnimatedVisibility(visible = selectionActive) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weights of 3 and 2 split the row, giving cancel 3/5 and pay 2/5 of the width after
            // the 12dp gap.
            ZalrezoButtonNewWithText(
                modifier = Modifier.weight(3f),
                text = stringResource(id = R.string.myads_action_cancel_selection),
                colors = secondaryButtonColors(),
                fullWidth = false,
                onClick = { onActionClicked(MyAdsAction.CancelAutoSelection) }
            )
            // This row is visible only while selectionActive is true, so this enabled expression
            // evaluates to false for as long as the button is shown.
            ZalrezoButtonNewWithText(
                modifier = Modifier.weight(2f),
                text = stringResource(id = R.string.myads_action_pay),
                fullWidth = false,
                enabled = !isBlocked && !selectionActive,
                onClick = { onActionClicked(MyAdsAction.BuyMultipleVas) }
            )
        }
    }
    // With selectionActive false here, the enabled state depends only on isBlocked.
    ZalrezoExpandShrinkAnimatedVisibility(visible = !selectionActive) {
        ZalrezoButtonNewWithText(
            text = stringResource(id = R.string.myads_action_pay),
            enabled = !isBlocked && !selectionActive,
            onClick = { onActionClicked(MyAdsAction.BuyMultipleVas) }
        )
    }
}

/**
 * A selected row gets the secondary surface background and green accent text. The background is
 * placed ahead of the caller's modifier in the chain.
 */
@Composable
private fun VasInfoRow(
    info: MultiSelectionInfo,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    val bg = if(selected) KufarTheme.colors.background.surface.secondary else KufarTheme.colors.background.surface.primary
    val text = if(selected) KufarTheme.colors.text.accent.green.base else KufarTheme.colors.text.neutral.primary
    Row(
        modifier = Modifier.zalrezoBackground(bg).then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // contentDescription is null, so accessibility services get no label for the icon.
        AsyncImage(
            model = info.icon,
            contentDescription = null,
            modifier = Modifier.size(22.dp)
        )
        zalrezoText(
            text = info.title,
            modifier = Modifier.padding(start = 8.dp),
            color = text,
            style = KufarTheme.typography.body.medium()
        )
        // The dash pattern is 5px drawn, then 10px skipped, starting at phase 0. The weighted
        // Canvas fills whatever width is left between the title and the price, and the line runs
        // along its top edge.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 10f), 0f)
        val dividerColor = KufarTheme.colors.border.neutral.base
        // Dashed leader line between the title and the price
        Canvas(
            modifier = Modifier
                .weight(1f)
                .height(2.dp)
        ) {
            drawLine(
                color = dividerColor,
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                pathEffect = pathEffect
            )
        }
        zalrezoText(
            info.price,
            color = text,
            style = KufarTheme.typography.body.medium()
        )
    }
}


/**
 * Gives the card background: the primary surface in dark theme and the secondary surface in light
 * theme.
 */
@Composable
private fun getBgColor() =
    if (KufarTheme.colors.isDark)
        KufarTheme.colors.background.surface.primary
    else KufarTheme.colors.background.surface.secondary
