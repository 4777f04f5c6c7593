/*
 * Draws a fixed-size clickable card for one FashionCard. The card has a localized label in the
 * upper half and a remote image in the lower half. isPremium picks both the card colour and the
 * label colour. The Column gives its two children equal weights, so the width and height passed in
 * decide the size of each half. A click passes the whole FashionCard back through onClick.
 */
package by.zalrezo.re.listing.ui.compose.fashion

import ui.typography.regular
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as backgroundColor
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage as RemoteImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemedText
import by.zalrezo.core.android.ktx.localizeString as localized
import by.zalrezo.re.listing.backend.entity.FashionCard

import card.AppCardBox as CardBox

import app.device.LocaleSource

import app.theme2.LighterStyle
import app.theme2.PrimaryAlt
import app.theme2.PrimaryStyle
import app.theme2.themeColor

import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun FashionItemCard(
	data: FashionCard,
	width: Dp,
	height: Dp,
	appLocale: LocaleSource,
	onClick: (FashionCard) -> Unit
) {
	// A premium card uses PrimaryStyle as its background with a PrimaryAlt label. Any other card
	// uses LighterStyle as its background with a PrimaryStyle label, so the plain card's label
	// takes the premium card's background colour.
	val background = if (data.isPremium) PrimaryStyle.themeColor() else LighterStyle.themeColor()
	val labelColor = if (data.isPremium) PrimaryAlt.themeColor() else PrimaryStyle.themeColor()

	CardBox(
		modifier = Modifier.width(width).height(height),
		contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp),
		shape = AppTheme.shapes.zeroTopCorners(),
		backgroundColor = background,
		enabled = true,
		onClick = { onClick(data) },
		content = {
			Column(
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
				modifier = Modifier.fillMaxSize()
			) {
				// Both children have weight(1f), so they split the card height evenly: a 200.dp
				// card gives about 100.dp to each. The 10.dp padding is taken inside the label's
				// half.
				Box(
					modifier = Modifier
						.padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 0.dp)
						.fillMaxWidth()
						.weight(1f),
					contentAlignment = Alignment.TopStart
				) {
					ThemedText(
						text = data.label.localized(appLocale) ?: "N/A",
						textColor = labelColor,
						style = AppTheme.typography.label.regular(),
					)
				}
				// The image sits at the end edge of its half and is scaled with FillWidth. Its
				// background is the same colour as the card, so any space the picture leaves
				// blends into the card.
				RemoteImage(
					model = data.image,
					modifier = Modifier
						.weight(1f)
						.align(Alignment.End)
						.backgroundColor(background),
					contentScale = ContentScale.FillWidth
				)
			}
		}
	)
}
