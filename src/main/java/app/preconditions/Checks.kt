/*
 * Raises IllegalArgumentException or IllegalStateException with the given message, exposed to Java
 * as static methods.
 */
package app.preconditions

object Checks {
    @JvmStatic
    fun throwIllegalArgument(message: String?) {
        throw IllegalArgumentException(message)
    }

    /**
     * The Nothing return type lets a call sit inside an expression, such as an elvis branch.
     */
    @JvmStatic
    fun throwIllegalArgumentVoid(message: String?): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalState(message: String?) {
        throw IllegalStateException(message)
    }

    @JvmStatic
    fun throwIllegalStateVoid(message: String?): Nothing = throw IllegalStateException(message)
}
