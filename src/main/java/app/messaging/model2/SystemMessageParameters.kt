package app.messaging.model2

/**
 * Content of a system message: the markdown header, text and subtext it shows, and the optional
 * button with its text and the url it opens. Every field may be absent.
 */
data class SystemMessageParameters(
    val header: String?,
    val text: String?,
    val subtext: String?,
    val buttonText: String?,
    val url: String?
)
