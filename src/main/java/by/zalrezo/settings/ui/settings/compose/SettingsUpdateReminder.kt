/*
 * Shows a view-based update reminder plate inside Compose.
 */
package by.zalrezo.settings.ui.settings.compose

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import by.zalrezo.mediator.widget.UpdateReminderPlateWidget
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.settings.data.SettingsItem

@Composable
fun SettingsUpdateReminder(item: SettingsItem.UpdateAppReminder, onUpdateReminderClosed: () -> Unit) {
    // The listener and state are set only in the factory, which AndroidView runs when it creates
    // the view. With no update block, later changes to item reach the widget only when the view is
    // created again.
    AndroidView(factory = {
        LayoutInflater.from(it)
            .inflate(R.layout.settings_update_app_reminder, null)
            .apply {
                findViewById<UpdateReminderPlateWidget>(R.id.plate).apply {
                    setOnCloseListener(onUpdateReminderClosed)
                    setState(item.state)
                }
            }
    })
}
