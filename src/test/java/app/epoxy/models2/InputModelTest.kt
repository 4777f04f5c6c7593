/*
 * Checks under Robolectric that InputViewModel, bound through a real EpoxyViewHolder, updates the
 * input's focusability when the same holder is bound again with an item whose value stays "123"
 * but whose editable flag turns false. The layout settings_view_input is inflated once and the
 * second bind reuses it, as a recycled row would.
 */
package app.epoxy.models2

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.base.data.InputItem
import com.airbnb.epoxy.EpoxyViewHolder
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputModelTest {

    // A field rebound for an item whose value is already shown but which may no longer be edited gets locked.
    @Test
    fun aFieldWithItsValueShownTakesTheItemsEditableFlag() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(),
            by.zalrezo.resources.R.style.Theme_Zalrezo)
        val parent = FrameLayout(context)
        val view = LayoutInflater.from(context).inflate(R.layout.settings_view_input, parent, false)
        val holder = EpoxyViewHolder(parent, view, false)
        val listener = object : InputModel.InputListener2 {
            override fun onInputChanged(item: InputItem, value: String?) {}
        }
        // Each bind builds a new model with the same listener and an item that differs only in
        // editable.
        fun bind(editable: Boolean) = holder.bind(InputViewModel().listener(listener)
            .item(InputItem("vat", "123", R.string.settings_general_info_name, editable = editable)), null, emptyList(), 0)

        bind(editable = true)
        bind(editable = false)

        // A non-focusable edit text is what this check takes as locked.
        assertFalse(view.findViewById<InputView>(R.id.input).editText.isFocusable)
    }
}
