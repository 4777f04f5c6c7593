/*
 * Routes every scheduler to Schedulers.trampoline(), so scheduled work runs queued on the current
 * thread instead of switching threads.
 */
package by.zalrezo.re.core.rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

internal class DebugSchedulersProvider : SchedulersProvider() {

    override fun io(): Scheduler = Schedulers.trampoline()

    override fun ui(): Scheduler = Schedulers.trampoline()

    override fun computation(): Scheduler = Schedulers.trampoline()

    override fun trampoline(): Scheduler = Schedulers.trampoline()
}
