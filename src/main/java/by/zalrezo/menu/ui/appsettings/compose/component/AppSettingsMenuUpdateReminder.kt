/*
 * Embeds an update reminder plate view inside Compose. AndroidView runs the factory once to build
 * the view, size it and attach the close callback. It runs the update lambda on every
 * recomposition in which item changes, pushing item.state into the view.
 */
package by.zalrezo.menu.ui.appsettings.compose.component

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import by.zalrezo.mediator.widget.UpdateReminderPlateWidget
import by.zalrezo.menu.data.UpdateAppReminderMenuItem

@Composable
fun AppSettingsMenuUpdateReminder(
    modifier: Modifier = Modifier,
    item: UpdateAppReminderMenuItem,
    onUpdateReminderClosed: () -> Unit
) {
    // The plate is inset 16 dp at start, top and end and 8 dp at the bottom. getConstructor throws
    // if the class has no public Context constructor, so composition fails at that point.
    AndroidView(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        factory = {
            // The concrete widget lives in the update reminder module and is created reflectively
            val constructor =
                by.zalrezo.updatereminder.ui.UpdateReminderPlateWidget::class.java.getConstructor(Context::class.java)
            (constructor.newInstance(it) as UpdateReminderPlateWidget).apply {
                // Width matches the parent and height wraps the plate's content.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The close callback is registered only when the view is first created.
                setOnCloseListener(onUpdateReminderClosed)
            }
        },
        update = {
            it.setState(item.state)
        }
    )
}
