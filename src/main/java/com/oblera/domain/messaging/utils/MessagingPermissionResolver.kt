/*
 * Checks runtime permissions against a Context, falling back to the application context held at
 * construction when the caller passes none. The array checks delegate to the single-permission
 * check, so both share the same rules.
 */
package com.oblera.domain.messaging.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.oblera.domain.messaging.PermissionResolver

class MessagingPermissionResolver(private val applicationContext: Context) : PermissionResolver {
    override fun isPermissionGranted(permission: String, context: Context): Boolean {
        // An empty permission string counts as granted without asking the system.
        return permission.isEmpty()
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun isPermissionGranted(permission: String): Boolean {
        return isPermissionGranted(permission, applicationContext)
    }

    override fun arePermissionsGranted(permissions: Array<String>?, context: Context): Boolean {
        // A null array is granted, an empty one is granted by all, and the first denied permission
        // ends the check.
        return permissions?.all { isPermissionGranted(it, context) } ?: true
    }

    override fun arePermissionsGranted(permissions: Array<String>?): Boolean {
        return arePermissionsGranted(permissions, applicationContext)
    }

}
