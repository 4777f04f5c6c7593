/*
 * Exposes the SerializersModule that an implementing type carries.
 */
package serialization.custom

import kotlinx.serialization.modules.SerializersModule

interface SerializersModuleOwner {

    /**
     * Module containing the serializers.
     */
    public val serializersModule: SerializersModule

}
