/*
 * Declares an empty object with no members or behavior.
 */
package by.zalrezo.re.core.kotlin.extensions

object GlideExtensions
