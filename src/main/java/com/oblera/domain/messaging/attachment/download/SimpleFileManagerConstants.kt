/*
 * Naming constants for the files SimpleFileManager writes.
 */
package com.oblera.domain.messaging.attachment.download

internal const val NO_CHARACTERS = "[^a-zA-Z0-9]+"
const val DEFAULT_FILE_PREFIX = "MC_"
