/*
 * Maps the app's MapNavigator calls onto the map module's screens. It gives the map fragment and
 * turns that fragment into the navigator's screen type by a cast. It builds intents for the plain
 * map, the geocoder map for an address, and a map showing given coordinates.
 */
package maps

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.maps.MapNavigator
import by.zalrezo.map.display.DisplayMapActivity
import by.zalrezo.map.geocoder.ui.GeocoderMapActivity
import by.zalrezo.map.ui.MapActivity
import by.zalrezo.map.ui.MapFragment

class MapNavigatorImpl : MapNavigator {

    override fun getMapFragment(): Fragment = MapFragment.newInstance()

    /**
     * The fragment given is the one from getMapFragment, which is itself the map screen.
     */
    override fun createScreen(fragment: Fragment): MapNavigator.Screen = fragment as MapNavigator.Screen

    override fun buildMapIntent(context: Context): Intent = MapActivity.createIntent(context)

    /**
     * A null address goes on unchanged to GeocoderMapActivity.
     */
    override fun addressIntent(context: Context, address: String?): Intent =
        GeocoderMapActivity.createIntent(context, address)

    override fun coordinatesIntent(context: Context, coordinates: String): Intent =
        DisplayMapActivity.createIntent(context, coordinates)
}
