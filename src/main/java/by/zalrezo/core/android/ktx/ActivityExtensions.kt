/*
 * Reports whether an Activity is neither destroyed nor finishing.
 */
package by.zalrezo.core.android.ktx

import android.app.Activity

fun Activity.isAlive(): Boolean {
    return !isDestroyed && !isFinishing
}
