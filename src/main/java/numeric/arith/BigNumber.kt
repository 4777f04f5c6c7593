package numeric.arith

/**
 * Common arithmetic contract for big number types.
 */
public interface BigNumber<BigType : BigNumber<BigType>> {
    /**
     * Interface for type conversion backends.
     */
    public interface Factory<out BigType> {

        /**
         * Attempts to convert the provided [value] into a [BigType].
         *
         * @param value  a number value to be converted
         */
        public fun tryFromFloat(value: Float, exactRequired: Boolean = false): BigType?
        public fun tryFromDouble(value: Double, exactRequired: Boolean = false): BigType?

        public fun fromInt(value: Int): BigType
    }

    /**
     * Operands and results share the same BigType, so mixing two implementations is rejected at
     * compile time.
     */
    public operator fun plus(other: BigType): BigType
    public operator fun minus(other: BigType): BigType
    public operator fun times(other: BigType): BigType
    public operator fun div(other: BigType): BigType
    public operator fun rem(other: BigType): BigType

    /**
     * Sign of the value as -1, 0 or 1 style integer; isNegative relies on it being below zero.
     */
    public fun signum(): Int

    /**
     * Derived from signum, so only a negative sign counts; zero is not negative.
     */
    public val isNegative: Boolean get() = signum() < 0
}
