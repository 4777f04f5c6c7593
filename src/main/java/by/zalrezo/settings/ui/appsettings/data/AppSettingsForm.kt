/*
 * Builds the ordered list of rows for the app settings screen and applies a chosen theme. getItems
 * fills one mutable list through three extension helpers: first an optional update reminder, then
 * the language heading and selector, then the theme heading and options. The current language
 * comes from the locale source and the current theme from preferences, and each option is marked
 * against them. applyTheme writes the new mode to preferences before passing it to
 * AppCompatDelegate, so the stored mode and the active mode change together.
 */
package by.zalrezo.settings.ui.appsettings.data

import androidx.appcompat.app.AppCompatDelegate
import app.device.LocaleSource
import auth4.LoginHandler
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.android.utils.Android
import by.zalrezo.mediator.widget.UpdateReminderPlateWidget
import by.zalrezo.resources.R
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager
import java.util.Locale

class AppSettingsForm(
    private val appLocale: LocaleSource,
    private val appPreferences: AppPreferences,
    private val updateManager: ZalrezoAppUpdateManager,
    private val authorizationApi: LoginHandler
) {

    private fun MutableList<SettingsItem>.addLanguageItems() {
        val text = SettingsItem.TextItem("text_language", R.string.settings_app_settings_language_text)

        add(text)

        // The locale's language code is uppercased to match an AppLanguage constant name, for
        // example "en" becomes "EN". valueOf throws when no constant matches, and RU is used
        // instead.
        val currentLanguage = try {
            AppLanguage.valueOf(appLocale.locale.language.uppercase(Locale.getDefault()))
        } catch (e: Exception) {
            AppLanguage.RU
        }

        // Every language is listed, and only the current one is checked, because enum equality
        // matches exactly one constant.
        val possibleValues = AppLanguage.values().map { language ->
            LanguageValue(language, language == currentLanguage)
        }

        val language = SettingsItem.LanguageItem(
            id = "language",
            checkedValue = LanguageValue(currentLanguage, true),
            possibleValues = possibleValues
        )
        add(language)
    }

    private fun MutableList<SettingsItem>.addThemeItems() {
        //1. Получаем текущее значение темы, которое хранится в Preferences.
        val currentMode = appPreferences.uiMode

        //2. Наполняем список возможными значениями
        val text = SettingsItem.TextItem(
            id = "text_theme",
            text = R.string.settings_app_settings_theme_text
        )
        add(text)

        val hasSystemTheme = Android.isAndroid10OrLater()
        // The system option is added only when the Android 10 check passes. If the stored mode is
        // SYSTEM on an older device, none of the added theme items is selected.
        val systemTheme = if (hasSystemTheme) {
            SettingsItem.ThemeItem(
                id = "system",
                text = R.string.settings_app_settings_theme_system,
                isSelected = currentMode == AppPreferences.UiMode.SYSTEM,
                uiMode = AppPreferences.UiMode.SYSTEM
            )
        } else {
            null
        }

        val lightTheme = SettingsItem.ThemeItem(
            id = "light",
            text = R.string.settings_app_settings_theme_light,
            isSelected = currentMode == AppPreferences.UiMode.LIGHT,
            uiMode = AppPreferences.UiMode.LIGHT
        )

        val darkTheme = SettingsItem.ThemeItem(
            id = "dark",
            text = R.string.settings_app_settings_theme_dark,
            isSelected = currentMode == AppPreferences.UiMode.DARK,
            uiMode = AppPreferences.UiMode.DARK
        )

        // The order of these calls fixes the order of the options on screen: system (when
        // present), then light, then dark.
        systemTheme?.let(::add)
        add(lightTheme)
        add(darkTheme)
    }

    private suspend fun MutableList<SettingsItem>.addUpdateAppReminder() {
        // No reminder is added when isLoggedIn returns true. Otherwise at most one is added, and
        // RED takes precedence over YELLOW.
        if (authorizationApi.isLoggedIn()) return

        if (updateManager.isCanShowRedMessage()) {
            add(SettingsItem.UpdateReminderItem(state = UpdateReminderPlateWidget.State.RED))
            return
        }
        if (updateManager.isCanShowYellowMessage()) {
            add(SettingsItem.UpdateReminderItem(state = UpdateReminderPlateWidget.State.YELLOW))
        }
    }

    suspend fun getItems(): List<SettingsItem> {
        // The order of these calls fixes the order of rows on screen: reminder first, then
        // language, then theme.
        return mutableListOf<SettingsItem>().apply {
            addUpdateAppReminder()
            addLanguageItems()
            addThemeItems()
        }
    }

    fun applyTheme(theme: SettingsItem.ThemeItem) {
        // isSelected reflects the mode read when the items were built. Choosing that option again
        // neither rewrites preferences nor resets the night mode.
        if (theme.isSelected) {
            return
        }

        appPreferences.uiMode = theme.uiMode
        AppCompatDelegate.setDefaultNightMode(theme.uiMode.value)
    }
}
