/*
 * Shows the rate-seller button in a full-width box, placed bottom-start with 16 dp padding, and
 * fades and slides it in or out as visible changes. RateSellerButton is highlighted only until the
 * effect of the first composition runs; after that it stays unhighlighted.
 */
package by.zalrezo.messaging.ui.conversation.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.animation.ZalrezoFadeSlideAnimatedVisibility as fadeSlideAnimatedVisibility

import app.theme.tokens.ZalrezoTheme as AppTheme

/**
 * A view containing the "rate seller" button.
 *
 * @param visible - wether the view is visible or not
 * @param onClick - called when the button is clicked
 */
@Composable
fun MessageRateSellerView(
    visible: Boolean,
    onClick: () -> Unit,
) {
    AppTheme {
        // Starts true and is saved across recreation. Once the effect has set it to false, a
        // restored screen starts from false.
        var visibleState by rememberSaveable { mutableStateOf(true) }

        // Keyed on Unit, so this runs once when the view enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            visibleState = false
        }

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // Showing and hiding follow the visible parameter only; visibleState controls just the
            // highlight.
            fadeSlideAnimatedVisibility(
                visible = visible,
                modifier = Modifier.align(Alignment.BottomStart).padding(16.dp),
                content = {
                    RateSellerButton(highlighted = visibleState, onClick = onClick)
                }
            )
        }
    }
}
