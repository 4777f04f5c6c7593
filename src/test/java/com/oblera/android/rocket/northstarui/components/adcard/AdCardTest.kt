/*
 * Checks that AdCard, given an ad image URI and then told to load, passes that URI to the
 * ImageLoader.Client it was given, once. The card is built in a ContextThemeWrapper over
 * Theme_Zalrezo, and the client records each URI it gets and reports success straight away through
 * its callback.
 */
package com.oblera.android.rocket.northstarui.components.adcard

import android.app.Application
import android.net.Uri
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.oblera.android.rocket.northstarui.ImageLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdCardTest {

    // A card given an image loader loads its ad image through that loader.
    @Test
    fun theAdImageLoadsThroughTheGivenLoader() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(),
            by.zalrezo.resources.R.style.Theme_Zalrezo)
        val card = AdCard(context)
        val loaded = mutableListOf<Uri>()
        card.setImageLoader(ImageLoader.Client { _, uri, _, callback ->
            loaded += uri
            callback.onSuccess()
        })
        val image = Uri.parse("https://example.org/ad.jpg")

        card.setAdImage(image)
        card.load()

        // A list of exactly one URI also means load made no second request.
        assertEquals(listOf(image), loaded)
    }
}
