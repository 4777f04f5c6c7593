/*
 * Injects ZalrezoPresence and calls its init once at startup, after Dagger, Auth and MultiLang are
 * ready.
 */
package by.zalrezo.app.initializers

import android.content.Context
import androidx.startup.Initializer
import by.zalrezo.app.ZalrezoApplication
import by.zalrezo.presence.data.ZalrezoPresence
import javax.inject.Inject

class PresenceInitializer : Initializer<Unit> {

    @Inject
    lateinit var presence: ZalrezoPresence

    override fun create(context: Context) = initialize(context)

    fun initialize(context: Context) {
        println("init -> PresenceInitializer")
        (context as ZalrezoApplication).appComponent().inject(this)
        presence.init()
    }

    /**
     * These three initializers always run before this one, whatever order the manifest lists them
     * in.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            DaggerInitializer::class.java,
            AuthInitializer::class.java,
            MultilangInitializer::class.java
        )
    }
}
