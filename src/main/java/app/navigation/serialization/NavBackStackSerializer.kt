/*
 * Serializes a NavBackStack as a plain list of its keys, with each key handled by the element
 * serializer passed in. Encoding hands the back stack straight to the list serializer, and
 * decoding reads that list back and wraps it in a new NavBackStack, so both directions share one
 * list shape.
 */
package app.navigation.serialization

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.compose.runtime.toMutableStateList
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.ListSerializer

@OptIn(ExperimentalSerializationApi::class)
internal class NavBackStackSerializer<T : NavKey>(
    elementSerializer: KSerializer<T>,
) : KSerializer<NavBackStack<T>> {
    private val listSerializer = ListSerializer(elementSerializer)

    /**
     * Reuses the list's structure under the NavBackStack serial name, so formats see exactly what
     * the list serializer writes.
     */
    override val descriptor: SerialDescriptor =
        SerialDescriptor("androidx.navigation3.runtime.NavBackStack", listSerializer.descriptor)

    override fun deserialize(decoder: Decoder) =
        NavBackStack<T>(decoder.decodeSerializableValue(listSerializer).toMutableStateList())

    override fun serialize(encoder: Encoder, value: NavBackStack<T>) {
        encoder.encodeSerializableValue(listSerializer, value)
    }
}
