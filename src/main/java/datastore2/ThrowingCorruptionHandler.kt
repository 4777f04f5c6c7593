/*
 * DataStore corruption handler that rethrows the CorruptionException unchanged, so the read fails
 * rather than recovering.
 */
package datastore2

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ThrowingCorruptionHandler<T : Any> : CorruptionHandler<T> {
    @Throws(CorruptionException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T = throw ex
}
