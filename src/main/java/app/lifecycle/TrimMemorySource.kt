/*
 * Register and unregister Consumer callbacks that receive Int trim-memory values.
 */
package app.lifecycle

import androidx.core.util.Consumer

interface TrimMemorySource {
    fun addOnTrimMemoryListener(listener: Consumer<Int>)
    fun removeOnTrimMemoryListener(listener: Consumer<Int>)
}
