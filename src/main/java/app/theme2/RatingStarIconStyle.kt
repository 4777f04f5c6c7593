/*
 * Singleton ColorSpec case whose toString drops the Style suffix: "RatingStarIcon".
 */
package app.theme2

data object RatingStarIconStyle : ColorSpec {
    override fun toString(): String = "RatingStarIcon"
}
