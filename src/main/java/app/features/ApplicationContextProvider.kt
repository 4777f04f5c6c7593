/*
 * Supplies the Application by casting the given context's applicationContext, so any Context from
 * the app can be passed in.
 */
package app.features

import android.app.Application
import android.content.Context
import app.core.ApplicationProvider

class ApplicationContextProvider(
    private val context: Context,
) : ApplicationProvider {

    override fun getApplication(): Application {
        return context.applicationContext as Application
    }

}
