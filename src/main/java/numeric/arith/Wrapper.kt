/*
 * Supplies operator defaults, so an implementer only has to provide instance and factory; each
 * operator delegates to BigType's own operator and returns its result without reassigning
 * instance.
 */
package numeric.arith

/**
 * Arithmetic on [instance]; Int operands are converted through [factory].
 */
public interface Wrapper<BigType: BigNumber<BigType>> {
    public val factory: BigNumber.Factory<BigType>

    public val instance: BigType

    /**
     * Example: with instance 6, wrapper * 3 computes instance * factory.fromInt(3), giving the
     * BigType for 18.
     */
    public operator fun times(value: Int): BigType = instance * factory.fromInt(value)
    public operator fun times(other: BigType): BigType = instance * other
    public operator fun plus(value: Int): BigType = instance + factory.fromInt(value)
    public operator fun plus(other: BigType): BigType = instance + other
    public operator fun rem(value: Int): BigType = instance % factory.fromInt(value)
    public operator fun rem(other: BigType): BigType = instance % other
    public operator fun minus(value: Int): BigType = instance - factory.fromInt(value)
    public operator fun minus(other: BigType): BigType = instance - other
    public operator fun div(other: BigType): BigType = instance / other
}
