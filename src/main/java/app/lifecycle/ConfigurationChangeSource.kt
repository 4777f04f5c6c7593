/*
 * Lets callers subscribe and unsubscribe Consumer callbacks for Android Configuration changes.
 */
package app.lifecycle

import android.content.res.Configuration
import androidx.core.util.Consumer

interface ConfigurationChangeSource {
    fun addOnConfigurationChangedListener(listener: Consumer<Configuration>)
    fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>)
}
