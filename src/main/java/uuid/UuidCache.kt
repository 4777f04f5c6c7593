/*
 * Maps string keys to UUIDs. A non-empty seed gives a name-based UUID; otherwise the UUID is
 * random.
 */
package uuid

import java.util.UUID

class UuidCache {

    private val uuids = mutableMapOf<String, UUID>()

    /**
     * If the key is already stored, the seed is ignored.
     */
    fun getOrCreate(key: String, seed: String? = null) = uuids.getOrPut(key) { seedToUuid(seed) }

    fun replaceUuid(key: String, seed: String? = null) = seedToUuid(seed)
        .also { uuids[key] = it }

    fun seedToUuid(seed: String?) = if (seed.isNullOrEmpty()) UUID.randomUUID()
    else UUID.nameUUIDFromBytes(seed.toByteArray(Charsets.UTF_8))

    companion object
}
