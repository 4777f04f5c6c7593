package co.ab180.airbridge.internal.scrapper.runner

import co.ab180.airbridge.internal.referrer.service.client.ReferrerClient

internal class ServiceClientRunner<T>(private val clientFactory: () -> ReferrerClient<T>) {
    private var client: ReferrerClient<T>? = null

    // Replaces any previous client, fetches once and releases the client afterwards.
    suspend fun request(): T? {
        client?.close()
        client = clientFactory()
        // use closes the client even if fetch throws, and clearing the field keeps closeClient
        // from closing it twice.
        return client.use { it?.fetch() }.also { client = null }
    }


    fun closeClient() {
        client?.close()
        client = null
    }
}
