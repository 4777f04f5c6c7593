/*
 * Installs MultiDex so classes in secondary dex files can be loaded.
 */
package se.alvotia.belarus.app.initializer.features

import android.app.Application

import androidx.multidex.MultiDex

class MultidexInitializer : AppInitializer {

    override fun init(app: Application) {
        MultiDex.install(app)
    }
}
