package app.system

/**
 * Returns the int property with the given [name] or [default] if such property does not exist,
 * cannot be read or is not a valid int.
 */
fun getIntProperty(name: String, default: Int): Int {
    val value = try {
        // The name is prefixed, so callers pass only the suffix, for example "bufferSize" is read
        // from "io.ktor.utils.io.bufferSize".
        System.getProperty("io.ktor.utils.io.$name")
    } catch (e: SecurityException) {
        null
    }
    return value?.toIntOrNull() ?: default
}
