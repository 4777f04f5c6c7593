/*
 * Keeps pending notifications in memory, grouped by conversation id, each group an
 * insertion-ordered set. Adds create a group lazily while locking on the instance, reads return
 * copied lists or a stream over a copy so callers never iterate the live set, and remove drops a
 * whole conversation at once.
 */
package com.oblera.domain.messaging.ui.notification

import com.oblera.domain.messaging.ui.notification.model.MessagingNotification
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage
import com.oblera.domain.messaging.utils.isNotEmpty
import com.oblera.domain.messaging.utils.isNotNull

import io.reactivex.Observable

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory implementation of NotificationDataSource
 */

class MemCacheNotificationDataSource : NotificationDataSource {

    /**
     * Key is the conversation id; a key appears only after an add with a non-blank id.
     */
    private val notificationsMap: MutableMap<String, MutableSet<NotificationMessage>> = ConcurrentHashMap()

    override operator fun contains(conversationId: String?): Boolean {
        if(isNotNull(conversationId)) {
            if (notificationsMap.containsKey(conversationId)) {
                return true
            }
        }
        return false
    }

    /**
     * Null or blank ids return false without storing; otherwise the result is the set's add
     * result, so an entry equal to one already held returns false.
     */
    override fun add(conversationId: String?, notification: NotificationMessage) : Boolean {
        if(conversationId.isNullOrBlank()) {
            return false
        }
        var notificationAdded = false
        synchronized(this) {
            if(! notificationsMap.contains(conversationId)){
                notificationsMap[conversationId] = Collections.synchronizedSet(LinkedHashSet<NotificationMessage>())
            }
            notificationsMap[conversationId]?.apply {
                notificationAdded = add(notification)
            }
        }
        return notificationAdded
    }

    override fun add(conversationId: String?, notification: MessagingNotification): Boolean {
        return add(conversationId, NotificationMessage(notification))
    }

    /**
     * Null or empty ids give null, while an unknown or blank id gives an empty list, since add
     * never stores blank keys.
     */
    override operator fun get(conversationId: String?): Collection<NotificationMessage>?
            = if(!conversationId.isNullOrEmpty()) synchronizedGet(conversationId) else null

    override fun getObservable(conversationId: String?): Observable<NotificationMessage>
            = if(!conversationId.isNullOrEmpty() && notificationsMap.containsKey(conversationId)) Observable.fromIterable(synchronizedGet(conversationId)) else Observable.empty()

    /**
     * Copying under the same lock as add gives a snapshot of the set.
     */
    private fun synchronizedGet(conversationId: String?): Collection<NotificationMessage> {
        return if(conversationId != null && !conversationId.isEmpty() && notificationsMap.containsKey(conversationId)){
                synchronized(this){
                    ArrayList(notificationsMap[conversationId]!!)
                }
            } else {
                ArrayList()
        }
    }

    override fun remove(conversationId: String?) {
        if(contains(conversationId)){
            notificationsMap.remove(conversationId)
        }
    }
}
