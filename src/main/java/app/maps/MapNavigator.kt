/*
 * Contract for a map feature: supplies a map Fragment, wraps a fragment as a Screen with a retry
 * callback and a banner, and builds map intents.
 */
package app.maps

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

interface MapNavigator {

    fun getMapFragment(): Fragment
    fun createScreen(fragment: Fragment): Screen

    fun buildMapIntent(context: Context): Intent
    fun addressIntent(context: Context, address: String?): Intent
    fun coordinatesIntent(context: Context, coordinates: String): Intent

    interface Screen {

        fun setOnRetryClick(onClick: (() -> Unit)?)

        fun showBanner()
        fun hideBanner()
    }
}
