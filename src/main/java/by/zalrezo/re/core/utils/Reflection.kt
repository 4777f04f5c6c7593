/*
 * Reads a field declared by the object's direct superclass through reflection, and prints and
 * swallows any exception by returning null.
 */
package by.zalrezo.re.core.utils

object Reflection {

    fun <T> getPrivateFieldFromParent(obj: Any, name: String): T? {
        return try {
            val field = obj.javaClass.superclass?.getDeclaredField(name)
            field?.isAccessible = true
            field?.get(obj) as? T
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
