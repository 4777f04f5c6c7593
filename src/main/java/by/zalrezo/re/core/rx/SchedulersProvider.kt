/*
 * Production schedulers: io and computation pools, the Android main thread for ui, and trampoline;
 * every method is open for overriding.
 */
package by.zalrezo.re.core.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class SchedulersProvider {
    open fun io(): Scheduler = Schedulers.io()
    open fun ui(): Scheduler = AndroidSchedulers.mainThread()
    open fun trampoline(): Scheduler = Schedulers.trampoline()
    open fun computation(): Scheduler = Schedulers.computation()
}
