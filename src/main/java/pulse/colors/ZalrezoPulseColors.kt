/*
 * Holds the indicator colour chosen for one pulse colour token.
 */
package pulse.colors

import app.theme2.ZalrezoColor

internal data class ZalrezoPulseColors(
    val indicatorColor: ZalrezoColor,
)
