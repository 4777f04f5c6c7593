/*
 * Pairs a subscribe scheduler with an observe scheduler: createIoMainThread works on RxJava's IO
 * pool and delivers on the Android main thread, while createIo uses IO for both.
 */
package com.oblera.domain.messaging.base

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ExecutionContext(val subscribeScheduler: Scheduler, val observeScheduler: Scheduler) {
    companion object {
        fun createIoMainThread() : ExecutionContext {
            return ExecutionContext(Schedulers.io(), AndroidSchedulers.mainThread())
        }

        fun createIo() : ExecutionContext {
            return ExecutionContext(Schedulers.io(), Schedulers.io())
        }
    }
}
