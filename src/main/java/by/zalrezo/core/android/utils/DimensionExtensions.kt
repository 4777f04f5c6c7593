package by.zalrezo.core.android.utils

/**
 * This many sp in pixels, with the user's font scale; see [Android.spToPx].
 */
fun Int.spToPx(): Int = Android.spToPx(this)
