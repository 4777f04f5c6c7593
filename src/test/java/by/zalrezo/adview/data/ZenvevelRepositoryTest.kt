package by.zalrezo.adview.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.zenvevel.ZenvevelFacade
import by.zalrezo.core.common.coroutines.DispatcherProvider
import com.zenvevel.common.exception.ZenvevelInvalidModelURLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ad view's 3D model: the repository loads through the model service the facade hands out.
 * A link of another form (another scheme, a trailing slash) fails before any request is made.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZenvevelRepositoryTest {

    @Before
    fun setUp() {
        // The loader reports on the main dispatcher; run those reports in place.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        ZenvevelFacade.initialize(ApplicationProvider.getApplicationContext(), "user")
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
    }

    @Test
    fun `a link that is not a model link fails as an invalid model link`() = runBlocking {
        val repository = ZenvevelRepository(DispatcherProvider(), ZenvevelFacade.getState())

        for (link in listOf("http://3d.model.example/u/owner/id", "https://3d.model.example/u/owner/id/")) {
            val error = repository.getModel(link).exceptionOrNull()

            assertTrue(link, error is ZenvevelInvalidModelURLException)
        }
    }
}
