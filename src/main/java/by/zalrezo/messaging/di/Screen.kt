/*
 * Holds an enum of two screen kinds, CONVERSATION and INBOX.
 */
package by.zalrezo.messaging.di

class Screen {
    enum class TYPE {
        CONVERSATION,
        INBOX,
    }
}
