/*
 * Returns a newly seeded Random on each call while seed is set, and otherwise the shared
 * defaultRandom.
 */
package app.device

import kotlin.random.Random

object RandomSource {

    var seed: Long? = null
    var defaultRandom: Random = Random.Default

    fun getRandom(): Random {
        seed?.let {
            return Random(it)
        }
        return defaultRandom
    }
}
