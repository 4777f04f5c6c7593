/*
 * Builds the Kuf block: a described Kuf point, an outline button that reports
 * SwitcherAction.BuyKufs, and a title line stating how many Kufs are in the pocket.
 */
package raltavio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons4.KufCoin
import icons.VasIcons
import app.raltavio.SwitcherAction
import app.theme.tokens.ZalrezoTheme
import button.zalrezoOutlineBlackButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import androidx.compose.ui.res.pluralStringResource
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer

@Composable
fun RaltaVioKufBlock(kufCount: Int, onActionClicked: (SwitcherAction) -> Unit) {
	// The count is passed twice: once to choose the plural form and once as the format argument,
	// so a zero or negative kufCount still picks a plural form and prints as given.
	val titleText = stringResource(by.zalrezo.resources.R.string.vas_raltavio_pay_kuf_in_pocket) + " " + pluralStringResource(by.zalrezo.resources.R.plurals.vas_kufs, count = kufCount, kufCount)

	// Uses the same 16dp/24dp insets as the description block, so the blocks line up.
	Column(modifier = Modifier
		.fillMaxWidth()
		.padding(horizontal = 16.dp, vertical = 24.dp)) {
		raltaVioDescriptionItem(
			icon = VasIcons.KufCoin,
			titleRes = by.zalrezo.resources.R.string.vas_raltavio_pay_kuf,
			subtitleRes = by.zalrezo.resources.R.string.vas_raltavio_pay_kuf_description
		)
		// 16dp separates the item from the button, and 12dp separates the button from the title
		// line.
		ZalrezoBackgroundSpacer(height = 16.dp)
		// The start inset places the button under the title column of the item above.
		ZalrezoButtonNewWithText(
			modifier = Modifier.padding(start = 64.dp),
			text = stringResource(id = by.zalrezo.resources.R.string.vas_raltavio_pay_kuf_increase_pocket),
			colors = zalrezoOutlineBlackButtonColors(),
			onClick = { onActionClicked(SwitcherAction.BuyKufs) }
		)
		ZalrezoBackgroundSpacer(height = 12.dp)
		// titleText joins the two strings with a space, so with kufCount 3 it reads the pocket
		// label, a space, then the plural form chosen for 3 with 3 filled in.
		zalrezoText(
			text = titleText,
			modifier = Modifier.padding(start = 64.dp),
			color = ZalrezoTheme.colors.text.neutral.primary,
			textStyle = ZalrezoTheme.typography.title
		)
	}
}
