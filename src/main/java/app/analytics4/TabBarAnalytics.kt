/*
 * Turns a tab bar menu item id into two analytics strings, a click label and an element id. The
 * post-ad button gets its own fixed strings, while the other tabs share a suffix or prefix. For
 * example, menu_favorites gives "Favorites Tab Bar Click" and "account:tabbar:element:favorites".
 */
package app.analytics4

import by.zalrezo.main.R

fun Int.getTabBarClickName(): String = getTabBarClickLabel()

fun Int.getTabBarElementId(): String = getTabBarAnalyticsId()

/**
 * Any id not listed falls through to "Unknown Main Menu Tab Bar Click".
 */
fun Int.getTabBarClickLabel() = when (this) {
    R.id.menu_add -> "Post an ad button clicked"
    else -> when (this) {
        R.id.menu_listing -> "Listing"
        R.id.menu_market -> "Acme Shop"
        R.id.menu_favorites -> "Favorites"
        R.id.menu_messages -> "Messages"
        R.id.menu_profile -> "Profile"
        else -> "Unknown Main Menu"
    } + " Tab Bar Click"
}

fun Int.getTabBarAnalyticsId(): String = when (this) {
    R.id.menu_add -> "tabbar:element:post_ad_button"
    else -> "account:tabbar:element:" + when (this) {
        R.id.menu_listing -> "listing"
        R.id.menu_market -> "acme-shop"
        R.id.menu_favorites -> "favorites"
        R.id.menu_messages -> "messages"
        R.id.menu_profile -> "profile"
        else -> "unknown"
    }
}
