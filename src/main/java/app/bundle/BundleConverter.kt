/*
 * Converts between an Android Bundle and a map of byte arrays, in both directions.
 */
package app.bundle

import android.os.Bundle

object BundleConverter {

    @JvmStatic
    fun toByteArrayMap(input: Bundle?): Map<String, ByteArray> =
        HashMap<String, ByteArray>().apply {
            // A null bundle yields an empty map, and keys whose value is not a byte array are
            // skipped.
            input?.keySet()?.forEach {
                input.getByteArray(it)?.let { byteArray -> put(it, byteArray) }
            }
        }

    @JvmStatic
    fun toBundle(input: Map<String, ByteArray>): Bundle =
        Bundle(input.size).also { bundle ->
            input.forEach {
                // The Bundle is presized to the map's entry count.
                bundle.putByteArray(it.key, it.value)
            }
        }
}
