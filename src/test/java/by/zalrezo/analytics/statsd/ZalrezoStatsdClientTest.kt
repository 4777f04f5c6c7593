/*
 * Checks the default tags ZalrezoStatsdClient attaches to metrics. It reads the private
 * defaultTags through reflection and passes an AppInfo stub whose debug and dark-mode flags are
 * set independently. Each case pairs opposite flags, so a build_type tag that followed the theme
 * would fail both.
 */
package by.zalrezo.analytics.statsd

import by.zalrezo.core.common.AppInfo
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

class ZalrezoStatsdClientTest {

    /**
     * Event tracking is on exactly when the build is not debug; version code 4001 and WIFI yield
     * the app_version and network tags.
     */
    private class Info(private val debugBuild: Boolean, private val darkMode: Boolean) : AppInfo {
        override fun isDebugBuild() = debugBuild
        override fun isEventTrackingEnabled() = !debugBuild
        override fun getVersionName() = "v4.0.1"
        override fun getVersionCode() = 4001
        override fun getNetworkType() = AppInfo.NetworkType.WIFI
        override fun getCacheDir() = File(".")
        override fun isDarkModeEnabled() = darkMode
        override fun getMode() = if (darkMode) AppInfo.Mode.DARK else AppInfo.Mode.LIGHT
    }

    /**
     * A new client per call, with defaultTags made accessible first.
     */
    @Suppress("UNCHECKED_CAST")
    private fun defaultTags(info: AppInfo): List<String> =
        ZalrezoStatsdClient::class.java.getDeclaredMethod("defaultTags").apply { isAccessible = true }
            .invoke(ZalrezoStatsdClient(info)) as List<String>

    // The tags sent with every metric name the build type, whatever the theme.
    @Test
    fun buildTypeTagFollowsTheBuildNotTheTheme() {
        assertEquals(listOf("app_version:4001", "build_type:release", "network:wifi"),
            defaultTags(Info(debugBuild = false, darkMode = true)))
        assertEquals(listOf("app_version:4001", "build_type:debug", "network:wifi"),
            defaultTags(Info(debugBuild = true, darkMode = false)))
    }
}
