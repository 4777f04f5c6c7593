package by.zalrezo.mc.counter

import com.oblera.domain.messaging.ui.MessagingUIObjectLocator

/**
 * The unread-messages counter the older main screen's graph takes (MainFeatureDependencies.countMessages):
 * it holds the older messaging library's locator, which gives the unread counter.
 */
class CounterMessages(val messagingUIObjectLocator: MessagingUIObjectLocator)
