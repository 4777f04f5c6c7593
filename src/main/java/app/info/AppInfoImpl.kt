/*
 * Answers the AppInfo queries for the app. Build flags and version values are fixed constants, the
 * network type is mapped from the current NetworkStateProvider state, and the cache directory and
 * theme mode come from the supplied Context. Because isDebugBuild is hardwired to false, event
 * tracking always reports enabled.
 */
package app.info

import android.content.Context
import by.zalrezo.core.android.utils.Android
import by.zalrezo.core.common.AppInfo
import by.zalrezo.core.network.NetworkState
import app.network3.NetworkStateProvider
import java.io.File

internal class AppInfoImpl(
    private val context: Context
) : AppInfo {
    override fun isDebugBuild(): Boolean {
        return false
    }

    /**
     * Ad event tracking is off in debug builds.
     */
    override fun isEventTrackingEnabled(): Boolean {
        return !isDebugBuild()
    }

    override fun getVersionName(): String {
        return "v4.0.1"
    }

    override fun getNetworkType(): AppInfo.NetworkType {
        // Reads the latest state value on each call; the when expression must cover all three
        // types, so adding a new type stops compilation here.
        return when (NetworkStateProvider.state.value.type) {
            NetworkState.Type.UNDEFINED -> AppInfo.NetworkType.UNDEFINED
            NetworkState.Type.WIFI -> AppInfo.NetworkType.WIFI
            NetworkState.Type.MOBILE -> AppInfo.NetworkType.MOBILE
        }
    }

    override fun getCacheDir(): File {
        return context.cacheDir
    }

    override fun isDarkModeEnabled(): Boolean {
        return false
    }

    override fun getMode(): AppInfo.Mode {
        return if (Android.isDarkThemeEnabled(context)) {
            AppInfo.Mode.DARK
        } else {
            AppInfo.Mode.LIGHT
        }
    }

    override fun getVersionCode(): Int {
        return 4001
    }
}
