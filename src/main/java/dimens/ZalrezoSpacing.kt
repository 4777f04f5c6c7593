package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing tokens of the design set.
 */
public object ZalrezoSpacing {

    /** Gap between neighbouring rows of a list of options (checkbox and radio groups). */
    public val listItemSpacing: Dp = 8.dp
}
