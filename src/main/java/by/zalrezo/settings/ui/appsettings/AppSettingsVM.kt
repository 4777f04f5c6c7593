/*
 * Loads the settings items. On a theme click it applies the theme through the form, then reloads
 * the list so the list reflects the choice.
 */
package by.zalrezo.settings.ui.appsettings

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.settings.ui.appsettings.data.AppSettingsForm
import by.zalrezo.settings.ui.appsettings.data.SettingsItem
import kotlinx.coroutines.launch

class AppSettingsVM(
    private val appSettingsForm: AppSettingsForm
) : BaseViewModel() {

    val themesLiveData = MutableLiveData<List<SettingsItem>>()

    fun start() {
        init()
    }

    fun init() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so assigning value directly is allowed.
            themesLiveData.value = appSettingsForm.getItems()
        }
    }

    fun onThemeClick(item: SettingsItem.ThemeItem) {
        viewModelScope.launch {
            appSettingsForm.applyTheme(item)
            themesLiveData.value = appSettingsForm.getItems()
        }
    }
}
