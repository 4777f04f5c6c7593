/*
 * Checks ErrorHandler.reportError against a stub AppInfo whose debug flag and dark mode can be
 * set: in a release build the call returns normally, in a debug build it throws the very same
 * exception object.
 */
package app.retry

import by.zalrezo.core.common.AppInfo
import java.io.File
import java.io.IOException
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

class ErrorHandlerTest {

    /**
     * Only debugBuild and darkMode vary; event tracking is the opposite of debugBuild and the
     * other values are fixed.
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

    // A release build only logs a reported error, whatever the theme; a debug build rethrows it.
    @Test
    fun reportedErrorIsRethrownOnlyInADebugBuild() {
        ErrorHandler(Info(debugBuild = false, darkMode = true)).reportError(IOException("offline"))

        val error = IOException("offline")
        try {
            ErrorHandler(Info(debugBuild = true, darkMode = false)).reportError(error)
            // Reached only if reportError returned without throwing.
            fail("a debug build rethrows the reported error")
        } catch (e: IOException) {
            // assertSame checks identity, so a new IOException with the same message would fail
            // here.
            assertSame(error, e)
        }
    }
}
