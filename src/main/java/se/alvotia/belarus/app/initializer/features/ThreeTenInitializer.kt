/*
 * Loads the time-zone data that the ThreeTen backport's date-time classes need.
 */
package se.alvotia.belarus.app.initializer.features

import android.app.Application

import com.jakewharton.threetenabp.AndroidThreeTen

class ThreeTenInitializer : AppInitializer {

    override fun init(app: Application) {
        AndroidThreeTen.init(app)
    }
}
