/*
 * Groups the named text styles the app uses; DefaultStyle in AppStyles.kt supplies their values.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

data class AppStyle(
    val H5: TextStyle,
    val H4: TextStyle,
    val H3: TextStyle,
    val H2: TextStyle,
    val B3: TextStyle,
    val B2: TextStyle,
    val B1: TextStyle,
    val C2: TextStyle
)
