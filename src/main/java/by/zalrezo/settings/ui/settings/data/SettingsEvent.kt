/*
 * Events for the settings screen, where Finish is the only case.
 */
package by.zalrezo.settings.ui.settings.data

sealed class SettingsEvent {

    data object Finish : SettingsEvent()
}
