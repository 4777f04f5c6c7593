package by.zalrezo.re.core.backend

/**
 * Global holder for API keys required by the backend.
 */
object ApiKeys {
    /**
     * The API key for the application.
     */
    var APP_API_KEY: String = "YOUR_APP_API_KEY"

}
