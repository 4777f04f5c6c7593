package by.zalrezo.re.core.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt
import timber.log.Timber

@Suppress("DEPRECATION", "MemberVisibilityCanBePrivate")
object Android {

    @JvmStatic
    fun dp(value: Int): Int {
        return dp(value.toFloat())
    }

    @JvmStatic
    fun dp(value: Float): Int {
        // Multiplies by density and rounds to the nearest integer, e.g. 3 dp at density 2.75 is
        // 8.25, which becomes 8 px.
        return (value * Resources.getSystem().displayMetrics.density).roundToInt()
    }

    @JvmStatic
    fun sp(value: Int): Int {
        // scaledDensity includes the font scale, so 10 sp at density 2 with font scale 1.3 gives
        // 26 px.
        return (value * Resources.getSystem().displayMetrics.scaledDensity).roundToInt()
    }

    fun isJellyBeanOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
    }

    fun isLolipopOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

    fun isMarshmallowOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    fun isAndroidQorLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        try {
            val inputManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hiding needs the focused view's window token; with no focused view there is nothing
            // to hide, so the call is skipped.
            if (activity.currentFocus?.windowToken != null) {
                inputManager.hideSoftInputFromWindow(
                    activity.currentFocus?.windowToken, 0
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun hideKeyboard(view: View?) {
        view ?: return
        try {
            // A null context makes this cast throw, and the catch below logs the exception instead
            // of letting it propagate.
            val inputManager =
                view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun setLightStatusBar(
        view: View?,
        enable: Boolean
    ) {
        view ?: return
        // The light status bar flag exists only from API 23, so on older versions both enabling
        // and clearing do nothing.
        if (isMarshmallowOrLater()) {
            if (enable) {
                // ORs the flag in so any other system UI flags already set are kept.
                view.systemUiVisibility =
                    view.systemUiVisibility or SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                clearLightStatusBar(view)
            }
        }
    }

    private fun clearLightStatusBar(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var flags: Int = view.systemUiVisibility
            flags = flags and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            view.systemUiVisibility = flags
        }
    }

    fun makeStatusBarTransparent(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window
                .run {
                    // statusBarColor takes effect only with translucent status cleared and system
                    // bar backgrounds drawn by the window.
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // Replaces all system UI flags with layout-fullscreen so content draws under
                    // the transparent bar; a light status bar flag set earlier is dropped.
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    statusBarColor = Color.TRANSPARENT
                }
        }
    }

    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val status =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        // An outdated or updating Play services install still counts as available; any other
        // status, such as missing or disabled, gives false.
        return status == ConnectionResult.SUCCESS || status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED || status == ConnectionResult.SERVICE_UPDATING
    }

    fun getStatusBarHeightFromDimension(context: Context): Int {
        var result = 0
        try {
            // Looks up the platform status_bar_height dimen by name; if it is absent the id is 0
            // and the result stays 0.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) result = context.resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            Timber.e(e)
        }

        return result
    }

    fun openAppMarket(context: Context) {
        try {
            context.startActivity(openAppMarketIntent(context))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    fun openAppMarketIntent(context: Context): Intent {
        return openHuaweiAppGalleryIntent(context)
            ?: openGooglePlayIntent(context)
    }

    fun isGooglePlayMarketAvailable(context: Context): Boolean {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=se.alvotia.belarus")
        ).run {
            // resolveActivity returns null when no installed activity handles the URI, so a
            // non-null result means a store app is present.
            context.packageManager.resolveActivity(this, 0)
        } != null
    }

    fun isHuaweiAppGalleryAvailable(context: Context): Boolean {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("appmarket://details?id=se.alvotia.belarus")
        ).run {
            context.packageManager.resolveActivity(this, 0)
        } != null
    }

    private fun openHuaweiAppGalleryIntent(context: Context): Intent? {
        val uri = Uri.parse("appmarket://details?id=se.alvotia.belarus")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // NO_HISTORY keeps the store out of the back stack, and MULTIPLE_TASK with
            // NEW_DOCUMENT opens it in a separate task.
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                flags = flags or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            }
        }
        val isMatchingIntent = context.packageManager.resolveActivity(intent, 0)
        return if (isMatchingIntent == null) {
            Timber.e("App Gallery not found")
            null
        } else {
            intent
        }
    }

    private fun openGooglePlayIntent(context: Context): Intent {
        val uri = Uri.parse("market://details?id=se.alvotia.belarus")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                flags = flags or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            }
        }
        val isMatchingIntent = context.packageManager.resolveActivity(intent, 0)
        return if (isMatchingIntent == null) {
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "http://play.google.com/store/apps/details?id=${context.packageName}"
                )
            )
        } else {
            intent
        }
    }
}
