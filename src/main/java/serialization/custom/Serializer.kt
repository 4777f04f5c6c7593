/*
 * Declares a write-only serializer contract: a descriptor plus serialize into an encoder.
 */
package serialization.custom

import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import kotlinx.serialization.encoding.Encoder as ValueEncoder

public interface Serializer<T> {

    public fun serialize(encoder: ValueEncoder, value: T)

    public val descriptor: TypeDescriptor
}
