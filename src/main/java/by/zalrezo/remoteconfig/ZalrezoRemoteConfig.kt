/*
 * Declares a remote configuration source: a fetch entry point plus lookups of buttons, booleans,
 * strings and localized values by key or id. The companion holds key names for installment payment
 * and solranor settings.
 */
package by.zalrezo.remoteconfig

import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.sharedmodels.entity.LocalizedValue

interface ZalrezoRemoteConfig {

    fun fetch()

    /**
     * The nullable result lets an implementation report that no button matches id.
     */
    fun getRemoteButton(id : String, appLocale: AppLocale) : ButtonRemoteConfig?

    fun getBoolean(key : String) : Boolean

    fun getString(key : String) : String

    fun getLocalizedValue(id: String): LocalizedValue?

    companion object {

        const val KEY_PAYMENT_INSTALLMENT_CARDS = "payment_type_installment_cards"

        const val KEY_PAYMENT_INSTALLMENT_CARDS_TIME = "payment_type_installment_cards_time"

        const val KEY_PAYMENT_INSTALLMENT_SHOULD_SHOW = "payment_type_should_show_installment"

        // Keys are plain strings, so a misspelled key is not caught by the compiler.
        const val KEY_SOLRANOR_DEFAULT_VALUES = "solranor_defaults"

        const val KEY_SOLRANOR_INSTALLMENT_INFO = "solranor_installment_info"

    }

}
