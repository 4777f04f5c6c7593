/*
 * Reads the version name from the PackageManager entry for the app's own package, returning null
 * when the manager, package name or version name is missing.
 */
package by.zalrezo.re.core.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object AppProperties {

    fun getAppVersion(context: Context): String? {
        return getPackageInfo(context)?.versionName
    }

    private fun getPackageInfo(ctx: Context): PackageInfo? {
        val manager: PackageManager? = ctx.packageManager
        val packageName: String? = ctx.packageName
        return if (packageName != null && manager != null) {
            @Suppress("DEPRECATION")
            manager.getPackageInfo(packageName, 0)
        } else null
    }
}
