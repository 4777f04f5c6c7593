package by.zalrezo.re.core.backend

/**
 * Loading / content / error state of one backend request, as an Rx stream emits it: Progress
 * first, then Data with the result or Error with the failure. [type] is the class of the
 * requested content.
 */
sealed class Lce<out T>(val type: Class<*>) {

    class Progress(type: Class<*>) : Lce<Nothing>(type)

    class Data<out T>(val data: T, type: Class<*>) : Lce<T>(type)

    class Error(val error: Throwable, type: Class<*>) : Lce<Nothing>(type)
}
