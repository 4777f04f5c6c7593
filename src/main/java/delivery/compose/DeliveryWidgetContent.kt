/*
 * Renders the active delivery widget as a Compose card with three parts: a header with delivery
 * text, an FAQ link and two carrier icons; an order button that shows the price; and a
 * loyalty-card block. DeliveryWidgetActive is the entry point. It passes ballBack and the card FAQ
 * callback to the private ZalrezoLanvoMexBlock, or shows ZalrezoLanvoMexBlockDisabled when the
 * flag is off. Nothing is remembered between compositions: all content comes from parameters, and
 * taps are reported only through the three lambdas.
 */
package delivery.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import button.ButtonColorDefaults
import buttons.AppButton
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew as AppImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import by.zalrezo.compose.ui.theme.widgets.ClickableTextItem
import by.zalrezo.compose.ui.theme.widgets.multipleClickTextNew as multipleClickText
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import card.AppCardColumn as KufarCardColumn
import components.AppDivider
import components.AppSpacer
import iconpack.belpost
import iconpack.europost
import iconpack.loyaltyCard
import icons.IconDefaults
import res.stringResource
import textstyle.asTextStyle
import app.theme.tokens.ZalrezoTheme as AppTheme
import unit.dp

/**
 * Prices and points arrive as already formatted strings. postPrice always fills the button label,
 * while ballBack is used only when isLanvoMexEnabled is true. isEnabled disables only the order
 * button, so both FAQ links stay tappable.
 */
@Composable
internal fun DeliveryWidgetActive(
    isLanvoMexEnabled: Boolean,
    postPrice: String,
    ballBack: String,
    isEnabled: Boolean,
    onDeliveryClick: () -> Unit,
    onDeliveryFaqClick: () -> Unit,
    onZalrezoCardFaqClick: () -> Unit
) {
    Column {
        // The top corners are square, and the bottom content padding is 8 dp rather than 12 dp,
        // with the final 8 dp spacer making up the rest.
        KufarCardColumn(
            modifier = Modifier.padding(horizontal = 16.dp),
            shape = AppTheme.shapes.zeroTopCorners(),
            backgroundColor = AppTheme.colors.background().accent().primary().value(),
            contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 8.dp)
        ) {
            Row {
                // weight(1f) gives the text column whatever width remains after the two icons, so
                // long text wraps instead of pushing the icons out of the row.
                Column(modifier = Modifier.weight(1f)) {
                    AppText(
                        text = stringResource(R.string.base_delivery_over_belarus),
                        typography = AppTheme.typography.body().asTextStyle()
                    )
                    // fillMaxWidth is applied before clickable, so the whole width of the column
                    // reacts to taps, not just the visible words.
                    AppText(
                        text = stringResource(R.string.base_delivery_how_it_works),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onDeliveryFaqClick() },
                        color = AppTheme.colors.text().link().primary().value(),
                        typography = AppTheme.typography.body().asTextStyle()
                    )
                }

                AppImage(icon = IconDefaults.belpost)
                AppImage(icon = IconDefaults.europost)
            }

            AppSpacer(Modifier.height(12.dp))
            AppButton(
                text = stringResource(R.string.base_delivery_order_from, postPrice),
                colors = ButtonColorDefaults.outlineBlackButtonColors(),
                enabled = isEnabled,
                onClick = onDeliveryClick
            )
            AppSpacer(Modifier.height(6.dp))
            // This is the only place the flag changes the layout; the button and header look the
            // same either way.
            if (isLanvoMexEnabled) {
                ZalrezoLanvoMexBlock(
                    ballBack = ballBack,
                    onZalrezoCardFaqClick = onZalrezoCardFaqClick
                )
            } else {
                // Uses the same background, shape and padding as the enabled block, but shows only
                // the icon, with no text and no tap target.
                ZalrezoLanvoMexBlockDisabled()
            }
            AppSpacer(Modifier.height(8.dp))
        }
        // The spacer and divider sit outside the card, so they get neither its background nor its
        // content padding.
        AppSpacer(Modifier.height(16.dp))
        AppDivider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.border().secondary().value()
        )
    }
}

@Composable
private fun ZalrezoLanvoMexBlock(
    ballBack: String,
    onZalrezoCardFaqClick: () -> Unit
) {
    ZalrezoCard(
        backgroundColor = AppTheme.colors.background().secondary().value(),
        shape = AppTheme.shapes.medium,
        contentPadding = PaddingValues(12.dp, 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        AppImage(icon = IconDefaults.loyaltyCard)

        AppSpacer(modifier = Modifier.width(6.dp))

        val firstPart = stringResource(
            R.string.base_delivery_zalrezo_card_points,
            ballBack
        )
        val secondPart = stringResource(
            R.string.kufcard_replenish_info_text_part_2
        )

        // Both parts are drawn as one continuous text. The first item has no click handler, so
        // only the second part calls onZalrezoCardFaqClick.
        val items = listOf(
            ClickableTextItem(text = firstPart),
            ClickableTextItem(text = secondPart, onClick = { onZalrezoCardFaqClick() }),
        )

        multipleClickText(items, typography = AppTheme.typography.body().asTextStyle())
    }
}

@Composable
private fun ZalrezoLanvoMexBlockDisabled() {
    ZalrezoCard(
        backgroundColor = AppTheme.colors.background().secondary().value(),
        shape = AppTheme.shapes.medium,
        contentPadding = PaddingValues(12.dp, 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        AppImage(icon = IconDefaults.loyaltyCard)
    }
}
