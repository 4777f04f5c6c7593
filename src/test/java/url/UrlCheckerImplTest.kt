package url

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UrlCheckerImplTest {

    private val checker = UrlCheckerImpl()

    // Deeplink handling: only a whole web address counts as one.
    @Test
    fun onlyAWholeWebAddressIsAWebUrl() {
        assertTrue(checker.isWebUrl("https://www.example.com/item/1?x=2"))
        assertFalse(checker.isWebUrl("see https://www.example.com"))
        assertFalse(checker.isWebUrl("not a link"))
    }

    // Query parameters: first value of a repeated name, empty for a valueless one; any utm key counts.
    @Test
    fun queryParametersAndUtmMarks() {
        assertEquals(
            mapOf("a" to "1", "b" to ""),
            checker.getQueryParams("https://example.com/p?a=1&a=2&b")
        )
        assertTrue(checker.hasUtmParams("https://example.com/p?utm_campaign="))
        assertFalse(checker.hasUtmParams("https://example.com/p?utm=1&source=2"))
    }
}
