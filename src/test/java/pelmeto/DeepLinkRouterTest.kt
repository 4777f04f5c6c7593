/*
 * Tests DeepLinkRouter.canNavigate against a Robolectric package manager, and isZalrezoHost
 * against sample addresses. With nothing installed, no link can open. After a browser with a view
 * activity and a Custom Tabs service is added, an outside page can open but the own page still
 * cannot, because that browser is not the preferred one.
 */
package pelmeto

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.browser.customtabs.CustomTabsService
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRouterTest {

    // Links open in a Custom Tab only when a browser serves them; the marketplace's own pages also
    // need the preferred browser. Only the exact own hosts count as own.
    @Test
    fun linksOpenInATabOnlyWithACapableBrowser() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val ownPage = "https://www.marketplace.example/item/1"
        val otherPage = "https://news.example.org/a"

        assertFalse(DeepLinkRouter.canNavigate(app, otherPage))

        // Through the shadow package manager, registers a browser activity for http and https
        // views and a Custom Tabs service in the same package.
        val packages = shadowOf(app.packageManager)
        val browser = ComponentName("org.other.browser", "org.other.browser.Main")
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
        val tabs = ComponentName("org.other.browser", "org.other.browser.Tabs")
        packages.addServiceIfNotPresent(tabs)
        packages.addIntentFilterForService(tabs, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))

        assertTrue(DeepLinkRouter.canNavigate(app, otherPage))
        assertFalse(DeepLinkRouter.canNavigate(app, ownPage))
        assertTrue(DeepLinkRouter.isZalrezoHost(ownPage))
        // A subdomain other than www is not an own host, and text that is not a URL gives false
        // rather than an error.
        assertFalse(DeepLinkRouter.isZalrezoHost("https://shop.marketplace.example/"))
        assertFalse(DeepLinkRouter.isZalrezoHost("not a url"))
    }
}
