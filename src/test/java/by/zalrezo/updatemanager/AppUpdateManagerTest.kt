/*
 * Checks how the update manager classifies the current build against soft and forced update
 * versions given relative to the app's version code, as the splash does with the versions in the
 * app settings.
 */
package by.zalrezo.updatemanager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import by.zalrezo.core.android.utils.Android
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager.UpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateManagerTest {

    // The splash asks this for the update type of the versions in the app settings: a forced update blocks entry.
    @Test
    fun aBuildBelowTheForcedVersionMustUpdateBelowTheSoftOneMayAndOtherwiseGoesOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val build = Android.getVersionCode(app)
        val manager = DefaultAppUpdateManager.obtain(app)

        // The forced version is above the build, so FORCE wins even though the soft version is
        // higher still.
        assertEquals(UpdateType.FORCE, manager.getUpdateType(softUpdateVersion = build + 2, forceUpdateVersion = build + 1))
        // The forced version equals the build and so does not count. The soft version, one above,
        // gives SOFT.
        assertEquals(UpdateType.SOFT, manager.getUpdateType(softUpdateVersion = build + 1, forceUpdateVersion = build))
        // When both versions equal the build there is no update, so a version must be strictly
        // above the build to trigger one.
        assertNull(manager.getUpdateType(softUpdateVersion = build, forceUpdateVersion = build))
    }
}
