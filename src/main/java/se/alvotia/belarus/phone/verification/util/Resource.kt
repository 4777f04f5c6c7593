/*
 * Wraps a result together with a SUCCESS or ERROR status.
 */
package se.alvotia.belarus.phone.verification.util

class Resource<T>(val status: Companion.Status, val data: T?) {

    companion object {
        /**
         * success accepts null data, while error takes a T, which may itself be a nullable type.
         */
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data)
        }

        fun <T> error(data: T): Resource<T> {
            return Resource(Status.ERROR, data)
        }

        enum class Status {
            SUCCESS,
            ERROR
        }
    }
}
