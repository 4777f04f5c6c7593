package app.logging2

import pv0.a_2
import pv0.b_2

/**
 * Returns the logger produced by b_2.j for the given name; callers receive it as a_2.
 */
fun createLogger(name: String): a_2 {
    val logger = b_2.j(name)
    return logger
}
