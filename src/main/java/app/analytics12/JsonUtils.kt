package app.analytics12

import com.google.gson.Gson
import com.google.gson.JsonElement

import logging.ErrorLogger

// Retries serialization a few times, logging each IllegalStateException, before a last unguarded attempt
fun Gson.toJsonTreeSafely(src: Any): JsonElement {
	// Three guarded attempts, then a fourth whose IllegalStateException, or any other exception,
	// reaches the caller.
	repeat(3) {
		try {
			return toJsonTree(src)
		} catch (e: IllegalStateException) {
			ErrorLogger.logException(e)
		}
	}

	return toJsonTree(src)
}
