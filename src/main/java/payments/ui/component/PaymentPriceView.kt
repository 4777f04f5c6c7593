/*
 * Renders a payment summary card with two rows: a green-tinted banner holding a shield icon and a
 * localized label, then a row pairing a localized caption with the caller's price. The price
 * string is shown exactly as passed, with no formatting, so the caller must hand it over ready to
 * display.
 */
package payments.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons3.ShieldIcon
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import card.AppCardColumn as ZalrezoCardColumn
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import icons.IconHolderB
import ui.typography.emphasized

@Composable
fun PaymentPriceView(price: String) {
	// The card has zero elevation and zero content padding, so every inset inside it comes from
	// the padding modifiers on the two rows.
	ZalrezoCardColumn(
		modifier = Modifier.fillMaxWidth(),
		shape = ZalrezoTheme.shapes.card,
		elevation = 0.dp,
		backgroundColor = ZalrezoTheme.colors.background.surface.primary,
		contentPadding = PaddingValues(0.dp),
	) {
		// Padding is applied before the background, so the green fill sits 8 dp in from the card
		// edges, and the 36 dp height sets the height of the filled area.
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(8.dp)
				.zalrezoBackground(
					color = ZalrezoTheme.colors.background.accentSubtle.green.light,
					shape = ZalrezoTheme.shapes.small
				)
				.height(36.dp),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {
			// The icon is fixed at 16 dp and tinted with the green accent so it matches the label
			// colour next to it.
			ZalrezoImage(
				zalrezoIcon = ShieldIcon.getShield(IconHolderB.Sharp),
				modifier = Modifier.size(16.dp),
				tint = ZalrezoTheme.colors.icon.accent.green.base
			)
			ZalrezoBackgroundSpacer(width = 4.dp)
			zalrezoText(
				text = stringResource(id = R.string.vas_safe_deal_100),
				style = ZalrezoTheme.typography.label,
				color = ZalrezoTheme.colors.text.accent.green.base,
			)
		}
		// SpaceBetween pushes the caption to the start and the price to the end; the two padding
		// calls add up to 8 dp on top, 16 dp at the bottom and 16 dp on each side.
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(top = 8.dp, bottom = 16.dp)
				.padding(horizontal = 16.dp),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.CenterVertically
		) {
			zalrezoText(
				text = stringResource(id = R.string.vas_to_pay),
				style = ZalrezoTheme.typography.body,
			)
			zalrezoText(
				text = price,
				style = ZalrezoTheme.typography.body.emphasized(),
			)
		}
	}
}
