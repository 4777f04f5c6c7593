/*
 * Renders the booking filter form: an optional address field, a dates field and the guest groups,
 * with every user tap reported as a BookingFilterAction through the single sendIntent callback.
 * BookingFilterView derives each field's text, active flag and error flag from the nullable
 * address and dates. It gives FilterInputRaw two handlers per field. A tap on the field body sends
 * the pick action, while a tap on the trailing icon clears a set value or otherwise picks.
 * FilterInputRaw turns the error and active flags into colours and the trailing icon.
 */
package by.zalrezo.feature.booking.filter.ui.screen.filter.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.booking3.BookingFilterAction
import app.booking3.GuestGroup
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew as AppIcon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.booking.formatDateRange
import app.icons.basic.Calendar
import app.icons.basic.ChevronThinRight
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import by.zalrezo.feature.booking.filter.ui.screen.guests.compose.components.GuestsView
import by.zalrezo.resources.R
import card.AppCard
import filledicons.Remove
import icons.BasicIcons
import icons.IconHolderB
import icons.ZalrezoIcons
import icons4.Geotag
import compose.widgets.dividers.ZalrezoSpacer as AppSpacer
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun BookingFilterView(
    showAddress: Boolean = false,
    options: List<GuestGroup>,
    sendIntent: (action: BookingFilterAction) -> Unit,
    dates: Pair<Long, Long>? = null,
    address: String? = null,
    isError: Boolean = false,
) {
    // With dates set, the text comes from formatDateRange on the pair; with null, a placeholder
    // string resource is shown.
    val datesText = dates?.let {
        it.formatDateRange()
    } ?: stringResource(R.string.booking_calendar_dates_start_end)

    // A null address falls back to a placeholder string; this text is resolved even when
    // showAddress is false.
    val addressText = address ?: stringResource(R.string.booking_filter_base_address)

    Column(modifier = Modifier.fillMaxHeight()) {
        AppSpacer(modifier = Modifier.size(12.dp))

        // Shared by both fields so they get the same 12 dp top gap and 16 dp side insets.
        val inputModifier = Modifier.padding(top = 12.dp, start = 16.dp, end = 16.dp)

        if (showAddress) {
            // The field turns red only when isError is set and the address is still null, so a
            // filled address never shows the error.
            FilterInputRaw(
                modifier = inputModifier,
                isActive = address != null,
                leadingIcon = IconHolderB.Twotone.Geotag,
                isError = isError && address == null,
                text = addressText,
                onClick = { sendAddressClearIntent(sendIntent) },
                onIconClick = { sendAddressIntent(address, sendIntent) }
            )
        }

        // Same wiring as the address field: the body tap goes through sendDatesClearIntent, the
        // icon tap through sendDatesIntent.
        FilterInputRaw(
            modifier = inputModifier,
            isActive = dates != null,
            leadingIcon = BasicIcons.Calendar,
            isError = isError && dates == null,
            text = datesText,
            onClick = { sendDatesClearIntent(sendIntent) },
            onIconClick = { sendDatesIntent(dates, sendIntent) },
        )

        // Guest groups get the same sendIntent, so every event from the form reaches one handler.
        GuestsView(values = options, sendIntent = sendIntent)
    }
}

/**
 * Wired to the field body; it always sends ClickAddressPick, whatever the current address is.
 */
private fun sendAddressClearIntent(sendIntent: (action: BookingFilterAction) -> Unit) {
    sendIntent(BookingFilterAction.ClickAddressPick)
}

private fun sendAddressIntent(
    address: String?,
    sendIntent: (action: BookingFilterAction) -> Unit
) {
    // A set address makes the trailing icon a remove icon, so the tap sends ClearAddress; with
    // none, the icon is a chevron and the tap picks, as the body does.
    if (address != null) {
        sendIntent(BookingFilterAction.ClearAddress)
    } else {
        sendIntent(BookingFilterAction.ClickAddressPick)
    }
}

/**
 * Wired to the dates field body; it always sends ClickDatePick.
 */
private fun sendDatesClearIntent(sendIntent: (action: BookingFilterAction) -> Unit) {
    sendIntent(BookingFilterAction.ClickDatePick)
}

private fun sendDatesIntent(
    dates: Pair<Long, Long>?,
    sendIntent: (action: BookingFilterAction) -> Unit
) {
    // Set dates are cleared; null dates send ClickDatePick, as sendAddressIntent does for the
    // address.
    if (dates != null) {
        sendIntent(BookingFilterAction.ClearSelectedDates)
    } else {
        sendIntent(BookingFilterAction.ClickDatePick)
    }
}

@Composable
fun FilterInputRaw(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    leadingIcon: ImageVector,
    isError: Boolean = false,
    text: String,
    onClick: () -> Unit,
    onIconClick: (() -> Unit)? = null
) {
    // Branch order matters: error wins over active, so isError=true with isActive=true still gives
    // the red border and red leading icon.
    val inputColors = when {
        isError -> FilterInputColors(
            textColor = AppTheme.colors.text.neutral.primary,
            containerColor = AppTheme.colors.background.primary,
            borderColor = AppTheme.colors.border.accent.red,
            leadingIconColor = AppTheme.colors.icon.accent.red.base,
            trailingIconColor = AppTheme.colors.icon.neutral.primary,
        )
        // Active without error gets a green leading icon and primary text; the else branch dims
        // text and both icons to secondary.
        isActive -> FilterInputColors(
            textColor = AppTheme.colors.text.neutral.primary,
            containerColor = AppTheme.colors.background.primary,
            borderColor = AppTheme.colors.border.neutral.base,
            leadingIconColor = AppTheme.colors.icon.accent.green.base,
            trailingIconColor = AppTheme.colors.icon.neutral.primary,
        )
        else -> FilterInputColors(
            textColor = AppTheme.colors.text.neutral.secondary,
            containerColor = AppTheme.colors.background.primary,
            borderColor = AppTheme.colors.border.neutral.base,
            leadingIconColor = AppTheme.colors.icon.neutral.secondary,
            trailingIconColor = AppTheme.colors.icon.neutral.secondary,
        )
    }

    // A filled field without an error shows the remove icon at the end
    val icon = if (isActive && !isError) ZalrezoIcons.Filled.Remove else BasicIcons.ChevronThinRight

    // The whole card is clickable and calls onClick, with 12 dp padding on every side.
    AppCard(
        modifier = modifier,
        backgroundColor = inputColors.containerColor,
        borderColor = inputColors.borderColor,
        contentPadding = PaddingValues(12.dp),
        enabled = true,
        onClick = onClick,
    ) {
        AppIcon(
            imageVector = leadingIcon,
            modifier = Modifier.padding(end = 8.dp),
            tint = inputColors.leadingIconColor
        )
        // weight(1f) gives the text the remaining width, which keeps the trailing icon at the far
        // end.
        AppText(
            text = text,
            modifier = Modifier.weight(1f),
            color = inputColors.textColor,
        )
        // With onIconClick, the icon sits in its own clickable card with 4 dp padding, so a tap on
        // it calls onIconClick instead of onClick; without it, the icon is only drawn.
        if (onIconClick != null) {
            AppCard(
                modifier = Modifier.padding(start = 8.dp).ignoreParentsHorizontalPadding(4.dp),
                contentPadding = PaddingValues(4.dp),
                enabled = true,
                onClick = onIconClick,
            ) {
                AppIcon(
                    imageVector = icon,
                    modifier = Modifier,
                    tint = inputColors.trailingIconColor
                )
            }
        } else {
            AppIcon(
                imageVector = icon,
                modifier = Modifier.padding(start = 8.dp),
                tint = inputColors.trailingIconColor
            )
        }
    }
}

/** The colours of one filter field in its state (empty, filled, in error). */
private class FilterInputColors(
    val textColor: Color,
    val containerColor: Color,
    val borderColor: Color,
    val leadingIconColor: Color,
    val trailingIconColor: Color,
)
