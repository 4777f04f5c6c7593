package app.logging2

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Returns the logger produced by b_2.j for the given name; callers receive it as Logger.
 */
fun createLogger(name: String): Logger {
    return LoggerFactory.getLogger(name)
}
