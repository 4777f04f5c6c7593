package serialization.custom

import descriptors.TypeDescriptor
import encoding.ValueEncoder

/**
 * Writes a value of T to a ValueEncoder; descriptor gives its TypeDescriptor.
 */
public interface Serializer<T> {

    public fun serialize(encoder: ValueEncoder, value: T)

    public val descriptor: TypeDescriptor
}
