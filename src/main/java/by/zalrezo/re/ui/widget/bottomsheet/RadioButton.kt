/*
 * An IconItem value for one radio option: its label, an optional icon and icon color, and a
 * single-line flag, compared by data-class equality.
 */
package by.zalrezo.re.ui.widget.bottomsheet

import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.labeled.IconItem
import app.theme2.ZalrezoColor

data class RadioButton(
    override val label: String,
    override val icon: ImageVector?,
    override val iconColor: ZalrezoColor?,
    override val singleLine: Boolean,
) : IconItem
