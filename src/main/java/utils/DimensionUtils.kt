package utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import by.zalrezo.core.android.utils.Android
import by.zalrezo.core.common.AppInfo

/**
 * View and device helpers that have no counterpart in [Android]; the rest of the old calls go to
 * [Android] directly.
 */
object DimensionUtils {

    /**
     * Share of the root view height the visible frame must lose before the keyboard counts as shown.
     */
    private const val KEYBOARD_HEIGHT_RATIO = 0.15

    /**
     * From Android 11 the root window insets report the IME visibility directly.
     */
    fun hasInsetsApi(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * Older-API fallback: the keyboard is taken as shown when the visible window frame ends well
     * above the bottom of the root view.
     */
    fun isKeyboardShown(view: View): Boolean {
        val root = view.rootView
        val visibleFrame = Rect()
        root.getWindowVisibleDisplayFrame(visibleFrame)
        val hiddenHeight = root.height - visibleFrame.bottom
        return hiddenHeight > root.height * KEYBOARD_HEIGHT_RATIO
    }

    /**
     * True when either the fine or the coarse location permission is granted.
     */
    fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    fun deviceInfo(context: Context): DeviceInfo = DeviceInfo(context)

    class DeviceInfo(private val context: Context) {

        /**
         * The theme name sent as X-App-Mode, read the same way as AppInfo.getMode.
         */
        fun appMode(): String =
            if (Android.isDarkThemeEnabled(context)) AppInfo.Mode.DARK.value else AppInfo.Mode.LIGHT.value
    }
}
