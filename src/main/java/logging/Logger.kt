package logging

/**
 * The app's logger under its short name: `Logger.d(e)`, `Logger.info(...)`,
 * `Logger.tag("X").error(e)` are the members of [ErrorLogger]'s companion.
 */
typealias Logger = ErrorLogger
