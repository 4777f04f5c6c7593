/*
 * Contract for referrer sources: request may return null; close releases resources.
 */
package co.ab180.airbridge.internal.scrapper.runner

import java.io.Closeable

internal interface InstallReferrerRunner<out R> : Closeable {
    override fun close()

    suspend fun request(): R?
}
