/*
 * Collects advert ids in a synchronized set, so duplicates collapse and getAdvertIds returns an
 * unordered list.
 */
package by.zalrezo.map.data

import java.util.Collections
import java.util.HashSet

class MapDataSource {

    private val advertIds = Collections.synchronizedSet(HashSet<Long>())

    fun getAdvertIds(): List<Long> {
        return advertIds.toList()
    }

    fun addAdvertId(advertId: Long) {
        advertIds.add(advertId)
    }

}
