/*
 * Serializes any NavKey subtype without registering subclasses. Each value becomes a two-element
 * structure: first its runtime class name, then the value encoded by that class's own serializer.
 * Decoding reads the name first, loads the class by reflection and decodes the second element with
 * that class's serializer. Each concrete key class therefore needs a kotlinx serializer that can
 * be found at runtime. The class is open, so it can be subclassed.
 */
package app.navigation.serialization

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
open class NavKeySerializer<T : NavKey> : KSerializer<T> {

    /**
     * Element 0 is the type name and element 1 the value; the value element uses an empty class
     * descriptor named Any, since its real shape depends on the runtime class.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("androidx.navigation.runtime.NavKey") { buildDescriptor() }

    // The concrete class name is written first so that its serializer can be looked up when decoding.
    override fun serialize(encoder: Encoder, value: T) {
        val composite = encoder.beginStructure(descriptor)
        // Uses the JVM binary name, for example a.b.Outer$Home for a nested class, which is the
        // form Class.forName accepts when decoding.
        val serialName = value::class.java.name
        composite.encodeStringElement(
            descriptor,
            0,
            serialName
        )
        @Suppress("UNCHECKED_CAST")
        composite.encodeSerializableElement(
            descriptor,
            index = 1,
            serializer = value::class.serializer() as KSerializer<T>,
            value = value
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The first index the decoder reports is read as the name, so the type element has to come
        // before the value, as serialize writes it.
        val name = compositeDecoder.decodeStringElement(
            descriptor,
            compositeDecoder.decodeElementIndex(descriptor)
        )
        // Throws if the class cannot be loaded or has no serializer; the cast to T below is
        // unchecked at runtime because T is erased.
        val serializer = Class.forName(name).kotlin.serializer()
        @Suppress("UNCHECKED_CAST")
        val value = compositeDecoder.decodeSerializableElement(
            descriptor = descriptor,
            index = compositeDecoder.decodeElementIndex(descriptor),
            deserializer = serializer
        ) as T
        compositeDecoder.endStructure(descriptor)
        return value
    }

    private fun ClassSerialDescriptorBuilder.buildDescriptor() {
        element("type", String.serializer().descriptor)
        element("value", buildClassSerialDescriptor("Any"))
    }
}
