/*
 * Shows a large accent-blue button labelled from the see-all-adverts string, padded 16dp on every
 * side, and calls onShowAllAdverts when pressed.
 */
package by.zalrezo.re.listing.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.resources.R
import button.ButtonSize
import button.zalrezoAccentBlueButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText

@Composable
fun SeeAllAdvertsButton(
    onShowAllAdverts: () -> Unit
) {
    // Padding sits on the Box rather than the button, so the button keeps the size
    // ButtonSize.Large gives it.
    Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)) {
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.listing_see_all_adverts),
            onClick = { onShowAllAdverts.invoke() },
            size = ButtonSize.Large,
            colors = zalrezoAccentBlueButtonColors()
        )
    }
}
