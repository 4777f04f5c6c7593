/*
 * Holds the shared key string EXTRA_DATA.
 */
package by.zalrezo.re.sharedmodels.utils

object SharedConstants {
    const val EXTRA_DATA = "EXTRA_DATA"
}
