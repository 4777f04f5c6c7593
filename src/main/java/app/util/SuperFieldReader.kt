/*
 * Reads a field declared on the object's direct superclass by reflection, printing the stack trace
 * and returning null on failure.
 */
package app.util

object SuperFieldReader {
    fun <T> readSuperField(obj: Any, name: String): T? {
        return try {
            obj.javaClass.superclass?.getDeclaredField(name)?.apply { isAccessible = true }?.get(obj) as? T
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
