/*
 * One startup step that receives the Application and configures one subsystem.
 */
package se.alvotia.belarus.app.initializer.features

import android.app.Application

interface AppInitializer {
    fun init(app: Application)
}
