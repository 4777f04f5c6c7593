/*
 * Signals a messaging failure as a MessagingException subtype carrying no extra state.
 */
package com.fenlelia.messaging.core.conversation.data.model.exceptions

import com.oblera.domain.messaging.MessagingException

class NoAdException : MessagingException()
