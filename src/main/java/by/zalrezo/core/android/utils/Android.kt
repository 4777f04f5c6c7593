/*
 * Stateless helpers around Android platform calls: building and launching store, settings, email
 * and URI intents, showing and hiding the soft keyboard, setting system bar colors and light
 * flags, converting between dp, sp and px, and reading theme, process, version and package state.
 * Intent builders check resolveActivity first and return either null or a browser fallback.
 * Launchers instead catch ActivityNotFoundException, then log it, ignore it or retry with a web
 * URL. The light-bar helpers build on each other: setLightSystemBars applies both setters to the
 * window's decorView, and each setter delegates to its clear* counterpart when disabling. Nothing
 * is cached between calls, so no call order is required.
 */
package by.zalrezo.core.android.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDelegate
import kotlin.math.roundToInt
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import logging.ErrorLogger
import kotlin.io.readLines
import kotlin.text.Charsets

@Suppress("unused")
@SuppressLint("ObsoleteSdkInt")
object Android {
    fun isHuaweiDevice(): Boolean {
        return false
    }

    /**
     * Returns the market-scheme intent when some activity can handle it; otherwise it returns a
     * plain https-less web intent that has none of the task flags.
     */
    fun getGooglePlayIntent(context: Context): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=se.alvotia.belarus")).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            // OR-ing into flags has the same effect as addFlags. With MULTIPLE_TASK, NEW_DOCUMENT
            // opens the store in its own task, and NO_HISTORY keeps it out of the back stack once
            // the user leaves.
            flags = flags or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        }
        // find installed activity to handle intent
        return if (context.packageManager.resolveActivity(intent, 0) != null) {
            intent
        } else {
            // Google play app is not installed, trying to open google play store
            // in browser
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=${context.packageName}")
            )
        }
    }

    /**
     * NEW_TASK allows launching from a non-Activity context, and the other two flags keep the
     * settings screen out of the back stack and the recents list.
     */
    fun getAppSettingsIntent(context: Context): Intent =
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }

    /**
     * Returns null when there is no PackageManager or the wrapped CATEGORY_APP_EMAIL chooser
     * resolves to no activity; a null title is passed straight to createChooser.
     */
    fun createEmailAppChooser(context: Context, title: String?): Intent? {
        val emailIntent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_EMAIL)
        }.let {
            Intent.createChooser(it, title)
        }
        val packageManager: PackageManager? = context.packageManager
        return if (packageManager != null && emailIntent.resolveActivity(packageManager) != null) {
            emailIntent
        } else {
            null
        }
    }

    fun openAppInStore(context: Context, packageName: String?) {
        // A null package name launches nothing.
        packageName ?: return
        if (isHuaweiDevice()) {
            openInGooglePlay(context, packageName)
        } else {
            openAppGalleryDetails(context, packageName)
        }
    }

    /**
     * The market intent is tried first. If no store app handles it, the https store page is opened
     * instead; an ActivityNotFoundException from that second start is not caught and reaches the
     * caller.
     */
    fun openInGooglePlay(context: Context, packageName: String?) {
        val googlePlayIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            context.startActivity(googlePlayIntent)
        } catch (e: ActivityNotFoundException) {
            // Google play app is not installed, trying to open google play store
            // in browser
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .let {
                    context.startActivity(it)
                }
        }
    }

    fun openAppGallery(context: Context) {
        try {
            // A null intent from getAppStoreIntent means no handler was found, so nothing is
            // started.
            val intent = getAppStoreIntent(context) ?: return
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * If no app handles the appmarket scheme, the exception is swallowed and the call does
     * nothing.
     */
    fun openAppGalleryDetails(context: Context, packageName: String) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("appmarket://details?id=$packageName")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // App Gallery app is not installed
        }
    }

    /**
     * getGooglePlayIntent always returns an intent because it falls back to the web page, while
     * getAppGalleryIntent returns null when unresolved.
     */
    fun getAppStoreIntent(context: Context): Intent? = if (isHuaweiDevice()) {
        getGooglePlayIntent(context)
    } else {
        getAppGalleryIntent(context)
    }

    /**
     * Uses the same task flags as getGooglePlayIntent but has no browser fallback, so callers must
     * handle null.
     */
    fun getAppGalleryIntent(context: Context): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=se.alvotia.belarus"))
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_DOCUMENT

        // check if at least one App Gallery installed on the phone to avoid
        // ActivityNotFoundException
        if (context.packageManager.resolveActivity(intent, 0) == null) {
            ErrorLogger.logMessage("App Gallery not found")
            return null
        }
        return intent
    }

    fun isMainProcess(context: Context): Boolean {
        // The default process name equals the package name, so any secondary process whose name
        // adds a suffix to the package name yields false.
        return getProcessName() == context.packageName
    }

    fun getProcessName(): String? = Application.getProcessName()

    fun isAndroid13OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    fun isAndroid10OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun getVersionCode(context: Context): Long {
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        // longVersionCode combines the major and minor version code into a single long.
        return packageInfo.longVersionCode
    }

    fun showKeyboard(view: View?) {
        view ?: return
        try {
            // If view.context were null, casting null to the non-null InputMethodManager type
            // would throw; the catch below logs that exception.
            val imm = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        } catch (ignored: Exception) {
            ErrorLogger.logException(ignored)
        }
    }

    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        try {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // No focused view or no window token means there is no keyboard owner to hide, so the
            // call is skipped.
            if (activity.currentFocus?.windowToken != null) {
                imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
            }
        } catch (ignored: Exception) {
            ErrorLogger.logException(ignored)
        }
    }

    fun hideKeyboardForView(view: View?) {
        view ?: return
        try {
            val imm = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (ignored: Exception) {
            ErrorLogger.logException(ignored)
        }
    }

    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Only a channel that exists and has importance NONE yields false. An unknown channelId (null
     * channel) or any other importance counts as enabled.
     */
    fun isNotificationChannelEnabled(context: Context, channelId: String): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel = notificationManager.getNotificationChannel(channelId)
        val disableAll = channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE

        return !disableAll
    }

    fun setTransparentStatusBar(activity: Activity) {
        activity.window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Assigning instead of OR-ing replaces every existing systemUiVisibility flag,
            // including light status and navigation bar bits set earlier.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and TRANSLUCENT_STATUS cleared for this
            // color to take effect.
            statusBarColor = Color.TRANSPARENT
        }
    }

    fun setStatusBarColor(context: Context, color: Int) {
        // A context that is not itself an Activity instance, such as a wrapper around one, leaves
        // the color unchanged.
        val activity = context as? Activity
        val window = activity?.window
        (window)?.statusBarColor = color
    }

    fun clearLightStatusBar(view: View) {
        // AND-ing with the inverted bit clears only that flag. For example, 0x2010 with
        // LIGHT_STATUS_BAR (0x2000) cleared leaves 0x0010.
        view.apply { systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() }
    }

    fun clearLightNavigationBar(view: View) {
        view.apply { systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv() }
    }

    fun setLightNavigationBar(view: View?, enable: Boolean) {
        view ?: return
        if (enable) {
            view.apply {
                // OR keeps the other visibility flags set by earlier calls.
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        } else {
            clearLightNavigationBar(view)
        }
    }

    fun setLightStatusBar(view: View?, enable: Boolean) {
        view ?: return
        if (enable) {
            view.apply {
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            clearLightStatusBar(view)
        }
    }

    fun setLightSystemBars(
        activity: Activity,
        enable: Boolean,
    ) {
        // A failure in the status bar call skips the navigation bar call; both failures are only
        // logged.
        try {
            setLightStatusBar(activity.window.decorView, enable)
            setLightNavigationBar(activity.window.decorView, enable)
        } catch (ignored: Throwable) {
            ErrorLogger.logException(ignored)
        }
    }

    @JvmStatic
    fun dpToPxInt(value: Int): Int {
        // The result is scaled by system density and rounded half up. For example, 10dp at density
        // 2.625 gives 26.25, which rounds to 26.
        return (value * Resources.getSystem().displayMetrics.density).roundToInt()
    }

    @JvmStatic
    fun dpToPx(value: Float): Int {
        return (value * Resources.getSystem().displayMetrics.density).roundToInt()
    }

    @JvmStatic
    fun spToPx(value: Int): Int {
        // scaledDensity includes the user's font scale. At density 2 and font scale 1.3 it is 2.6,
        // so 14sp gives 36.4, which rounds to 36.
        return (value * Resources.getSystem().displayMetrics.scaledDensity).roundToInt()
    }

    fun pxToDp(value: Int): Int {
        // Rounding makes a round trip lossy. For example, 101px at density 2.625 gives 38.48,
        // which rounds to 38dp, and 38dp converts back to 100px.
        return (value / Resources.getSystem().displayMetrics.density).roundToInt()
    }

    fun readAssetText(context: Context, fileName: String): String {
        return try {
            // Joining the lines with "\n" turns every line ending into \n and drops a trailing
            // newline. A missing asset or read error is logged and returns an empty string.
            context.assets.open(fileName).bufferedReader(Charsets.UTF_8).readLines().joinToString("\n")
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            ""
        }
    }

    fun isGmsAvailable(context: Context): Boolean {
        return when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)) {
            // Missing, disabled or invalid services, and any other status, return false; an
            // updating or outdated install still counts as available.
            ConnectionResult.SUCCESS,
            ConnectionResult.SERVICE_UPDATING,
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> true

            else -> false
        }
    }

    fun isDarkThemeEnabled(context: Context): Boolean {
        // An explicit app-wide night mode overrides the system; otherwise the night bits of the
        // given context's configuration decide.
        when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> return true
            AppCompatDelegate.MODE_NIGHT_NO -> return false
            AppCompatDelegate.MODE_NIGHT_UNSPECIFIED,
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY -> {
                // The mask keeps only the night bits. For example, uiMode 0x21 (NIGHT_YES 0x20
                // plus TYPE_NORMAL 0x01) masked with 0x30 gives 0x20, so the result is true.
                return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
            }

            else -> return false
        }
    }

    /**
     * Below API 29 this returns false regardless of app mode. The theme is read from the
     * application context's configuration, not from the passed context.
     */
    fun isDarkThemeSupportedAndEnabled(context: Context): Boolean {
        return isAndroid10OrLater() &&
            isDarkThemeEnabled(context.applicationContext)
    }

    enum class Mode(val value: String) {
        DARK("dark"),
        LIGHT("light")
    }

    /**
     * Unlike isDarkThemeSupportedAndEnabled, this skips the API level check and uses the given
     * context directly.
     */
    fun getThemeMode(context: Context): Mode {
        return if (isDarkThemeEnabled(context)) {
            Mode.DARK
        } else {
            Mode.LIGHT
        }
    }

    fun openUri(context: Context, uri: Uri) {
        // If no app handles the URI it is silently ignored; other exceptions still propagate.
        val share = Intent(Intent.ACTION_VIEW, uri).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        try {
            context.startActivity(share)
        } catch (anfe: ActivityNotFoundException) {
            // NOP
        }
    }
}
