/*
 * Picks the menu's profile info block from two feature-toggle configs and localizes its strings to
 * the app locale. An enabled Android-only config is checked against the device SDK level and wins.
 * Otherwise an enabled regular config is checked against the app version code. Any failure yields
 * null.
 */
package by.zalrezo.menu.data

import android.os.Build
import app.device.LocaleSource
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.common.AppInfo
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.feature.toggles.entities.MenuProfileSupportedVersionConfig
import by.zalrezo.feature.toggles.entities.ProfileInfoConfig
import by.zalrezo.feature.toggles.entities.ProfileInfoConfigCommon

class MenuProfileResolver(
    private val appLocale: LocaleSource,
    private val appInfo: AppInfo
) {
    // Expects [operator, version], e.g. ">=" and "30"
    fun isVersionSupported(constraint: List<String> , comparedVersion: Int): Boolean {
        // A rule without exactly two parts, such as ">=" alone, never matches.
        if (constraint.size != 2) return false

        // Unknown operators give false. A non-numeric number throws from toInt, and
        // resolveMenuInfo catches that.
        return when (constraint.first()) {
            "<"  -> comparedVersion < constraint.last().toInt()
            ">"  -> comparedVersion > constraint.last().toInt()
            "<=" -> comparedVersion <= constraint.last().toInt()
            ">=" -> comparedVersion >= constraint.last().toInt()
            else -> false
        }
    }

    fun toMenuInfo(
        commonConfig: ProfileInfoConfigCommon
    ): MenuInfoData {
        return MenuInfoData(
            title = commonConfig.title.localizeString(appLocale)!!,
            description = commonConfig.description.localizeString(appLocale)!!,
            link = commonConfig.link,
            linkText = commonConfig.linkText.localizeString(appLocale)
        )
    }

    fun resolveMenuInfo(): MenuInfoData? {
        val androidOnlyConfig = FeatureToggles.MENU_PROFILE_SUPPORTED_ANDROID_INFO.value
        val regularConfig = FeatureToggles.MENU_PROFILE_REGULAR_INFO.value

        if (androidOnlyConfig == null && regularConfig == null) {
            return null
        }

        // An enabled Android-only config returns here even when its rule fails, so the regular
        // config is then never consulted.
        if (androidOnlyConfig != null && androidOnlyConfig.profileInfoConfigCommon.enabled) {
            return try {
                val config = androidOnlyConfig.profileInfoConfigCommon

                val info = toMenuInfo(config)
                val isSupported =
                    androidOnlyConfig.versionAndroid.split("_")
                        .let { isVersionSupported(it, Build.VERSION.SDK_INT) }

                if (isSupported) info else null
            } catch (e: Throwable) {
                null
            }
        }

        // Reached only when the Android-only config is absent or disabled.
        if (regularConfig != null && regularConfig.profileInfoConfigCommon.enabled) {
            return try {
                val config = regularConfig.profileInfoConfigCommon

                val info = toMenuInfo(config)
                val isSupported =
                    regularConfig.versionApp.split("_")
                        .let { isVersionSupported(it, appInfo.versionCode) }

                if (isSupported) info else null
            } catch (e: Throwable) {
                null
            }
        }

        return null
    }
}
