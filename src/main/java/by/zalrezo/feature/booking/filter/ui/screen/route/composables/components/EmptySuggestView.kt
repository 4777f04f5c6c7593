/*
 * Shows a full-screen placeholder for when there are no suggestions: a centred block that is
 * either an empty-search hint or an error message with a retry button, plus a footer pinned to the
 * bottom. EmptySuggestsView picks the block from isError and passes onRetry down only to the error
 * block. EmptyView and ErrorView share the same icon-card-and-text layout and differ in colour,
 * icon, text and the button.
 */
package by.zalrezo.feature.booking.filter.ui.screen.route.composables.components

import ui.typography.medium
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import app.icons.basic.SearchIcon
import app.icons3.Info
import icons.BasicIcons
import icons.IconHolderB
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme
import icons.ZalrezoIcons
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.ButtonSize
import button.zalrezoOutlineAccentBlackButtonColors
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import ui.typography.toKufarTextStyle
import card.AppCard as ZalrezoCard

/**
 * The caller owns the retry action; while isError is false, onRetry is never invoked because
 * EmptyView has no button.
 */
@Composable
fun EmptySuggestsView(
    isError: Boolean,
    onRetry: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        // The two weighted spacers split the leftover height 0.20 to 1, so the message sits about
        // a sixth of the way down; with 1200 px to spare, 200 px go above and 1000 px below.
        Column {
            KufarSpacer(modifier = Modifier.weight(0.20f))
            if (isError) ErrorView(onRetry = onRetry) else EmptyView()
            Spacer(modifier = Modifier.weight(1f))
        }

        // Declared after the Column, so the footer is drawn on top of it where they overlap.
        Footer(
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}

/**
 * Neutral variant: a search icon in a rounded card above the prompt text.
 */
@Composable
private fun EmptyView() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ZalrezoCard(
            shape = ZalrezoTheme.shapes.large,
            backgroundColor = ZalrezoTheme.colors.background.neutral.secondary,
            contentPadding = PaddingValues(20.dp),
            content = { ZalrezoImageNew(imageVector = BasicIcons.SearchIcon) }
        )

        ZalrezoText(
            text = stringResource(R.string.booking_base_filters_address),
            style = ZalrezoTheme.typography.body,
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}

/**
 * Error variant: red card with an info icon, the not-found message and a retry button.
 */
@Composable
private fun ErrorView(
    onRetry: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ZalrezoCard(
            shape = ZalrezoTheme.shapes.large,
            backgroundColor = ZalrezoTheme.colors.background.accentSubtle.red.light,
            contentPadding = PaddingValues(20.dp),
            content = { ZalrezoImageNew(imageVector = IconHolderB.Sharp.Info) }
        )

        ZalrezoText(
            text = stringResource(R.string.booking_base_filters_address_not_found_error),
            style = ZalrezoTheme.typography.body,
            modifier = Modifier.padding(top = 16.dp)
        )

        // With fullWidth false the outlined button stays as wide as its label rather than spanning
        // the column.
        ZalrezoButtonNewWithText(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.booking_base_filters_address_not_found_retry),
            size = ButtonSize.Medium,
            colors = zalrezoOutlineAccentBlackButtonColors(),
            fullWidth = false,
            onClick = onRetry
        )
    }
}

/**
 * The modifier comes from the parent Box so the footer can be aligned there; the 28 dp side
 * padding keeps the centred caption off the screen edges.
 */
@Composable
private fun Footer(modifier: Modifier) {
    Column(
        modifier = modifier
            .padding(horizontal = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ZalrezoResourceImage(resId = R.drawable.ic_safe_deal)

        ZalrezoText(
            text = stringResource(R.string.booking_base_filters_booking_online),
            style = ZalrezoTheme.typography.title.medium(),
            modifier = Modifier.padding(top = 4.dp)
        )

        ZalrezoText(
            text = stringResource(R.string.booking_base_filters_safety_payment),
            color = ZalrezoTheme.colors.text.neutral.secondary,
            style = ZalrezoTheme.typography.caption,
            textAlign = TextAlign.Center
        )
    }
}
