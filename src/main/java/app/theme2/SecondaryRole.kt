/*
 * Singleton ColorSpec role, equal only to SecondaryRole instances, printed as Secondary.
 */
package app.theme2

object SecondaryRole : ColorSpec {
    override fun equals(other: Any?): Boolean = this === other || other is SecondaryRole

    override fun hashCode(): Int = -1912423495

    override fun toString(): String = "Secondary"
}
