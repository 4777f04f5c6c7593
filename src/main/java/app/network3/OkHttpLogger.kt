/*
 * Forwards each network log line to ErrorLogger under a tag, which is "OkHttp" unless another is
 * given.
 */
package app.network3

import logging.ErrorLogger
import app.network2.NetworkLogger

class OkHttpLogger(
    private val tag: String = "OkHttp"
) : NetworkLogger {
    override fun log(text: String) {
        tag
            .let(ErrorLogger::tag)
            .log(text)
    }
}
