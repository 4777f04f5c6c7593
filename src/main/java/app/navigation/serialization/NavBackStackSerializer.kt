package app.navigation.serialization

import a6.l_2
import a6.r_2
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import l6.a_2

@OptIn(ExperimentalSerializationApi::class)
internal class NavBackStackSerializer<T : r_2>(
    elementSerializer: KSerializer<T>,
) : KSerializer<l_2<T>> {
    /**
     * The back stack is stored as a plain list of its keys.
     */
    private val listSerializer = a_2(elementSerializer)

    /**
     * The descriptor takes the list's shape under the back stack's serial name.
     */
    override val descriptor: SerialDescriptor =
        SerialDescriptor("androidx.navigation3.runtime.NavBackStack", listSerializer.descriptor)

    override fun deserialize(decoder: Decoder) =
        l_2<T>(decoder.decodeSerializableValue(listSerializer))

    override fun serialize(encoder: Encoder, value: l_2<T>) {
        // Only the keys are written; deserialize rebuilds the back stack from that list.
        encoder.encodeSerializableValue(listSerializer, value.n())
    }
}
