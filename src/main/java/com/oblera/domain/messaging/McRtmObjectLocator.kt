/*
 * Builds the real-time messaging agent for the locator. The secondary constructor asks
 * ClassChecker whether the XmppConnectionAgent class name is present. If it is, the constructor
 * builds that agent from dependencies taken from MessagingObjectLocator; otherwise it uses
 * NullRtmAgent. Building goes provideXmppConnectionAgent, then provideXmppRepository, then
 * provideXmppRest, so credentials come from a REST source plus a shared-preferences source. Each
 * call makes new objects, and the companion caches nothing.
 */
package com.oblera.domain.messaging

import com.oblera.domain.messaging.action.ObservableExecutor
import com.oblera.domain.messaging.rtm.XmppConnectionAgent
import com.oblera.domain.messaging.rtm.repository.XmppCredentialsRepository
import com.oblera.domain.messaging.rtm.source.ApiXmppCredentialsDataSource
import com.oblera.domain.messaging.rtm.source.InternalXmppCredentialsDataSource
import com.fenlelia.messaging.core.rtm.source.XmppCredentialsApiRest
import com.oblera.domain.messaging.rtm.utils.ContextForegroundChecker
import com.oblera.domain.messaging.rtm.utils.RetryPolicy
import com.oblera.domain.messaging.utils.ClassChecker

internal class McRtmObjectLocator(override val rtmAgent: RtmAgent) : RtmObjectLocator {

    companion object {
        /**
         * The presence check uses this literal, so it must stay equal to XmppConnectionAgent's
         * fully qualified name after any rename or move.
         */
        private const val RTM_AGENT_CLASSPATH = "com.oblera.domain.messaging.rtm.XmppConnectionAgent"

        private fun provideXmppConnectionAgent(objectLocator: MessagingObjectLocator): XmppConnectionAgent {
            // Arguments before itemIdExtractor are positional, so their order must match the
            // XmppConnectionAgent constructor; each call also creates a fresh RetryPolicy and IO
            // executor.
            return XmppConnectionAgent(
                    RetryPolicy(),
                    objectLocator.provideRtmMessageBus(),
                    provideXmppRepository(objectLocator),
                    ContextForegroundChecker(objectLocator.provideApplicationContext()),
                    objectLocator.provideMessagesRepository(),
                    objectLocator.provideConversationRepository(),
                    objectLocator.provideBlockRepository(),
                    objectLocator.provideAuthenticatedAgent(),
                    ObservableExecutor.createIO(),
                    objectLocator.provideRegisterToRtmEvents(),
                    itemIdExtractor = objectLocator.provideItemInformationExtractor())
        }

        private fun provideXmppRepository(messagingObjectLocator: MessagingObjectLocator): XmppCredentialsRepository {
            // Pairs a remote credentials source built on the REST interface with a local source
            // backed by the locator's shared preferences.
            return XmppCredentialsRepository(
                    ApiXmppCredentialsDataSource(provideXmppRest(messagingObjectLocator)),
                    InternalXmppCredentialsDataSource(messagingObjectLocator.provideSharedPreferences()))
        }

        private fun provideXmppRest(messagingObjectLocator: MessagingObjectLocator): XmppCredentialsApiRest {
            // The rest builder gets the locator's request interceptor before producing the
            // XmppCredentialsApiRest implementation.
            return messagingObjectLocator
                    .provideMessagingRestBuilder(messagingObjectLocator.provideRequestInterceptor())
                    .build(XmppCredentialsApiRest::class.java)
        }
    }

    // Falls back to a no-op agent when the XMPP module is not on the classpath
    constructor(messagingObjectLocator: MessagingObjectLocator)
            : this(rtmAgent = if (ClassChecker().isPresent(RTM_AGENT_CLASSPATH))
                provideXmppConnectionAgent(messagingObjectLocator) else NullRtmAgent())

}
