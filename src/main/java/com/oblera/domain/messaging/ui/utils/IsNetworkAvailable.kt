/*
 * Relays network availability through two BehaviorSubjects. One passes on the raw status from
 * every call, and the other passes on only transitions. Both replay their latest value to new
 * subscribers.
 */
package com.oblera.domain.messaging.ui.utils

import com.oblera.domain.messaging.utils.isNotNull
import com.oblera.domain.messaging.utils.isNull
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class IsNetworkAvailable constructor(private val subjectChanges: BehaviorSubject<Boolean>, private val subjectStatus: BehaviorSubject<Boolean>) {
    constructor() : this(BehaviorSubject.create<Boolean>(), BehaviorSubject.create<Boolean>())

    fun changes(isNetworkAvailable: Boolean) {
        // Before any value exists, only false is emitted; after that, only a change is emitted.
        // The calls true, true, false, true emit false and then true.
        if (subjectChanges.value.isNull() && !isNetworkAvailable || subjectChanges.value.isNotNull() && isNetworkAvailable != subjectChanges.value) {
            subjectChanges.onNext(isNetworkAvailable)
        }
    }

    fun status(isNetworkAvailable: Boolean) {
        subjectStatus.onNext(isNetworkAvailable)
    }

    fun listenChanges(): Observable<Boolean> {
        return subjectChanges
    }

    fun listenStatus(): Observable<Boolean> {
        return subjectStatus
    }
}
