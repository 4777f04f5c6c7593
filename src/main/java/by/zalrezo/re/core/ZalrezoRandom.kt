package by.zalrezo.re.core

import kotlin.random.Random

/**
 * The one source of random numbers the feature graphs share (the listing's and user profile's
 * modules bind it as kotlin.random.Random, e.g. for picking which VIP adverts to show).
 */
object ZalrezoRandom {

    private val random: Random = Random(System.nanoTime())

    fun get(): Random = random
}
