/*
 * Plants a CrashlyticsTree in Timber, so every later Timber log call is passed to it.
 */
package se.alvotia.belarus.app.initializer.features

import android.app.Application

import by.zalrezo.re.core.timber.CrashlyticsTree

import timber.log.Timber

class TimberInitializer : AppInitializer {

    override fun init(app: Application) {
        Timber.plant(CrashlyticsTree())
    }
}
