package app.network2

/**
 * Where the network layer writes its diagnostic lines (interceptors, the HTTP client's log).
 */
interface NetworkLogger {

    fun log(text: String)
}
