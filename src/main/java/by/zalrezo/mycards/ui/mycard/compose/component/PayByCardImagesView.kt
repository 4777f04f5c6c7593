/*
 * Draws four icons from icons.IconDefaults side by side in one row, anchored to the top start of a
 * full-width box.
 */
package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.belcardIcon
import app.icons.Maestro
import app.icons.Mastercard
import app.icons.getVisaIcon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew

@Composable
fun PayByCardImagesView(modifier: Modifier = Modifier) {
    // Full width comes from the caller's modifier; the row only wraps its content, so it stays at
    // the start edge.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Vertical centering lines up icons of unequal height, 8 dp apart.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Call order sets the left-to-right display order.
            ZalrezoImageNew(icons.IconDefaults.getVisaIcon())
            ZalrezoImageNew(icons.IconDefaults.Mastercard)
            ZalrezoImageNew(icons.IconDefaults.Maestro)
            ZalrezoImageNew(icons.IconDefaults.belcardIcon)
        }
    }
}
