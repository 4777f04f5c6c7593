/*
 * Declares permission checks and requests that report their outcome through success and denial
 * callbacks. register must receive an ActivityResultCaller before the request methods can show a
 * system prompt.
 */
package app.permissions.core

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultCaller

interface PermissionManager {

    fun getStoragePermission(): String
    fun requestPermissions(
        context: Context?,
        permissions: List<String>,
        onSuccess: () -> Unit,
        onDenied: () -> Unit
    )

    fun shouldShowRationale(activity: Activity, permission: String): Boolean

    fun hasAllPermissions(context: Context?, permissions: List<String>): Boolean

    fun requestStoragePermission(context: Context?, onSuccess: () -> Unit, onDenied: () -> Unit)
    fun hasPermission(context: Context?, permission: String): Boolean

    /**
     * onDenied defaults to a no-op, so callers may pass only onSuccess.
     */
    fun requestLocationPermission(
        context: Context?,
        onSuccess: () -> Unit,
        onDenied: () -> Unit = {}
    )

    fun register(caller: ActivityResultCaller)
}
