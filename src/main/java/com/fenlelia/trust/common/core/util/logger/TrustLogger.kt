package com.fenlelia.trust.common.core.util.logger

/**
 * A customizable logger to replace android.util.Log.
 * It is able to log on all other registered targets according to their logging level.
 *
 * @property logWorkers All the workers to log to.
 */
class TrustLogger(private val logWorkers: List<LogWorker>) {

    /** The log level to handle */
    enum class Level { INFO, WARN, ERROR }

    /**
     * An interface to implement to provide an implementation of each log level.
     */
    interface LogWorker {

        /**
         * Logs [msg] at the given [level].
         */
        fun log(level: Level, tag: String?, msg: String, extras: Map<String, String>, t: Throwable?)

        /**
         * Defaults to true so a worker that does not override it receives every level; overriding
         * lets a worker drop levels or tags before log is called.
         */
        fun isLoggable(level: Level, tag: String? = null): Boolean = true

        fun info(tag: String? = null, msg: String, extras: Map<String, String> = mapOf(), t: Throwable? = null) =
            prepareLog(Level.INFO, tag, msg, extras, t)

        fun warn(tag: String? = null, msg: String, extras: Map<String, String> = mapOf(), t: Throwable? = null) =
            prepareLog(Level.WARN, tag, msg, extras, t)

        fun error(tag: String? = null, msg: String, extras: Map<String, String> = mapOf(), t: Throwable? = null) =
            prepareLog(Level.ERROR, tag, msg, extras, t)

        /**
         * Single gate shared by info, warn and error: log is reached only when isLoggable accepts
         * the level and tag.
         */
        private fun prepareLog(level: Level, tag: String? = null, msg: String, extras: Map<String, String>, t: Throwable? = null) {
            if (isLoggable(level, tag)) {
                log(level, tag, msg, extras, t)
            }
        }
    }

    /**
     * JvmOverloads generates Java overloads for the defaulted parameters; each worker applies its
     * own isLoggable filter independently.
     */
    @JvmOverloads
    fun info(tag: String? = null, msg: String, extras: Map<String, String> = mapOf(), t: Throwable? = null) =
        logWorkers.forEach { it.info(tag, msg, extras, t) }

    @JvmOverloads
    fun warn(tag: String? = null, msg: String, extras: Map<String, String> = mapOf(), t: Throwable? = null) =
        logWorkers.forEach { it.warn(tag, msg, extras, t) }

    /**
     * Workers are called in list order; an exception thrown by one stops the remaining workers
     * from receiving the message.
     */
    @JvmOverloads
    fun error(tag: String? = null, msg: String, extras: Map<String, String> = mapOf(), t: Throwable? = null) =
        logWorkers.forEach { it.error(tag, msg, extras, t) }
}
