/*
 * A closed set of one-off menu effects: open the phone update screen or trigger the update badge.
 */
package app.menu2

sealed class MenuEffect {
    data object OpenPhoneUpdateScreen : MenuEffect()
    data object TriggerUpdateBadge : MenuEffect()
}
