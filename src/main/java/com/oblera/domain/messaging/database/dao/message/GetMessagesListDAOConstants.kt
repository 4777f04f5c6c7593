/*
 * Status codes that getIdleMessages matches when reading idle messages.
 */
package com.oblera.domain.messaging.database.dao.message

internal val IDLE_MESSAGE_STATUS = intArrayOf(1, 5)
