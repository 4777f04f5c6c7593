/*
 * Reads this app's own package info and version name, and returns null when the context lacks a
 * package manager or a package name.
 */
package app.util

import android.content.Context
import android.content.pm.PackageInfo

object PackageHelper {

    fun getVersionName(context: Context): String? {
        return getPackageInfo(context)?.versionName
    }

    /**
     * Returns package info
     */
    fun getPackageInfo(context: Context): PackageInfo? {
        val manager = context.packageManager
        val packageName = context.packageName

        return if (packageName != null && manager != null) {
            // Flags 0 requests only the basic fields.
            manager.getPackageInfo(packageName, 0)
        } else {
            null
        }
    }
}
