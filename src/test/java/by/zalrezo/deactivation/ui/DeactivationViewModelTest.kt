package by.zalrezo.deactivation.ui

import android.app.Application
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeactivationViewModelTest {

    /** A confirmed deactivation sends the event on which the screen shows its success dialog. */
    @Test
    fun confirmingTheDeactivationEmitsTheSuccessEvent() {
        val viewModel = DeactivationViewModel()
        viewModel.confirmDeactivation()
        assertNotNull(viewModel.successEvent.value?.data)
    }
}
