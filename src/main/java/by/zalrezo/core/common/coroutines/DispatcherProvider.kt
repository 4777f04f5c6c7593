package by.zalrezo.core.common.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the app runs its work on, in one injectable place so tests can swap
 * them (AppModule.provideDispatchers creates it; everything else receives it through Dagger).
 */
open class DispatcherProvider {

    /** The Android main thread. */
    open val main: CoroutineDispatcher get() = Dispatchers.Main

    /** The shared IO pool: network calls, disk and database access. */
    open val io: CoroutineDispatcher get() = Dispatchers.IO

    /** The CPU-bound pool, for sorting, mapping and parsing. */
    open val default: CoroutineDispatcher get() = Dispatchers.Default

    /** Runs one task at a time, in submission order, on the IO pool. */
    open val dispatcherSingleIO: CoroutineDispatcher get() = SERIAL_IO

    private companion object {
        /** One instance for the whole process, so serial work stays serial across providers. */
        val SERIAL_IO: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
    }
}
