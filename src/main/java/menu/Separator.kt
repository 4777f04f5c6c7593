/*
 * Treats a component as a separator only when it is that exact object; null yields false.
 */
package menu

import textmenu.Separator as MenuComponent
import textmenu.MenuDefaults as Separator

fun MenuComponent?.isSeparator() = this === Separator
