/*
 * Turns one JSON config entry into a Config by reading its "name" and choosing the Config
 * constructor by the kind of its "value": boolean, number, or anything else as text. Gson is set
 * up with this deserializer in NetworkDataSourceFactory, so every Config in a server response
 * passes through here.
 */
package com.oblera.android.houstonsdk.net

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.oblera.android.houstonsdk.HoustonRuntimeException
import com.oblera.android.houstonsdk.model.Config
import java.lang.reflect.Type

internal class ConfigJsonDeserializer : JsonDeserializer<Config> {

    override fun deserialize(jsonElement: JsonElement?,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?): Config {
        if (jsonElement == null) {
            throw HoustonRuntimeException("NULL JsonElement. check response from Houston Server")
        }

        val name = jsonElement.asJsonObject["name"].asString

        // A missing "value" gives a Config without a value, as the model allows.
        val valElement = jsonElement.asJsonObject["value"] ?: return Config(name)
        val primitive: JsonPrimitive = if (valElement.isJsonPrimitive) {
            valElement.asJsonPrimitive
        } else {
            // Objects and arrays are kept as their JSON text, so a value of [1,2] arrives as the
            // string "[1,2]".
            JsonPrimitive(valElement.toString())
        }

        val config: Config
        if (primitive.isBoolean) {
            config = Config(name, primitive.asBoolean)
        } else if (primitive.isNumber) {
            // Every number is read as a Double, so 3 arrives as 3.0.
            config = Config(name, primitive.asDouble)
        } else {
            config = Config(name, primitive.asString)
        }
        return config
    }
}
