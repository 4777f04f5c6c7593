/*
 * Initializes MultiLang with the application and the supported-languages array resource.
 */
package by.zalrezo.app.initializers

import android.content.Context
import androidx.startup.Initializer
import by.zalrezo.app.ZalrezoApplication
import by.zalrezo.resources.R
import multilang.MultiLang

class MultilangInitializer : Initializer<Unit> {

    override fun create(context: Context) = initialize(context)

    fun initialize(applicationContext: Context) {
        println("init -> MultilangInitializer")
        MultiLang.init(
            app = applicationContext as ZalrezoApplication,
            localesResId = R.array.supported_languages
        )
    }

    /**
     * Having no dependencies lets it run first; Presence and ProcessDependent list it as a
     * prerequisite.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
