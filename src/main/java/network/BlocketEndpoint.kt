package network

/**
 * Marks a service method that is served by the Blocket API (`BackendUrls.BLOCKET_BASE_URL`)
 * rather than by the default API host.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class BlocketEndpoint
