package by.zalrezo.app.taxonomy

import by.zalrezo.core.android.prefs.AppPreferences
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.markers.Sized

/**
 * Exposes the stored taxonomy version, capped at 2, through size() and keeps it current by
 * watching preference changes.
 */
class TaxonomyVersionProviderImpl(
    private val appPreferences: AppPreferences,
) : Sized {

    override fun size(): Int {
        return version
    }

    /**
     * Property initializers run in order, so version is loaded before scope exists and before init
     * subscribes.
     */
    private var version = loadVersion()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    init {
        subscribeToChanges()
    }

    private fun loadVersion(): Int {
        // Caps the stored value, so a stored 5 gives 2 and a stored 1 gives 1.
        return min(appPreferences.taxonomyVersion, 2)
    }

    private fun subscribeToChanges() {
        // Only the TAXONOMY_VERSION key causes a reload, and the reload runs on the main
        // dispatcher for the life of this object.
        appPreferences.preferenceChanges
            .filter { it == "TAXONOMY_VERSION" }
            .onEach {
                version = loadVersion()
            }
            .launchIn(scope)
    }
}
