/*
 * Decides whether a URL may open in a Custom Tabs browser, and holds one shared, mutable
 * navigation listener. canNavigate needs some Custom Tabs browser in every case, and needs the
 * preferred browser as well for hosts in the allowed list.
 */
package pelmeto

import android.content.Context
import app.injection.CustomTabsHelper
import logging.ErrorLogger
import java.net.URL

object DeepLinkRouter {

    var listener: NavigationListener? = null

    fun canNavigate(context: Context, url: String): Boolean {
        val hasCustomTabsBrowser = CustomTabsHelper.hasCustomTabsBrowser(context)
        if (!hasCustomTabsBrowser) return false
        return if (isZalrezoHost(url)) {
            CustomTabsHelper.isPreferredInstalled(context)
        } else {
            true
        }
    }

    fun isZalrezoHost(url: String): Boolean {
        // A malformed URL is reported and treated as outside the list.
        val hostName = try { URL(url).host } catch (ex: Exception) {
            ErrorLogger.report(ex)
            return false
        }
        // Hosts must match exactly; subdomains that are not listed don't count.
        return hostName in allowedHosts
    }

    private val allowedHosts = listOf(
        "www.marketplace.example",
        "marketplace.example",
        "support.marketplace.example",
        "pre.staging.example",
        "www.pre.staging.example"
    )
}
