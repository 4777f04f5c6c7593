/*
 * Declares injection for the update reminder plate widget and dialog; Factory.create builds it
 * from UpdateReminderDependencies.
 */
package app.updatereminder.di

import by.zalrezo.updatereminder.ui.UpdateReminderPlateWidget
import updatereminder.UpdateReminderDialog

interface UpdateReminderComponent {
    fun injectPlateWidget(updateReminderDialog: UpdateReminderPlateWidget)

    fun injectDialog(updateReminderDialogImpl: UpdateReminderDialog)
    interface Factory {
        fun create(updateReminderDependencies: UpdateReminderDependencies): UpdateReminderComponent
    }
}
