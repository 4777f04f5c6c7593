package menu

import app.menu.MenuComponent
import textmenu.Separator

/**
 * Identity check against the single Separator object; null is not a separator.
 */
fun MenuComponent?.isSeparator() = this === Separator
