/*
 * Keyed store of deep-copyable values held by a filter. It keeps insertion order in copies, and
 * its equality and hash follow the map contents.
 */
package filter.state

class FilterCustomData(
    private val customData: MutableMap<String, DeepCopyable<out Any>?> = mutableMapOf(),
) {

    fun clear() {
        customData.clear()
    }

    /**
     * True for a key stored with a null value as well.
     */
    fun hasKey(key: String): Boolean = key in customData

    /**
     * Each value is deep-copied into a new LinkedHashMap, so the copy shares no mutable value with
     * this instance, and null values stay null.
     */
    fun copy(): FilterCustomData =
        FilterCustomData(
            customData.mapValuesTo(LinkedHashMap()) { (_, v) ->
                v?.deepCopy()
            },
        )

    /**
     * The cast is unchecked under erasure, so a wrong T surfaces as a ClassCastException where the
     * caller uses the result.
     */
    fun <T : DeepCopyable<out Any>> get(key: String): T? =
        customData[key] as T?

    fun getEntries() = customData.entries

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FilterCustomData
        if (customData != other.customData) return false
        return true
    }

    fun remove(key: String) {
        customData.remove(key)
    }

    fun <T : DeepCopyable<out Any>> put(key: String, value: T?): DeepCopyable<out Any>? {
        return customData.put(key, value)
    }

    /**
     * Clears first, so the result replaces the current contents rather than merging with them.
     */
    fun putAll(filterCustomData: FilterCustomData) {
        clear()
        filterCustomData.getEntries().forEach { (key, value) ->
            put(key, value?.deepCopy())
        }
    }

    override fun hashCode(): Int = customData.hashCode()
}
