/*
 * Request body holding only a priority, which is 1 unless given.
 */
package com.oblera.domain.messaging.rtm.source

internal class RtmCredentialsBody(val priority: Int = 1)
