/*
 * Builds and publishes the settings screen for the view. `refreshItems` (run once from `init`)
 * reads the local account and posts the item list into `state`. Click handlers push one-shot
 * `Event` wrappers into separate LiveData streams, which the view observes to navigate or show the
 * language picker. Which buttons appear depends on sign-in status, on whether the account is a
 * company and on the matching feature toggles.
 */
package by.zalrezo.settings.ui

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData

import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.locale.AppLocale.Locales
import by.zalrezo.re.ui.data.CheckedValue
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.data.LanguageValue
import by.zalrezo.settings.ui.data.SettingsFormItem

import javax.inject.Inject

import kotlinx.coroutines.launch

class SettingsVM @Inject constructor(
    private val resources: Resources,
    private val appLocale: AppLocale,
    private val appProvider: AppProvider,
    private val accountInteractor: AccountInteractor,
    private val authorizationApi: AuthorizationApi
) : BaseViewModel() {

    val state = MutableLiveData<State>()
    val showLanvoMex = MutableLiveData<Event<Unit>>()
    val showMyData = MutableLiveData<Event<Unit>>()
    val showMyCards = MutableLiveData<Event<Unit>>()
    val showLanguageItems = MutableLiveData<Event<List<CheckedValue<String>>>>()
    val language = MutableLiveData<Event<String>>()

    init {
        refreshItems()
    }

    /**
     * Ids not in the `when` are ignored, so a new button id needs a branch here.
     */
    fun onButtonClick(button: SettingsFormItem.Button) {
        when (button.id) {
            SAFE_DEAL -> showLanvoMex.value = Event(Unit)
            MY_CARDS -> showMyCards.value = Event(Unit)
            MY_DATA -> showMyData.value = Event(Unit)
        }
    }

    fun onLanguageClick() {
        showLanguageItems.value = Event(getLanguageValues())
    }

    /**
     * Matches on the displayed label, not on a code: any label other than the Russian one maps to
     * "by". `postValue` makes this safe to call off the main thread.
     */
    fun onLanguageChoose(languageValue: LanguageValue) {
        val langCode = if (languageValue.value == resources.getString(R.string.settings_language_rus)) {
            "ru"
        } else {
            "by"
        }
        language.postValue(Event(langCode))
    }

    fun refreshItems() {
        // The list is built in a coroutine and delivered with `postValue`, so `state` has no value
        // until the local account is loaded.
        viewModelScope.launch {
            val account = accountInteractor.getLocalAccount()
            val isPrivate = !account.isCompany
            state.postValue(State.Data(getSettingsItems(isPrivate)))
        }
    }

    /**
     * Signed-out users get only the language row and the app version. Signed-in users first get
     * the My Data button and a divider, then the toggle-gated rows. Private and company accounts
     * read different toggles.
     */
    private fun getSettingsItems(isPrivate: Boolean): List<SettingsFormItem> {
        return arrayListOf<SettingsFormItem>().apply {
            if (authorizationApi.isSignIn()) {
                add(SettingsFormItem.Button(MY_DATA, R.string.settings_my_data))
                add(SettingsFormItem.Divider("divider_0"))
                if (isPrivate) {
                    addConditionalSettingsItems(
                        isLanvoMexEnabled = FeatureToggles.SAFE_DEAL.isEnabled,
                        isPaymentsEnabled = FeatureToggles.PAYMENTS.isEnabled
                    )
                } else {
                    addConditionalSettingsItems(
                        isLanvoMexEnabled = FeatureToggles.SAFE_DEAL_BUSINESS.isEnabled,
                        isPaymentsEnabled = FeatureToggles.PAYMENTS_BUSINESS.isEnabled
                    )
                }
            }
            add(SettingsFormItem.Language("checkedValue", getCurrentLanguageValue()))
            add(SettingsFormItem.AppVersion(appProvider.versionName()))
        }
    }

    /**
     * Example: both flags true gives Button(lanvoMex), Divider, Button(myCards), Space. Only
     * payments gives Button(myCards), Space. Neither flag adds nothing, not even the trailing
     * space.
     */
    private fun MutableList<SettingsFormItem>.addConditionalSettingsItems(
        isLanvoMexEnabled: Boolean,
        isPaymentsEnabled: Boolean
    ) {
        if (isLanvoMexEnabled) {
            add(SettingsFormItem.Button(SAFE_DEAL, R.string.settings_safe_deal, true))
            // The divider only separates two buttons, so it is added only when the card button
            // follows.
            if (isPaymentsEnabled) {
                add(SettingsFormItem.Divider("divider"))
            }
        }
        if (isPaymentsEnabled) {
            add(SettingsFormItem.Button(MY_CARDS, R.string.settings_my_cards, true))
        }
        if (isLanvoMexEnabled || isPaymentsEnabled) {
            add(SettingsFormItem.Space("space2"))
        }
    }

    /**
     * Any locale other than BY shows the Russian label, so unsupported locales fall back to it.
     */
    private fun getCurrentLanguageValue(): LanguageValue {
        return if (appLocale.currentLocale().language == Locales.BY.language) {
            LanguageValue(
                resources.getString(R.string.settings_language_by),
                true,
                resources.getString(R.string.settings_language_by)
            )
        } else {
            LanguageValue(
                resources.getString(R.string.settings_language_rus),
                true,
                resources.getString(R.string.settings_language_rus)
            )
        }
    }

    /**
     * Both entries compare the current locale separately. A locale that is neither RU nor BY
     * leaves both unchecked, unlike `getCurrentLanguageValue`.
     */
    private fun getLanguageValues(): List<LanguageValue> {
        return listOf(
            LanguageValue(
                resources.getString(R.string.settings_language_rus),
                appLocale.currentLocale().language == Locales.RU.language,
                resources.getString(R.string.settings_language_rus)
            ),
            LanguageValue(
                resources.getString(R.string.settings_language_by),
                appLocale.currentLocale().language == Locales.BY.language,
                resources.getString(R.string.settings_language_by)
            )
        )
    }

    sealed class State {

        class Data(val items: List<SettingsFormItem>) : State()

        object Progress : State()

        object Error : State()
    }

    companion object {
        private const val SAFE_DEAL = "lanvoMex"
        private const val MY_DATA = "myData"
        private const val MY_CARDS = "myCards"
    }
}
