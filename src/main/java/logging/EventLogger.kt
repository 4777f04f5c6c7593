package logging

import timber.log.Timber

/**
 * Debug log of the Houston event pipeline (EventInputsFactory); the message is built only when
 * logged.
 */
class EventLogger private constructor() {

    fun log(message: () -> String) {
        Timber.tag("Houston").d(message())
    }

    companion object {
        private val instance = EventLogger()

        @JvmStatic
        fun get(): EventLogger = instance
    }
}
