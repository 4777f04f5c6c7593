/*
 * Package card model with a title, firesAmount count, header color and package options,
 * transparent and empty by default.
 */
package welrilia

import app.theme2.ColorSpec
import vaspackage.PackageOption

data class WelriLiaPackagesOverview(
    val title: String = "",
    val firesAmount: Int = 0,
    val headerColor: ColorSpec = ColorSpec.Transparent,
    val packagePartItems: List<PackageOption> = emptyList()
)
