/*
 * Shows the promo selection title view with a fixed title, inside the app theme.
 */
package by.zalrezo.re.listing.ui

import androidx.compose.runtime.Composable
import app.theme.tokens.ZalrezoTheme as AppTheme
import filter.ui.PromoSelectionTitleView

internal class PromoTitleContent(private val title: String) {

    @Composable
    fun Content() {
        AppTheme {
            PromoSelectionTitleView(title = title)
        }
    }
}
