/*
 * Wraps a Moshi adapter for one reflected type in the StringSerializer contract, converting in
 * both directions to and from strings and streams. The adapter is built on first use and reused
 * afterwards.
 */
package app.json2

import app.storage4.StringSerializer
import com.squareup.moshi.Moshi
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import okio.buffer
import okio.sink
import okio.source

class JsonConverter<T : Any>(
    private val moshi: Moshi,
    private val type: Type,
    override val defaultValue: T
) : StringSerializer<T> {
    val adapter by lazy { this.moshi.adapter<T>(this.type) }
    override fun serialize(data: T): String = this.adapter.toJson(data)
    /**
     * A missing or malformed string yields defaultValue instead of throwing.
     */
    override fun deserialize(serialized: String?): T = runCatching {
        // The !! turns a null input into an exception that runCatching absorbs. A JSON null result
        // also falls through to defaultValue.
        this.adapter.fromJson(serialized!!)
    }.getOrNull() ?: this.defaultValue

    /**
     * Parse failures return defaultValue; the stream is closed either way.
     */
    override suspend fun readFrom(input: InputStream): T =
        runCatching { input.source().buffer().use { this.adapter.fromJson(it) } }.getOrNull()
            ?: this.defaultValue

    /**
     * Write errors are not caught here, unlike reads. Closing the buffered sink flushes it and
     * closes output.
     */
    override suspend fun writeTo(t: T, output: OutputStream) =
        output.sink().buffer().use { this.adapter.toJson(it, t) }
}
