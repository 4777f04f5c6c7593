/*
 * Returns a new random UUID string on each call to generate.
 */
package com.oblera.domain.messaging.usecases

import java.util.UUID

class BulkRequestIdGenerator {

    fun generate(): String {
        return UUID.randomUUID().toString()
    }
}
