/*
 * Runs requests for earlier messages one at a time. `execute` passes each (message id, request)
 * pair to an actor coroutine. The actor resolves it to a server conversation id, queues it, and
 * hands entries to a worker coroutine one by one. The worker runs the fetch and signals back on an
 * idle channel, which lets the actor dispatch the next queued entry. Both coroutines are started
 * in `init` on the supplied scope.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.ConversationAgent
import com.oblera.domain.messaging.MessagingAgent
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.utils.Mockable
import io.reactivex.Maybe
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import timber.log.Timber

@Mockable
class GetPreviousMessages(private val conversationAgent: ConversationAgent,
                          private val messagingAgent: MessagingAgent,
                          val executionContext: ExecutionContext,
                          scope: CoroutineScope) {
    /**
     * Unbuffered channel from execute to the actor, so each send suspends until the actor's select
     * receives it.
     */
    private val requestChannel = Channel<Pair<Long, ConversationRequest>>()
    /**
     * Carries (conversationServerId, messageId) pairs from the actor to the worker; note the order
     * is reversed from requestChannel.
     */
    private val sendToWorkerChannel = Channel<Pair<String, Long>>()
    /**
     * The worker sends here after every fetch, success or error, so the actor can dispatch again.
     */
    private val idleWorkerChannel = Channel<Unit>()
    internal val testingChannel = Channel<Unit>()

    init {
        launchWorker(scope)
        launchActor(scope)
    }

    /**
     * coroutineScope waits for its child launch, so this returns only after the actor has taken
     * the request, and the returned Job is already complete.
     */
    suspend fun execute(messageId: Long, request: ConversationRequest): Job {
        return coroutineScope {
            launch {
                requestChannel.send(messageId to request)
            }
        }
    }

    private fun launchActor(scope: CoroutineScope): Job {
        return scope.launch {
            val requestQueue = ConcurrentLinkedQueue<Pair<String, Long>>()
            // Set false when an entry is dispatched and true again on each idle signal, keeping at
            // most one entry with the worker.
            var workerIdle = true

            // Hands the next queued request to the worker when it is idle;
            // signals the testing channel once there is nothing left to do.
            fun sendWork() {
                if (workerIdle && requestQueue.isNotEmpty()) {
                    workerIdle = false
                    // Sending from a child coroutine keeps the actor's select loop running while
                    // it waits for the worker to receive.
                    launch {
                        sendToWorkerChannel.send(requestQueue.poll())
                    }
                }

                if (workerIdle && requestQueue.isEmpty()) {
                    launch {
                        testingChannel.send(Unit)
                    }
                    testingChannel.cancel()
                }
            }

            while (true) {
                select<Unit> {
                    requestChannel.onReceive { (messageId, request) ->
                        val conversationId = request.conversationId
                        // Without a conversation id, the request is looked up in the database.
                        // Results lacking a server id are filtered out, and errors are logged and
                        // turned into completion. In both cases the Maybe completes empty, so
                        // nothing is queued and sendWork is not called.
                        if (conversationId == null) {
                            conversationAgent.getConversationSingleFromDatabase(request)
                                .filter { it.getOrNull()?.hasConversationId() ?: false }
                                .map { it.get().conversationServerId!! }
                                .subscribeOn(executionContext.subscribeScheduler)
                                .observeOn(executionContext.observeScheduler)
                                .doOnError(Timber::e)
                                .onErrorComplete()
                        } else {
                            Maybe.just(conversationId)
                        }
                                .subscribe { conversation ->
                                    if (conversation.isNotBlank()) {
                                        (conversation to messageId)
                                                .let {
                                                    Timber.d("Adding $it to queue1")
                                                    requestQueue.add(it)
                                                }
                                    }
                                    sendWork()
                                }
                    }
                    idleWorkerChannel.onReceive {
                        workerIdle = true
                        sendWork()
                    }
                }
            }
        }
    }

    private fun launchWorker(scope: CoroutineScope): Job {
        return scope.launch {
            for ((conversationServerId, messageId) in sendToWorkerChannel) {
                messagingAgent.getPreviousMessages(conversationServerId, messageId)
                        .subscribeOn(executionContext.subscribeScheduler)
                        .observeOn(executionContext.observeScheduler)
                        .subscribe { _, e ->
                            if (e != null) {
                                Timber.d(e)
                            }
                            // The idle signal is sent even when the fetch fails, so an error does
                            // not stall the queue.
                            launch {
                                idleWorkerChannel.send(Unit)
                            }
                        }
            }
        }
    }
}
