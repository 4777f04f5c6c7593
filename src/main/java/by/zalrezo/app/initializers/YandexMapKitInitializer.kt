package by.zalrezo.app.initializers

import android.content.Context
import com.yandex.mapkit.MapKitFactory
import se.alvotia.belarus.R
import androidx.startup.Initializer as AppInitializer

/**
 * Sets the MapKit API key from string resources at startup, with no ordering needs.
 */
class YandexMapKitInitializer : AppInitializer<Unit> {

    override fun create(applicationContext: Context) {
        println("init -> YandexMapKitInitializer")
        // The key has to be set before MapKit is used.
        MapKitFactory.setApiKey(applicationContext.getString(R.string.yandex_maps_api_key))
    }

    override fun dependencies(): List<Class<out AppInitializer<*>>> {
        return emptyList()
    }
}
