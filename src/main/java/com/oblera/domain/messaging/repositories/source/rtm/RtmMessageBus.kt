/*
 * Routes real-time messages to subscribers chosen by message class and, when debug() is true,
 * keeps Espresso idling resources busy until delivery finishes. register counts live subscriptions
 * per class in the shared map and undoes the count on dispose; post raises busIdling once per
 * matching subscription before emitting, and each handler run lowers it once, so the resource goes
 * idle only after every matching subscriber has handled the event.
 */
package com.oblera.domain.messaging.repositories.source.rtm

import androidx.test.espresso.idling.CountingIdlingResource
import com.oblera.domain.messaging.model.rtm.RtmMessage
import com.oblera.domain.messaging.utils.BooleanIdlingResource
import com.oblera.domain.messaging.utils.IdlingResourcesManager
import com.oblera.domain.messaging.utils.Mockable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

@Mockable
open class RtmMessageBus(
        private val debug: () -> Boolean = { true },
        private val bus: PublishSubject<RtmMessage> = PublishSubject.create(),
        private val map: HashMap<Class<out RtmMessage>, AtomicInteger> = HashMap(),
        private val busIdling: CountingIdlingResource = IdlingResourcesManager.bus,
        private val realTimeConversation: BooleanIdlingResource = IdlingResourcesManager.realTimeConversation
) {

    open fun <T : RtmMessage> registerK(
            eventClass: Class<T>,
            scheduler: Scheduler,
            onNext: (event: T) -> Unit)
            : Disposable {

        return register(eventClass, Consumer { onNext(it) }, scheduler)
    }

    open fun <T : RtmMessage> register(
            eventClass: Class<T>,
            onNext: Consumer<T>,
            scheduler: Scheduler)
            : Disposable {

        if (debug()) {
            map.getOrPut(eventClass) { AtomicInteger() }.incrementAndGet()
        }
        // retry resubscribes to the subject after an upstream error, so the subscription stays
        // alive instead of terminating.
        return bus
                .filter { isClassOrSubclass(it, eventClass) }
                .map { it as T }
                .retry()
                .observeOn(scheduler)
                .doOnDispose { if (debug()) map[eventClass]?.decrementAndGet() }
                .subscribe({
                    // Handler exceptions are only logged, and finally decrements busIdling even
                    // then, keeping post's increments balanced.
                    try {
                        onNext.accept(it)
                    } catch (e: Throwable) {
                        Timber.e(e, "onSubscribe.call: ")
                    } finally {
                        Timber.d("onEvent: decrementing bus")
                        if (debug()) busIdling.decrement()
                    }
                }, {
                    Timber.e(it, "onSubscribe.call: ")
                }, {
                    Timber.d("onCompleted called.")
                })

    }

    private fun <T : RtmMessage> isClassOrSubclass(target: Any, filterClass: Class<T>): Boolean {
        // Exact class or any subclass matches, so a registration for RtmMessage itself receives
        // every event.
        return target::class.java == filterClass || filterClass.isAssignableFrom(target::class.java)
    }

    open fun post(event: RtmMessage) {
        if (debug()) {
            // Example: two live subscriptions for the event's own class plus one for a superclass
            // give num = 3.
            val num = map
                    .keys
                    .filter { isClassOrSubclass(event, it) }
                    .sumBy { map[it]?.get() ?: 0 }
            for (i in 0 until num) {
                busIdling.increment()
                realTimeConversation.working()
            }
        }
        bus.onNext(event)
    }
}
