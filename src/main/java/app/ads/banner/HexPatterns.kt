/*
 * Holds AdUnit's simple class name as a tag and a regex that matches runs of lowercase hex
 * characters only.
 */
package app.ads.banner

object HexPatterns {
    val tag: String = AdUnit::class.java.simpleName
    val hexPattern = Regex("[a-f0-9]+")
}
