package logrequest

/**
 * A request for the SDK's monitoring logs: which request and device it belongs to and the
 * period (from/to, date-time strings) whose logs are asked for. LogRequestValidator checks it.
 */
data class LogRequest(
    val requestId: String?,
    val deviceId: String?,
    val from: String?,
    val to: String?
)
