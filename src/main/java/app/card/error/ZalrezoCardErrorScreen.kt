/*
 * Shared layout for the card error screens: a centered column holding an image, a title, an
 * annotated description and one button. Two weighted spacers split the leftover height, and the
 * button's click calls back to the caller.
 */
package app.card.error

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import compose.widgets.dividers.ZalrezoSpacer
import ui.typography.emphasized
import ui.typography.regular

@Composable
fun ZalrezoCardErrorScreen(
	title: Int,
	description: AnnotatedString,
	buttonText: Int,
	sendUiEvent: () -> Unit,
) {
	// The 16 dp padding applies on all four sides.
	Column(
		modifier = Modifier.padding(16.dp),
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		// Weights 0.6 above and 1 below split the free height 0.6/1.6. That puts 37.5% above the
		// image and 62.5% above the button, so the content sits above the center.
		ZalrezoSpacer(modifier = Modifier.weight(.6f))

		ZalrezoResourceImage(R.drawable.ic_cat_zero_results)

		// Fixed gaps: 54 dp under the image and 8 dp between the title and the description.
		ZalrezoBackgroundSpacer(height = 54.dp)

		zalrezoText(
			text = stringResource(title),
			style = ZalrezoTheme.typography.heading.emphasized(),
			textAlign = TextAlign.Center,
		)

		ZalrezoBackgroundSpacer(height = 8.dp)

		annotatedText(
			text = description,
			textAlign = TextAlign.Center,
			style = ZalrezoTheme.typography.body.regular(),
		)

		ZalrezoSpacer(modifier = Modifier.weight(1f))

		// The button is the only interactive element, and it invokes sendUiEvent with no
		// arguments.
		ZalrezoButtonNewWithText(
			text = stringResource(buttonText),
			onClick = { sendUiEvent.invoke() }
		)
	}
}
