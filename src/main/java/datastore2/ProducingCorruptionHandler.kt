/*
 * DataStore corruption handler that replaces unreadable data with whatever produceNewData builds
 * from the CorruptionException, so reading recovers instead of failing.
 */
package datastore2

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

class ProducingCorruptionHandler<T : Any>(private val produceNewData: (ex: CorruptionException) -> T) : CorruptionHandler<T> {
    @Throws(IOException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T = produceNewData(ex)
}
