/*
 * Implements UserProfileNavigator by delegating both intent builders to ShopActivity, one keyed by
 * a String user id and one by a Long.
 */
package app.shop

import android.content.Context
import android.content.Intent

import app.navigation.UserProfileNavigator

import by.zalrezo.userpofile.ui.shop.ShopActivity

internal class ShopNavigatorImpl : UserProfileNavigator {
    override fun createProfileIntent(context: Context, userId: String): Intent =
        ShopActivity.shopIntent(context, userId)

    override fun createIntentForUser(context: Context, userId: Long): Intent =
        ShopActivity.customShopIntent(context, userId)
}
