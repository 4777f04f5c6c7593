/*
 * Checks grants directly and, for missing ones, launches the system multi-permission request
 * through a launcher created in register. Each launch stores its callbacks in pendingRequests
 * under a key built from the sorted permission names. When the result arrives, the same key built
 * from the result's names finds and removes the entry, then onSuccess or onDenied runs. register
 * must run before any request, otherwise the callbacks are stored but no prompt is shown. Location
 * denials also show a dialog that can open the app's settings screen.
 */
package app.permissions.core

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat as ContextPermissions
import androidx.core.app.ActivityCompat as ActivityPermissions
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialog
import by.zalrezo.resources.R
import logging.ErrorLogger

class PermissionManagerImpl : PermissionManager {

    /**
     * Set only by register; while it is null, launchPermissionRequest still records the pending
     * callbacks but launches nothing.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Keyed by joinPermissions; a second request for the same set before the first answers
     * replaces the earlier callbacks, so only the latest pair runs.
     */
    private val pendingRequests = mutableMapOf<String, PendingRequest>()

    override fun getStoragePermission(): String {
        // From API 33 (TIRAMISU) image access uses READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }

    override fun shouldShowRationale(
        activity: Activity,
        permission: String
    ): Boolean {
        return ActivityPermissions.shouldShowRequestPermissionRationale(activity, permission)
    }

    override fun hasAllPermissions(context: Context?, permissions: List<String>): Boolean {
        // An empty list yields true even for a null context, since all is true on no elements;
        // with any element, a null context yields false.
        return permissions.all {
            context != null && ContextPermissions.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun requestPermissions(
        context: Context?,
        permissions: List<String>,
        onSuccess: () -> Unit,
        onDenied: () -> Unit
    ) {
        launchPermissionRequest(context, onSuccess, onDenied, *permissions.toTypedArray())
    }

    override fun requestStoragePermission(
        context: Context?,
        onSuccess: () -> Unit,
        onDenied: () -> Unit
    ) {
        val permission = getStoragePermission()
        launchPermissionRequest(context, onSuccess, onDenied, permission)
    }

    override fun hasPermission(context: Context?, permission: String): Boolean {
        return context != null && ContextPermissions.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun requestLocationPermission(
        context: Context?,
        onSuccess: () -> Unit,
        onDenied: () -> Unit
    ) {
        launchPermissionRequest(
            context,
            onSuccess,
            { openSettingsThenCallback(context, onDenied) },
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    }

    override fun register(caller: ActivityResultCaller) {
        permissionLauncher = caller.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            onPermissionResult(result)
        }
    }

    private fun onPermissionResult(grantedPermissions: Map<String, @JvmSuppressWildcards Boolean>) {
        val permissions = grantedPermissions.values
        // No false value means all granted, so an empty result map counts as granted.
        val isAllGranted = !permissions.contains(false)
        // If no pending entry matches the result's key, neither callback runs.
        pendingRequests.remove(joinPermissions(grantedPermissions.keys))?.run {
            if (isAllGranted) {
                onSuccess()
            } else {
                onDenied()
            }
        }
    }

    private fun openSettingsThenCallback(context: Context?, onDenied: () -> Unit) {
        context?.run(::showSettingsDialog)
        // The dialog is not awaited: onDenied runs immediately after show, whatever the user
        // picks.
        onDenied()
    }

    private fun launchPermissionRequest(
        context: Context?,
        onSuccess: () -> Unit,
        onDenied: () -> Unit,
        vararg permissions: String
    ) {
        // A null context ends the call with no callback at all.
        context?.run {
            // Already granted: onSuccess runs synchronously and nothing is stored or launched.
            if (hasAllPermissions(this, permissions.toList())) {
                onSuccess()
            } else {
                // For example, FINE then COARSE and COARSE then FINE both sort to the same key,
                // which matches the result map's keys in any order.
                pendingRequests[joinPermissions(permissions.toList())] = PendingRequest(onSuccess, onDenied)
                permissionLauncher?.launch(arrayOf(*permissions))
            }
        }
    }

    // Sorted so that a request and its result map to the same key
    private fun joinPermissions(permission: Collection<String>) = permission.sorted().joinToString()

    private fun showSettingsDialog(context: Context?) {
        if (context == null) return
        AlertZalrezoDialog.Builder()
            .setTitle(context.getString(R.string.perm_dialog_rationale_title_location))
            .setBody(context.getString(R.string.perm_dialog_rationale_description_location))
            .setNegativeButton(context.getString(R.string.perm_dialog_rationale_cancel)) { dialog, _ ->
                onSettingsDialogCancel(dialog)
            }
            .setPositiveButton(R.string.perm_dialog_rationale_permit) { dialog, _ ->
                onSettingsDialogOpen(context, dialog)
            }
            .build()
            .show(context)
    }

    private fun onSettingsDialogOpen(context: Context, dialog: DialogInterface?) {
        // A failure to start the settings activity is logged, and the dialog is dismissed either
        // way.
        runCatching { context.startActivity(Android.getAppSettingsIntent(context)) }
            .onFailure { error -> ErrorLogger.log(error) }

        dialog?.dismiss()
    }

    private fun onSettingsDialogCancel(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    /**
     * Callback pair held in pendingRequests until the matching permission result arrives.
     */
    class PendingRequest(val onSuccess: () -> Unit, val onDenied: () -> Unit)
}
