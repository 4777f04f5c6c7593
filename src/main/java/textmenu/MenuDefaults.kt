/*
 * A shared menu component whose fresh Any key equals no other key.
 */
package textmenu

internal object MenuDefaults : Separator(key = Any())
