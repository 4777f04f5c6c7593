/*
 * Holds one process-wide set of Espresso idling resources and adds them to IdlingRegistry: a
 * counting resource for the message bus, a function-evaluated resource for real-time
 * conversations, a counting resource for the presenter and the keyboard resource. Each register
 * function adds a single resource, and unregister removes all four.
 */
package com.oblera.domain.messaging.utils

import androidx.test.espresso.IdlingRegistry
import androidx.test.espresso.idling.CountingIdlingResource
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.repositories.source.rtm.RtmMessageBus

object IdlingResourcesManager {

    private const val REAL_TIME_CONVERSATION_RESOURCE_NAME = "Real Time Conversation"
    private const val PRESENTER_RESOURCE_NAME = "Message Presenter"
    const val KEYBOARD_RESOURCE_NAME = "Keyboard Shown"

    private val BUS_RESOURCE_NAME = RtmMessageBus::class.java.simpleName

    /**
     * The true argument turns on CountingIdlingResource debug counting, which logs each change of
     * the counter.
     */
    val bus = CountingIdlingResource(BUS_RESOURCE_NAME, true)
    val realTimeConversation = FunctionIdlingResource<ConversationModel>(REAL_TIME_CONVERSATION_RESOURCE_NAME)
    val messageStatusPrinter = CountingIdlingResource(PRESENTER_RESOURCE_NAME, true)
    val keyboardShown = KeyboardIdlingResource()

    fun registerRtmMessageBus() {
        IdlingRegistry.getInstance().register(bus)
    }

    fun registerRealTimeConversation(evaluator: (conversation: ConversationModel) -> Boolean) {
        // The evaluator is swapped onto the shared instance before it is registered, so each call
        // replaces the previous evaluator.
        IdlingRegistry.getInstance().register(realTimeConversation.updateEvaluator(evaluator))
    }

    fun registerMessagePresenter() = IdlingRegistry.getInstance().register(messageStatusPrinter)

    /**
     * The flag is set on the shared keyboard resource before registration, so it decides which
     * keyboard state counts as idle.
     */
    fun registerKeyboard(idlingWhenKeyboardShown: Boolean) = IdlingRegistry.getInstance().register(keyboardShown.also {
        it.idlingWhenKeyboardShown = idlingWhenKeyboardShown
    })

    fun unregister() {
        // Unregisters all four, whether or not each one was registered.
        listOf(bus, realTimeConversation, messageStatusPrinter,keyboardShown).forEach {
            IdlingRegistry.getInstance().unregister(it)
        }
    }
}
