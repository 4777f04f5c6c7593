/*
 * Builds the tip list, button and background settings for the success screen and publishes them
 * through state. init picks the edit list, which holds a single default tip, or the insert list.
 * The insert list starts with its own default tip and may append a localized header and paragraphs
 * taken from the SAFETY_TIPS feature toggle.
 */
package by.zalrezo.solranor.ui.success

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.feature.toggles.entities.SafetyTips
import by.zalrezo.resources.R
import kotlinx.coroutines.launch
import by.zalrezo.re.core.locale.AppLocale
import localization.localized
import localization.localizedText
import tips.TipItem

class InsertSuccessVM(private val appLocale: AppLocale) : BaseViewModel() {

    val state = MutableLiveData<UiState>()

    internal fun getEditTips(): UiState {
        val items = mutableListOf<TipItem>(
            TipItem.Default(
                R.string.E0,
                R.string.z0,
                R.string.A0
            )
        )
        return UiState(items = items)
    }

    /**
     * When tips are shown, a header plus three paragraphs, one of which localizes to null, gives
     * four items: the default tip, the header and two paragraphs. A header that localizes to null
     * is dropped in the same way.
     */
    internal fun getInsertTips(safetyTips: SafetyTips?): UiState {
        // default items
        val items = mutableListOf<TipItem>(
            TipItem.Default(
                R.string.E0,
                R.string.B0,
                R.string.C0
            )
        )

        // Do not show safety tips
        if (safetyTips == null || !safetyTips.isShown) return UiState(items = items)

        // header from safety tips
        safetyTips.header?.localized(appLocale)?.let { items.add(TipItem.Header(it)) }

        // paragraphs from safety tips
        safetyTips.paragraphs
            .mapNotNull {
                it.localized(appLocale)
            }.forEach { items.add(TipItem.Paragraph(it)) }

        // uiState from safety tips
        return UiState(
            safetyTips.background,
            items,
            safetyTips.button.localizedText(appLocale),
            safetyTips.link
        )
    }

    /**
     * The state is published with postValue, so observers receive it on the main thread whatever
     * dispatcher the coroutine runs on.
     */
    fun init(isEdit: Boolean) {
        viewModelScope.launch {
            if (isEdit) {
                state.postValue(getEditTips())
            } else {
                state.postValue(getInsertTips(FeatureToggles.SAFETY_TIPS.value))
            }
        }
    }

    class UiState(
        val color: String? = null,
        val items: List<TipItem>,
        val buttonText: String? = null,
        val buttonLink: String? = null
    )

}
