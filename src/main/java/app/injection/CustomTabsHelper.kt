/*
 * Finds a browser package that offers a Custom Tabs service and builds Custom Tab intents aimed at
 * it. getPreferredPackage first probes the two listed packages, then scans every activity that
 * handles a web URL. It stores its first non-null answer in cachedPackage, which createIntent and
 * isPreferredInstalled also read through it. hasCustomTabsBrowser runs its own scan and neither
 * reads nor updates the cache.
 */
package app.injection

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat as ContextResources
import by.zalrezo.re.ui.R
import logging.ErrorLogger

object CustomTabsHelper {

    /**
     * Once set, it is returned without asking PackageManager again, so a browser installed or
     * removed later is not seen while this object lives; a null answer is never kept.
     */
    private var cachedPackage: String? = null

    /**
     * Probed in this order, so when both packages offer the service the first one is chosen.
     */
    private val PREFERRED_PACKAGES = listOf("com.android.chrome", "com.chrome.beta")

    private fun findServicePackage(context: Context): String? {
        val packageManager = context.packageManager
        for (pkg in PREFERRED_PACKAGES) {
            val intent = Intent().apply {
                action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                setPackage(pkg)
            }
            if (packageManager.resolveService(intent, 0) != null) {
                return pkg
            }
        }
        return null
    }

    fun getPreferredPackage(context: Context): String? {
        cachedPackage?.let {
            return it
        }
        val service = findServicePackage(context)
        if (null != service) {
            cachedPackage = service
            return service
        }
        val packageManager = context.packageManager
        val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com"))
        // Package of the default handler for web URLs; null when nothing resolves.
        val packageName = packageManager.resolveActivity(urlIntent, 0)?.activityInfo?.packageName
        @SuppressLint("QueryPermissionsNeeded")
        val services = packageManager.queryIntentActivities(urlIntent, 0)
        val servicesPackages = ArrayList<String>()
        for (info in services) {
            val serviceIntent = Intent().apply {
                action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                setPackage(info.activityInfo.packageName)
            }
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                servicesPackages.add(info.activityInfo.packageName)
            }
        }
        when {
            servicesPackages.isEmpty() -> cachedPackage = null
            servicesPackages.size == 1 -> cachedPackage = servicesPackages[0]
            !TextUtils.isEmpty(packageName) && !hasBrowsableFilter(context, urlIntent)
                    && servicesPackages.contains(packageName) -> cachedPackage = packageName
            servicesPackages.contains("com.android.chrome") -> cachedPackage = "com.android.chrome"
            servicesPackages.contains("com.chrome.beta") -> cachedPackage = "com.chrome.beta"
        }
        return cachedPackage
    }

    /**
     * True as soon as one resolved activity has a filter naming at least one data authority and at
     * least one data path. It is false for an empty result and when PackageManager throws a
     * RuntimeException, which is logged.
     */
    private fun hasBrowsableFilter(context: Context, urlIntent: Intent): Boolean {
        try {
            val packageManager = context.packageManager
            @SuppressLint("QueryPermissionsNeeded")
            val resolvesInfos = packageManager.queryIntentActivities(urlIntent, PackageManager.GET_RESOLVED_FILTER)
            if (resolvesInfos.isEmpty()) return false
            for (info in resolvesInfos) {
                val filter = info.filter ?: continue
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                if (info.activityInfo == null) continue
                return true
            }
        } catch (e: RuntimeException) {
            ErrorLogger.LoggerInstance.log(e)
        }
        return false
    }

    fun isPreferredInstalled(context: Context): Boolean {
        // A null package is not in the list, so this is false when no Custom Tabs browser is
        // found.
        return getPreferredPackage(context) in PREFERRED_PACKAGES
    }

    fun hasCustomTabsBrowser(context: Context): Boolean {
        val packageManager: PackageManager = context.packageManager
        // The http URI has an empty host and only serves to list browsable activities; any one
        // whose package also resolves the Custom Tabs service makes the result true.
        val queryIntent = Intent().setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))
        @SuppressLint("QueryPermissionsNeeded")
        val resolveInfoList = packageManager.queryIntentActivities(queryIntent, 0)
        for (info in resolveInfoList) {
            val serviceIntent = Intent().apply {
                action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                setPackage(info.activityInfo.packageName)
            }
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                return true
            }
        }
        return false
    }

    @SuppressLint("ResourceType")
    fun createIntent(context: Context, uri: Uri, headers: Bundle?, session: CustomTabsSession?): Intent? {
        return try {
            // Both toolbars take R.color.toolbar_background as their default colors.
            val colorSchemeParams = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextResources.getColor(context, R.color.toolbar_background))
                .setSecondaryToolbarColor(ContextResources.getColor(context, R.color.toolbar_background))
                .build()
            val intent = CustomTabsIntent.Builder(session)
                .setDefaultColorSchemeParams(colorSchemeParams)
                .build().intent
            // Pins the tab to the cached or newly found package; a null package leaves the target
            // open to any matching activity.
            intent.setPackage(getPreferredPackage(context))
            // extra HTTP headers sent by the browser with the initial request
            intent.putExtra("com.android.browser.headers", headers)
            intent.data = uri
            // Null when no installed activity accepts the intent, which makes callers fall back to
            // the in-app web fragment.
            if (intent.resolveActivity(context.packageManager) != null) intent else null
        } catch (e: Throwable) {
            // Any failure while building the intent is logged, and the caller receives null
            // instead.
            ErrorLogger.LoggerInstance.log(e)
            return null
        }
    }
}
