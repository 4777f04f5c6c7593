/*
 * Singleton ColorSpec role that equals only MainRole instances and prints as Main.
 */
package app.theme2

object MainRole : ColorSpec {
    override fun equals(other: Any?): Boolean = this === other || other is MainRole

    override fun hashCode(): Int = 1010411854

    override fun toString(): String = "Main"
}
