/*
 * Maps a price to a band letter from A to J using fixed inclusive ranges; for example 750.0 gives
 * C, and anything above 90000.0 gives J.
 */
package se.alvotia.belarus.utils

fun getPriceLetter(price: Double): String {
    return when {
        price >= -1.0 && price <= 300.0 -> "A"
        price >= 300.01 && price <= 500.0 -> "B"
        price >= 500.01 && price <= 1000.0 -> "C"
        price >= 1000.01 && price <= 5000.0 -> "D"
        price >= 5000.01 && price <= 15000.0 -> "E"
        price >= 15000.01 && price <= 30000.0 -> "F"
        price >= 30000.01 && price <= 50000.0 -> "G"
        price >= 50000.01 && price <= 70000.0 -> "H"
        price >= 70000.01 && price <= 90000.0 -> "I"
        else -> "J"
    }
}
