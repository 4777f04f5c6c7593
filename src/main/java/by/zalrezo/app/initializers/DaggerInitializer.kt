/*
 * Startup initializer that gets the AppComponent for the application, injects the application with
 * it and returns it. Other initializers list it as a dependency so that their appComponent() calls
 * find it ready.
 */
package by.zalrezo.app.initializers

import android.content.Context
import androidx.startup.Initializer
import app.di2.AppComponent
import by.zalrezo.app.ZalrezoApplication

class DaggerInitializer : Initializer<AppComponent> {

    override fun create(context: Context): AppComponent {
        println("init -> DaggerInitializer")
        val app = context as ZalrezoApplication
        return AppComponent.get(app).apply {
            inject(
                app = app
            )
        }
    }

    /**
     * Multilang runs before the component is built.
     */
    override fun dependencies() = listOf(
        MultilangInitializer::class.java
    )
}
