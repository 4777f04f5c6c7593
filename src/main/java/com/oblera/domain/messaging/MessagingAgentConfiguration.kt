/*
 * Holds the messaging agent's feature flags and a counter polling period kept within 30 to 120
 * seconds. The flags are constructor properties. counterPollingPeriod is declared in the body, so
 * data-class equals, hashCode, toString and copy leave it out.
 */
package com.oblera.domain.messaging

import io.github.torrelia.builder.JvmBuilder

import java.util.concurrent.TimeUnit

@JvmBuilder
data class MessagingAgentConfiguration(
        val activeUserTypingIndicator: Boolean = false,
        val activeUserPresenceIndicator: Boolean = false,
        val activeSendMessageAttachments: Boolean = false,
        val activeDisplayAvatars: Boolean = false,
        val activeDisplayMessageStatus: Boolean = false,
        val activeLocationMessage: Boolean = true,
        val activeItemTypeIdAdInfo: Boolean = false,
        val activeMessageTemplate: Boolean = false
) {

        companion object {

                /**
                 * 30 seconds converted to 30000 ms; the maximum below is 120000 ms.
                 */
                val MIN_VALUE_COUNTER_PERIOD_IN_MILLISECONDS: Int = TimeUnit.SECONDS.toMillis(30).toInt()
                val MAX_VALUE_COUNTER_PERIOD_IN_MILLISECONDS: Int = TimeUnit.SECONDS.toMillis(120).toInt()
                val DEFAULT_COUNTER_PERIOD_IN_MILLISECONDS: Int = MIN_VALUE_COUNTER_PERIOD_IN_MILLISECONDS

                /**
                 * Turns every flag on except activeItemTypeIdAdInfo, which keeps its false default
                 * because it is not passed.
                 */
                fun enableAll(): MessagingAgentConfiguration {
                        return MessagingAgentConfiguration(activeUserTypingIndicator = true,
                                activeUserPresenceIndicator = true,
                                activeSendMessageAttachments = true,
                                activeDisplayAvatars = true,
                                activeDisplayMessageStatus = true,
                                activeLocationMessage = true,
                                activeMessageTemplate = true)
                }

        }

        /**
         * Starts at 30000 ms; since copy() ignores body properties, a copied configuration returns
         * to this default.
         */
        var counterPollingPeriod : Int = DEFAULT_COUNTER_PERIOD_IN_MILLISECONDS
                set(value) {
                        // Setting the current value again skips the clamp and assignment entirely.
                        if (value != field) {
                                // Clamps out-of-range input: 10000 becomes 30000, 200000 becomes
                                // 120000, and 60000 is stored unchanged.
                                field = when {
                                        value < MIN_VALUE_COUNTER_PERIOD_IN_MILLISECONDS -> MIN_VALUE_COUNTER_PERIOD_IN_MILLISECONDS
                                        value > MAX_VALUE_COUNTER_PERIOD_IN_MILLISECONDS -> MAX_VALUE_COUNTER_PERIOD_IN_MILLISECONDS
                                        else -> value
                                }
                        }
                }
}
