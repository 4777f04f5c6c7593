/*
 * Startup initializer that turns on Epoxy's duplicate filtering by default for all controllers,
 * after MultilangInitializer.
 */
package by.zalrezo.app.initializers

import android.content.Context
import androidx.startup.Initializer
import com.airbnb.epoxy.EpoxyController

internal class EpoxyInitializer : Initializer<Unit> {

    override fun create(context: Context) = initialize(context)

    private fun initialize(context: Context) {
        println("init -> EpoxyInitializer")
        // A controller can still override this default on its own.
        EpoxyController.setGlobalDuplicateFilteringDefault(true)
    }

    override fun dependencies() = listOf(
        MultilangInitializer::class.java
    )
}
