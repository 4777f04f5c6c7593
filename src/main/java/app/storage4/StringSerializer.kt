/*
 * Adds string conversion in both directions to a DataStore serializer.
 */
package app.storage4

import androidx.datastore.core.Serializer

interface StringSerializer<T : Any> : Serializer<T> {

    fun serialize(data: T): String

    fun deserialize(serialized: String?): T
}
