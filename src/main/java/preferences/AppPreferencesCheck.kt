/*
 * True only when the stored favourite-ads version is exactly the string "2".
 */
package preferences

import by.zalrezo.core.android.prefs.AppPreferences

class AppPreferencesCheck(
    private val appPreferences: AppPreferences
) {
    val isVariantTwo: Boolean
        get() = appPreferences.favouriteAdsVersion == "2"
}
