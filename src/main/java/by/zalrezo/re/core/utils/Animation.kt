/*
 * Holds shared animation duration constants for reuse across the app.
 */
package by.zalrezo.re.core.utils

object Animation {

  object Duration {
    const val FAST = 100L
  }
}
