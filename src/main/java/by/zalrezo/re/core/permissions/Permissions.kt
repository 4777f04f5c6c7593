/*
 * Runs a caller's action once the needed runtime permissions are held. If all are already granted,
 * the action runs at once; otherwise it runs after a permission request reports that every one was
 * granted. Pending actions live in one shared map keyed by request code. The private
 * requestPermissions overloads fill this map, and onRequestPermissionResult drains it, so that
 * method must receive the code and grants of each finished request for a deferred action to run.
 * The public helpers only choose the permission list and the code.
 */
package by.zalrezo.re.core.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import by.zalrezo.re.core.utils.Android

object Permissions {

    /**
     * Read and write storage requests share code 1, so they also share one callback slot.
     */
    private const val PERMISSION_PHOTOS = 1
    private const val PERMISSION_CAMERA = 2
    private const val PERMISSION_MULTIPLE = 3

    /**
     * Holds one pending action per code, so a second request with the same code before its result
     * replaces the first action.
     */
    private val callbacks = HashMap<Int, () -> Unit>()

    fun isPermissionAvailable(context: Context?, permission: String): Boolean {
        // Below the version checked by Android.isJellyBeanOrLater, every permission counts as
        // granted; a null context counts as not granted.
        if (!Android.isJellyBeanOrLater()) return true
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun onRequestPermissionResult(permissionCode: Int, permissionGrants: IntArray) {
        // The action runs only when its code has a stored action and every grant is
        // PERMISSION_GRANTED. On denial the action stays stored until a later request with that
        // code replaces it.
        if (callbacks.containsKey(permissionCode) && isAllPermissionsAvailable(permissionGrants)) {
            callbacks[permissionCode]?.invoke()
            callbacks.remove(permissionCode)
        }
    }

    fun requestExternalStorage(fragment: Fragment, action: () -> Unit) =
        requestPermissions(fragment, listOf(Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_PHOTOS, action)

    fun requestWriteExternalStorage(activity: Activity, action: () -> Unit) =
        requestPermissions(activity, listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_PHOTOS, action)

    fun requestExternalStorage(activity: Activity, action: () -> Unit) =
        requestPermissions(activity, listOf(Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_PHOTOS, action)

    fun requestCamera(activity: Activity, action: () -> Unit) =
        requestPermissions(activity, listOf(Manifest.permission.CAMERA), PERMISSION_CAMERA, action)

    fun requestPermissions(activity: Activity, permissions: List<String>, action: () -> Unit) =
            requestPermissions(activity, permissions, PERMISSION_MULTIPLE, action)

    fun requestPermissions(fragment: Fragment, permissions: List<String>, action: () -> Unit) =
            requestPermissions(fragment, permissions, PERMISSION_MULTIPLE, action)

    private fun requestPermissions(fragment: Fragment, permission: List<String>,
                           permissionCode: Int, action: () -> Unit) {

        if (isAnyPermissionAvailable(fragment.context, permission)) {
            action.invoke()
        } else {
            callbacks[permissionCode] = action
            fragment.requestPermissions(permission.toTypedArray(), permissionCode)
        }
    }

    private fun requestPermissions(activity: Activity, permission: List<String>,
                                   permissionCode: Int, action: () -> Unit) {

        if (isAnyPermissionAvailable(activity, permission)) {
            action.invoke()
        } else {
            callbacks[permissionCode] = action
            // Activity.requestPermissions exists only from API 23, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(permission.toTypedArray(), permissionCode)
            }
        }
    }

    private fun isAllPermissionsAvailable(permissionGrants: IntArray): Boolean {
        // An empty grants array, as delivered when the request is cancelled, counts as not
        // granted.
        return permissionGrants.isNotEmpty() && permissionGrants.none { it != PackageManager.PERMISSION_GRANTED }
    }

    // True only when every listed permission is already granted.
    private fun isAnyPermissionAvailable(context: Context?, permissions: List<String>): Boolean {
        if (!Android.isJellyBeanOrLater()) return true
        // A null context fails every entry, so the request path is taken instead of running the
        // action.
        return permissions.none { context == null || ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
    }

}
