/*
 * Shows one full-width line of secondary-colored body text, padded 16dp sideways and 12dp
 * vertically, made from a counter string resource with the count filled in.
 */
package app.shop.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R

@Composable
fun ListingCounterHeader(count: Int) {
    // The count is the resource's format argument, so the resource text decides how the number is
    // worded.
    ZalrezoTextNew(
        stringResource(R.string.up_shop_listing_counter, count),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = ZalrezoTheme.colors.text.neutral.secondary,
        style = ZalrezoTheme.typography.body,
    )
}
