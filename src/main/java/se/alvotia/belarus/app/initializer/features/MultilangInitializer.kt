/*
 * Sets up localisation from the supported languages array, then applies the saved language: "by"
 * when the stored Lang is by, and "ru" for every other value.
 */
package se.alvotia.belarus.app.initializer.features

import android.app.Application

import se.alvotia.belarus.R
import se.alvotia.belarus.models.enums.Lang
import se.alvotia.belarus.multilang.MultiLang
import se.alvotia.belarus.utils.PreferencesUtils

class MultilangInitializer : AppInitializer {

    override fun init(app: Application) {
        MultiLang.init(app, R.array.supported_languages)

        val lang = when (PreferencesUtils.getLang()) {
            Lang.by -> "by"
            else -> "ru"
        }
        MultiLang.getInstance().setNewLanguage(app, lang)
    }
}
