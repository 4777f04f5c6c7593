/*
 * Checks that the settings repository loads the app settings from a local replacement server over
 * a real OkHttp client and writes the values the app reads later into preferences. Each test
 * starts the server before it runs and stops it afterwards. The repository is built from the same
 * preferences the assertions read, a BlocketAppSettingsApi and an AppSettingsApi on one client.
 * serveSettings stores a JSON document on the server before the repository asks for it. The second
 * test relies on the repository trying a second host and, when every host fails, returning Failure
 * without writing anything.
 */
package by.zalrezo.splash.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.android.utils.Android
import by.zalrezo.splash.backend.AppSettingsApi
import by.zalrezo.splash.backend.BlocketAppSettingsApi
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSettingsRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val client = OkHttpClient()
    /**
     * The repository writes into these preferences and the assertions read them back, so both
     * sides see the same SharedPreferences file.
     */
    private val preferences = AppPreferences(app.getSharedPreferences("settings-test", Context.MODE_PRIVATE))
    private lateinit var base: String

    @Before
    fun startServer() {
        // The server's base URL is kept because serveSettings and the second test's api.base.url
        // values are built from it.
        base = ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ReplacementServer.stop()
    }

    /**
     * The default settings API is created at call time. The second test passes in one it built
     * while api.base.url pointed at a path that does not exist.
     */
    private fun repository(settingsApi: AppSettingsApi = AppSettingsApi.create(client)) = AppSettingsRepository(
        preferences,
        BlocketAppSettingsApi.create(client),
        settingsApi,
        object : app.core.ApplicationProvider {
            override fun getApplication() = app
        }
    )

    private fun serveSettings(json: String) {
        // The PUT goes through the same client, and close releases the response. The test relies
        // on the server answering later reads of content/version.json with this document.
        client.newCall(
            Request.Builder().url(base + "content/version.json")
                .put(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }

    // The splash loads the settings and keeps what the app reads later; messaging is off below its version.
    @Test
    fun loadedSettingsAreStored() = runBlocking {
        // Versions are written relative to the build, so the checks hold for any version code.
        // With build 40, the messaging cutoff is "41" and the soft update version is "43".
        val build = Android.getVersionCode(app)
        serveSettings(
            """{"android_taxonomy_version": 5, "android_mc_disabled_version": "${build + 1}",
               "android_ad_insertion_re_images_limit": "7", "android_soft_update_version": "${build + 3}"}"""
        )

        val result = repository().loadAndSaveAppSettings()

        // softUpdateVersion comes back as the string that was served, build + 3.
        assertEquals("${build + 3}", (result as AppSettingsRepository.AppSettingsResult.Success).settings.softUpdateVersion)
        assertEquals(5, preferences.taxonomyVersion)
        // Messaging is off because the build is below android_mc_disabled_version (build + 1).
        assertFalse(preferences.mcEnabled)
        // The limit is served as the string "7" and is stored as the number 7.
        assertEquals(7, preferences.adInsertionReImageLimit)
    }

    // When the content host fails the settings come from the second host; when both fail nothing is stored.
    @Test
    fun theSecondHostIsAskedWhenTheFirstFailsAndNothingIsStoredWhenBothFail() = runBlocking {
        // The property points at the missing path only while this API is created. It is restored
        // at once so the APIs created in repository() use the working base.
        System.setProperty("api.base.url", base + "missing/")
        val brokenContentHost = AppSettingsApi.create(client)
        System.setProperty("api.base.url", base)

        assertTrue(repository(brokenContentHost).loadAndSaveAppSettings() is AppSettingsRepository.AppSettingsResult.Success)

        // A known value is stored first, so the final assertion can show that a failed load leaves
        // stored settings untouched.
        preferences.adInsertionReImageLimit = 3
        val offline = repository()
        // The server stops after the repository is built, so every request it makes fails.
        ReplacementServer.stop()
        val failure = offline.loadAndSaveAppSettings()
        assertTrue(failure is AppSettingsRepository.AppSettingsResult.Failure)
        // The failure carries the error that caused it.
        assertTrue((failure as AppSettingsRepository.AppSettingsResult.Failure).error != null)
        assertEquals(3, preferences.adInsertionReImageLimit)
    }
}
