/*
 * Adds two ColorScheme extension properties for a disclaimer card's fill and border. Each getter
 * picks one fixed ARGB value by isDark and builds a new ThemeColor on every read.
 */
package deactivation.compose

import androidx.compose.ui.graphics.Color
import app.theme2.ThemeColor
import app.theme2.ColorScheme

val ColorScheme.disclaimerCardPositive: ThemeColor
    get() = ThemeColor(
        Color(
            if (!isDark) {
                0xFFF3E8FB
            } else {
                0xFF371F4E
            },
        ),
    )

val ColorScheme.disclaimerCardBorderPositive: ThemeColor
    get() = ThemeColor(
        Color(
            if (!isDark) {
                0xFFCC98EE
            } else {
                0xFF945BAE
            },
        ),
    )
