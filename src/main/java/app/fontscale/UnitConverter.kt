/*
 * Contract for converting float values between dp and sp in both directions.
 */
package app.fontscale

interface UnitConverter {
    fun dpToSp(dp: Float): Float

    fun spToDp(sp: Float): Float
}
