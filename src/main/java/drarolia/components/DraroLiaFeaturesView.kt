/*
 * Renders a card where the user switches between two feature lists from DraroLiaScreenState, with
 * a tariff block shown below the list. DraroLiaFeaturesView holds one remembered Boolean mode.
 * FeatureSelectorView reports taps through onSelect, which rewrites that Boolean, and the
 * recomposition then reads either featuresBusiness or featuresTest. The same Boolean is passed to
 * each FeatureItemView as selected and to FeatureItemTariffView as business, so the row
 * backgrounds and the bottom block change together with the list. Only the business branch of the
 * tariff block sends an action, OnFindTariffClicked, to the caller's onAction.
 */
package drarolia.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as appBackground
import by.zalrezo.compose.ui.theme.widgets.annotatedText as AppAnnotatedText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew as AppImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R

import buttons.ZalrezoButtonNew as AppButtonNewWithText

import button.ButtonSize
import button.zalrezoAccentGreenButtonColors as appAccentGreenButtonColors

import card.AppCard
import card.AppCardColumn

import app.theme2.ZalrezoColor as AppColor

import app.partner.ui.DraroLiaAction
import app.partner.ui.DraroLiaFeatureItem
import app.partner.ui.DraroLiaScreenState

import compose.widgets.dividers.ZalrezoSpacer as AppSpacer

import ui.typography.bold
import ui.typography.medium

import app.theme.tokens.ZalrezoTheme as AppTheme

/**
 * The mode starts as business on first composition. It is held with remember rather than
 * rememberSaveable, so it returns to true whenever the composition is recreated, for example after
 * a configuration change.
 */
@Composable
fun DraroLiaFeaturesView(
    screenState: DraroLiaScreenState,
    onAction: (DraroLiaAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // true shows the business account features, false the test account ones
    var isBusinessTariffMode by remember { mutableStateOf(true) }
    AppCardColumn(
        modifier = modifier,
        shape = AppTheme.shapes.zeroEndCorners(),
        backgroundColor = AppTheme.colors.background.primary,
        contentPadding = PaddingValues(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 40.dp)
    ) {
        AppText(
            text = stringResource(R.string.become_partner_potential),
            style = AppTheme.typography.headline.bold(),
            textAlign = TextAlign.Center
        )
        // Assigning the lambda's value to the mutableStateOf-backed variable triggers
        // recomposition, and that recomposition swaps the list, the row colours and the tariff
        // block at once.
        FeatureSelectorView(
            selected = isBusinessTariffMode,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            onSelect = { isBusinessTariffMode = it }
        )
        AppSpacer(height = 16.dp)
        // Example: tapping the test card sets the mode to false, so this evaluates to
        // screenState.featuresTest. With an empty list no rows are drawn, and the tariff block
        // follows the 16.dp spacer directly.
        val list = when {
            isBusinessTariffMode -> screenState.featuresBusiness
            else -> screenState.featuresTest
        }
        // Every row, including the last, is followed by a 4.dp spacer, so the tariff block always
        // sits 4.dp below the final row.
        for (item in list) {
            FeatureItemView(
                item = item,
                selected = isBusinessTariffMode,
                modifier = Modifier.fillMaxWidth()
            )
            AppSpacer(height = 4.dp)
        }
        // No modifier is passed, so the block gets its full width from the fillMaxWidth applied to
        // the default Modifier.
        FeatureItemTariffView(
            business = isBusinessTariffMode,
            onClick = onAction
        )
    }
}

/**
 * Draws the block under the list. In business mode it shows a title, a description and a button
 * that emits the tariff action; in the other mode it shows a single label and offers nothing to
 * click.
 */
@Composable
private fun FeatureItemTariffView(
    business: Boolean,
    onClick: (DraroLiaAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Uses the same colour pair as FeatureItemView, so this block matches the rows above it in
    // either mode.
    val backgroundColor =
        if (business) AppTheme.colors.background.accentSubtle.green.light else AppTheme.colors.background.surface.secondary
    AppCardColumn(
        modifier = modifier.fillMaxWidth(),
        shape = AppTheme.shapes.rectangle,
        backgroundColor = backgroundColor,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (business) {
            AppText(
                text = stringResource(R.string.become_partner_business_account_calculate),
                style = AppTheme.typography.title.bold()
            )
            AppSpacer(height = 6.dp)
            AppText(
                text = stringResource(R.string.become_partner_business_account_calculate_description),
                color = AppTheme.colors.text.neutral.secondary,
                style = AppTheme.typography.body
            )
            AppSpacer(height = 16.dp)
            AppButtonNewWithText(
                text = stringResource(R.string.become_partner_business_account_find_tarif),
                size = ButtonSize.Large,
                colors = appAccentGreenButtonColors(),
                onClick = { onClick(DraroLiaAction.OnFindTariffClicked) }
            )
        } else {
            AppText(
                text = stringResource(R.string.free),
                style = AppTheme.typography.title.bold()
            )
        }
    }
}

/**
 * Two inputs act independently. selected drives the background, while item.isEnabled drives the
 * icon and text colours. Example: in business mode a disabled item gets the light green background
 * but tertiary icon and text colours.
 */
@Composable
private fun FeatureItemView(
    item: DraroLiaFeatureItem,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    val backgroundColor =
        if (selected) AppTheme.colors.background.accentSubtle.green.light else AppTheme.colors.background.surface.secondary
    val iconColor =
        if (item.isEnabled) AppTheme.colors.icon.accent.green.base else AppTheme.colors.icon.neutral.tertiary
    val textColor =
        if (item.isEnabled) AppTheme.colors.text.neutral.primary else AppTheme.colors.text.neutral.tertiary
    val shape = AppTheme.shapes.rectangle
    AppCard(
        modifier = modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 20.dp),
        verticalAlignment = Alignment.Top
    ) {
        AppImage(
            imageVector = item.icon,
            modifier = Modifier.size(24.dp),
            tint = iconColor
        )
        // weight(1f) gives the text column all the width left after the 24.dp icon, and the start
        // padding puts 8.dp between them.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppAnnotatedText(
                text = item.title,
                color = textColor,
                style = AppTheme.typography.title.bold()
            )
            // When description is null, both the spacer and the second text are skipped, so the
            // title stands alone. The description goes through toAnnotatedString, while the title
            // is passed to AppAnnotatedText as it is.
            item.description?.let { description ->
                AppSpacer(height = 6.dp)
                AppAnnotatedText(
                    text = description.toAnnotatedString(),
                    color = textColor,
                    style = AppTheme.typography.caption.medium()
                )
            }
        }
    }
}

/**
 * Two clickable cards each report a fixed value: the test card sends false and the business card
 * sends true. Tapping the card that is already chosen still calls onSelect, with the current
 * value.
 */
@Composable
private fun FeatureSelectorView(
    selected: Boolean,
    modifier: Modifier = Modifier,
    onSelect: (Boolean) -> Unit
) {
    // The fixed 62.dp height, together with fillMaxHeight on each card, makes both cards the same
    // height. SpaceBetween pushes the test card to the start and the business card to the end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(62.dp)
            .appBackground(AppTheme.colors.background.surface.secondary, AppTheme.shapes.zeroEndCorners()),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The test card is highlighted when selected is false. Whichever card is not chosen falls
        // back to AppColor.secondaryColor.color, so the two cards never share the highlighted
        // look.
        val testCardColor =
            if (!selected) AppTheme.colors.background.inverse.primary else AppColor.secondaryColor.color
        AppCardColumn(
            modifier = Modifier.fillMaxHeight(),
            shape = AppTheme.shapes.zeroEndCorners(),
            backgroundColor = testCardColor,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.Start,
            enabled = true,
            onClick = { onSelect(false) }
        ) {
            val textColor =
                if (!selected) AppTheme.colors.text.inverse.primary else AppTheme.colors.text.neutral.secondary
            // Both labels are limited to one line so that they fit the fixed row height.
            AppText(
                text = stringResource(R.string.become_partner_test_account),
                color = textColor,
                style = AppTheme.typography.subtitle.bold(),
                maxLines = 1
            )
            AppText(
                text = stringResource(R.string.become_partner_test_account_description),
                color = textColor,
                style = AppTheme.typography.bodySmall,
                maxLines = 1
            )
        }
        // Mirrors testCardColor with the condition inverted, using the green accent as the
        // highlight.
        val businessCardColor =
            if (selected) AppTheme.colors.background.accent.green.base else AppColor.secondaryColor.color
        AppCardColumn(
            modifier = Modifier.fillMaxHeight(),
            shape = AppTheme.shapes.zeroEndCorners(),
            backgroundColor = businessCardColor,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.Start,
            enabled = true,
            onClick = { onSelect(true) }
        ) {
            val textColor =
                if (selected) AppTheme.colors.text.inverse.primary else AppTheme.colors.text.neutral.secondary
            // This extra Column adds 4.dp of horizontal padding on the business side only, so its
            // labels sit further in than the test card's.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 4.dp)
            ) {
                AppText(
                    text = stringResource(R.string.become_partner_business_account),
                    color = textColor,
                    style = AppTheme.typography.subtitle.bold(),
                    maxLines = 1
                )
                AppText(
                    text = stringResource(R.string.become_partner_business_account_description),
                    color = textColor,
                    style = AppTheme.typography.bodySmall,
                    maxLines = 1
                )
            }
        }
    }
}
