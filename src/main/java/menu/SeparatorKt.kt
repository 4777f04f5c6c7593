package menu

import menuitems.MenuComponent
import menuitems.Separator

/**
 * Identity check against the single Separator object; null is not a separator.
 */
fun MenuComponent?.isSeparator() = this === Separator
