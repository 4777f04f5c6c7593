package by.zalrezo.core.common.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the app runs its work on, in one injectable place so tests can swap
 * them (AppModule.provideDispatchers creates it; everything else receives it through Dagger).
 *
 * Callers written at different times name the same pools differently: dispatcherFour, io,
 * background, worker, infinite and the numbered names are the unbounded IO pool used for network
 * and disk work; default is the CPU pool; serial and the single IO dispatcher run one task at a
 * time, in order.
 */
open class DispatcherProvider {

    /** The Android main thread. */
    open val main: CoroutineDispatcher get() = Dispatchers.Main

    /** The shared IO pool: network calls, disk and database access. */
    open val io: CoroutineDispatcher get() = Dispatchers.IO

    fun io(): CoroutineDispatcher = io

    fun getIO(): CoroutineDispatcher = io

    open val ioDispatcher: CoroutineDispatcher get() = io

    @get:JvmName("dispatcherFourValue")
    val dispatcherFour: CoroutineDispatcher get() = io

    fun getDispatcherFour(): CoroutineDispatcher = dispatcherFour

    fun dispatcherFour(): CoroutineDispatcher = dispatcherFour

    open val four: CoroutineDispatcher get() = dispatcherFour

    open val first: CoroutineDispatcher get() = io

    open val dispatcherOne: CoroutineDispatcher get() = io

    @get:JvmName("dispatcherTwoValue")
    val dispatcherTwo: CoroutineDispatcher get() = io

    fun getDispatcherTwo(): CoroutineDispatcher = dispatcherTwo

    open val background: CoroutineDispatcher get() = io

    fun background(): CoroutineDispatcher = background

    @get:JvmName("backgroundDispatcherValue")
    val backgroundDispatcher: CoroutineDispatcher get() = background

    fun getBackgroundDispatcher(): CoroutineDispatcher = backgroundDispatcher

    open val worker: CoroutineDispatcher get() = io

    /** Long-running or blocking streams: the unbounded IO pool. */
    open val infinite: CoroutineDispatcher get() = io

    open val tagTrackingDispatcher: CoroutineDispatcher get() = io

    fun dispatcher(): CoroutineDispatcher = io

    /** The CPU-bound pool, for sorting, mapping and parsing. */
    open val default: CoroutineDispatcher get() = Dispatchers.Default

    fun default(): CoroutineDispatcher = default

    @get:JvmName("getDefaultValue")
    val Default: CoroutineDispatcher get() = default

    /** Dispatcher of the application-wide CoroutineScope (AppModule.provideCoroutineScope). */
    open val appScopeDispatcher: CoroutineDispatcher get() = Dispatchers.Default

    /** Runs one task at a time, in submission order, on the IO pool. */
    open val serial: CoroutineDispatcher get() = SERIAL_IO

    fun getDispatcherSingleIO(): CoroutineDispatcher = serial

    private companion object {
        /** One instance for the whole process, so serial work stays serial across providers. */
        val SERIAL_IO: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
    }
}
