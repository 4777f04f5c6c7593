/*
 * Renders the my-cards action that starts adding a card: a medium button with a plus icon, the
 * add-card label and accent green colors, which forwards each tap to the caller.
 */
package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.ButtonSize
import button.zalrezoAccentGreenButtonColors as kufarAccentGreenButtonColors
import by.zalrezo.resources.R
import icons.Add
import icons.IconHolderB
import icons.ZalrezoIcon

@Composable
fun AddNewCardButtonView(
    modifier: Modifier = Modifier,
    onAddNewCardClick: () -> Unit,
) {
    // The 16 dp horizontal padding is chained after the caller's modifier, so it always applies
    // inside whatever the caller sets.
    ZalrezoButtonNewWithText(
        text = stringResource(R.string.mycards_add_card),
        startIcon = ZalrezoIcon(IconHolderB.Add),
        size = ButtonSize.Medium,
        colors = kufarAccentGreenButtonColors(),
        modifier = modifier.padding(horizontal = 16.dp),
        onClick = { onAddNewCardClick() }
    )
}
